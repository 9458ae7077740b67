/*
 * Screen operations the presenter drives: question setup from JSON or by its own loading, clicks,
 * errors and reset results.
 */
package com.sydador.ai.ui.topictest.quiz;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface TopicTestQuizView extends BaseView {

    void reportError(String errorMsg);

    void setUpQuestionFromVolley();

    void setUpQuestion(JSONObject data);

    void onSkipClicked();

    void onNextClick();

    void onSubmitClick();

    void onResetTest(JSONObject data);

}
