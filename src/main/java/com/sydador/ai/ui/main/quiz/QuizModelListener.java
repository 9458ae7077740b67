/*
 * Callbacks through which QuizModel returns parsed question replies, parsed submit replies and
 * read-or-parse error messages.
 */
package com.sydador.ai.ui.main.quiz;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface QuizModelListener extends BaseModelListener {
    void handleGameQuestionResponse(JSONObject jsonObject);
    void handleGameUpdateResponse(JSONObject jsonObject);
    void handleJSONErrorResponse(String message);
}
