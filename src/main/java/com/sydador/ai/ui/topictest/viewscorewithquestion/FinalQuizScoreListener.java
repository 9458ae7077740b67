/*
 * Callbacks the score model uses to report a parsed score, a score parsing failure or a completed
 * bookmark.
 */
package com.sydador.ai.ui.topictest.viewscorewithquestion;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface FinalQuizScoreListener extends BaseModelListener {

    void handleFinalQuizScoreResponse(JSONObject response);

    void handleJSONError();

    void handleBookmarksResponse();
}
