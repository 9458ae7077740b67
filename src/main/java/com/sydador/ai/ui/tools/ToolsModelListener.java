/*
 * Callbacks through which ToolsModel delivers each fetch's parsed JSON reply, on top of the error
 * and printResponse callbacks inherited from the base listener.
 */
package com.sydador.ai.ui.tools;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface ToolsModelListener extends BaseModelListener {
    void handleToolsResponse(JSONObject resultObject);

    void handleProfileZoneResponse(JSONObject resultObject);

    void handleMBAProfilizerResponse(JSONObject resultObject);

    void handleExamZoneResponse(JSONObject resultObject);
}
