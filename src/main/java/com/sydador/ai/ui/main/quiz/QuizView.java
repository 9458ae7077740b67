/*
 * Screen callbacks the quiz presenter drives: click forwarding, plus rendering of fetched
 * questions and of submit results.
 */
package com.sydador.ai.ui.main.quiz;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface QuizView extends BaseView {
    void onNextClick();
    void onSubmitClick();
    void onSkipClicked();
    void setUpGameQuestion(JSONObject jsonObject);
    void setUpQuestionResponse(JSONObject jsonObject);
}
