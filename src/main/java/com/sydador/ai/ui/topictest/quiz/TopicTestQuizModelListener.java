/*
 * Callbacks through which TopicTestQuizModel hands parsed replies or error text to the presenter
 * that implements this interface.
 */
package com.sydador.ai.ui.topictest.quiz;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface TopicTestQuizModelListener extends BaseModelListener {

    void handleFetchQuestionREsponse(JSONObject object);

    void handleFetchQuestionErrorREsponse(String respo);

    void handleSubmitQuestionREsponse(JSONObject object);

    void handleRestTestResponse(JSONObject data);

    void handleEnglishUsageResponse(JSONObject object);

}
