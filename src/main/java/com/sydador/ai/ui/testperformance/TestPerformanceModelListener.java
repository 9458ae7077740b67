/*
 * Callbacks through which the model hands back parsed JSON replies. Seven requests share these
 * five methods because several requests map to one handler.
 */
package com.sydador.ai.ui.testperformance;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface TestPerformanceModelListener extends BaseModelListener {
    void handleJSONError();

    void handleRankingResponse(JSONObject object);

    void handleQuestoionDataResponse(JSONObject object);

    void handleBookmarkChangeResponse(JSONObject object);

    void handleBookmarkResponse(JSONObject object);

}
