/*
 * Declares the callbacks through which RankingModel delivers parsed ranking and question JSON and
 * reports parse failures, on top of the base listener's error and logging callbacks.
 */
package com.sydador.ai.ui.ranking;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface RankingModelListener extends BaseModelListener {
    void handleRankingResponse(JSONObject json);

    void handleVocabNinjaRankingResponse(JSONObject json);

    void handleLegalNinjaRankingResponse(JSONObject json);

    void handleJSONErrorResponse(String message);

    void handleGameQuestionResponse(JSONObject json);
}
