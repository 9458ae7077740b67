/*
 * Callbacks through which ScoreCardModel delivers each parsed result. The no-argument
 * handleBookmarksResponse signals a bookmark add or remove.
 */
package com.sydador.ai.ui.scorecard;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface ScoreCardListener extends BaseModelListener {
    void handleScoreCardResponse(JSONObject responseObject);

    void handleAccuracyResponse(JSONObject responseObject);

    void handleSolutionResponse(JSONObject responseObject);

    void handleBookmarksResponse();

    void handleBookmarksResponse(JSONObject responseObject);

}
