package com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

/**
 * Callbacks of the question-analysis requests, each with the parsed reply.
 */
public interface QSAnalysisModelListener extends BaseModelListener {

    void handleQSAnalysisResponse(JSONObject response);

    void handleScoreCardResponse(JSONObject response);

    void handleSolutionResponse(JSONObject response);
}
