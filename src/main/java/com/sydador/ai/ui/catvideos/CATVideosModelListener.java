/*
 * Callbacks a CATVideosModel uses to deliver each parsed JSON reply, one method per kind of list,
 * plus a text message when a reply cannot be read.
 */
package com.sydador.ai.ui.catvideos;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface CATVideosModelListener extends BaseModelListener {
    void handleNightClassesResponse(JSONObject mJsonObject);
    void handleNetworkError(String errorResponse);

    void handleWebCastSessionResponse(JSONObject mJObject);

    void handleWebinarVideosResponse(JSONObject mJsonObject);

    void handleModDataResponse(JSONObject mJsonObject);

    void handleFundaVideosResponse(JSONObject mJsonObject);
}
