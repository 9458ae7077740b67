/*
 * Defines what the presenter calls on the screen. Questions arrive as sectional JSON, as
 * write-mocks JSON or as a local QuizModel list, and next, skip, review and submit actions are
 * handed back here.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import com.sydador.ai.base.BaseView;
import com.sydador.ai.pojo.quiz.QuizModel;

import java.util.ArrayList;

import org.json.JSONObject;

public interface SectionQuizView extends BaseView {
    void setUpQuestion(JSONObject res);
    void setUpWriteMocksQuestion(JSONObject res);
    void setUpQuestionFromDB(ArrayList<QuizModel> quizAllQuestionsList);
    void onNextClick();
    void onSkipClicked();
    void onMarkForReviewClicked();
    void onSubmitClick();

}
