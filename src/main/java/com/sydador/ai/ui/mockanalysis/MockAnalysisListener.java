/*
 * Callbacks through which the model reports back: an error message, JSON responses for answers,
 * the two kinds of mock analysis and video analysis, and a notice that a bookmark was added.
 */
package com.sydador.ai.ui.mockanalysis;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface MockAnalysisListener extends BaseModelListener {
    void handleError(String errorMessage);

    void handleCATAnswersResponse(JSONObject response);

    void handleCATMocksAnalysisResponse(JSONObject response);

    void handleNonCATMocksAnalysisResponse(JSONObject response);

    void handleVideoAnalysisResponse(JSONObject response);

    void handleAddBookmarkResponse();
}
