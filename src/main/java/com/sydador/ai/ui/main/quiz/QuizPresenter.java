/*
 * Connects the quiz view to QuizModel. Each fetch or submit call checks that a view is attached
 * and that the network is available, then shows the progress bar and starts the matching model
 * request; without a network it shows the no-network error instead. Replies come back through the
 * QuizModelListener methods, which hide the progress bar and pass the JSON to setUpGameQuestion
 * for questions or to setUpQuestionResponse for submit results. The model exists only between
 * setModel and destroy, so requests have to be made within that window.
 */
package com.sydador.ai.ui.main.quiz;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

@SuppressWarnings("ConstantConditions")
public class QuizPresenter extends BasePresenter<QuizView> implements QuizModelListener {

    /**
     * Created by setModel and cleared by destroy; the request methods use it without a null check.
     */
    private QuizModel model;

    public QuizPresenter(QuizView view) {
        super(view);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setModel() {
        this.model = new QuizModel(this);
    }

    @Override
    protected void destroy() {
        // The model is detached before the reference is dropped, and the model's callbacks skip
        // their work whenever getListener() returns null.
        if (model != null)
            model.detachListener();
        this.model = null;
    }

    /**
     * The progress bar is shown before the request starts and is hidden only by the two reply
     * handlers in this class. onErrorOccurred is not implemented in this class.
     */
    public void getGKQuizQuestion(String test, String typ, String seqNo, String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getGameQuestion(test, typ, seqNo, qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getLegalQuestion(String test, String typ, String seqNo, String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getLegalQuestion(test, typ, seqNo, qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Same checks as getGKQuizQuestion, then asks the model for a question through
     * getVocabQuestion.
     */
    public void getVoabQuestion(String test, String typ, String seqNo, String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getVocabQuestion(test, typ, seqNo, qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getFactsQuestion(String test, String typ, String seqNo, String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getFactsQuestion(test, typ, seqNo, qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Submits one answer result; a successful reply ends in setUpQuestionResponse rather than
     * setUpGameQuestion.
     */
    public void submitGKQuizQuestion(String success, String seqNo, String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.submitGameQuestion(success, seqNo, qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void submitLegalQuizQuestion(String success, String seqNo, String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.submitLegalQuestion(success, seqNo, qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void submitFactsQuizQuestion(String success, String seqNo, String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.submitFactsQuestion(success, seqNo, qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void submitVocabQuestion(String success, String seqNo, String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.submitVocabQuestion(success, seqNo, qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * The click methods forward straight to the view, so they need a view to be attached when they
     * are called.
     */
    public void onNextClick() {
        getView().onNextClick();
    }

    public void onSubmitClick() {
        getView().onSubmitClick();
    }

    public void onSkipClicked() {
        getView().onSkipClicked();
    }

    /**
     * Handles submit results: the progress bar is hidden even when the JSON is null, and only a
     * non-null object reaches setUpQuestionResponse.
     */
    @Override
    public void handleGameUpdateResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();

            if (jsonObject != null) {
                getView().setUpQuestionResponse(jsonObject);
            }
        }
    }

    /**
     * Handles fetched questions the same way, passing a non-null object to setUpGameQuestion.
     */
    @Override
    public void handleGameQuestionResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();

            if (jsonObject != null) {
                getView().setUpGameQuestion(jsonObject);
            }
        }
    }

    /**
     * Forwards the URL and body to the view's printResponse when a view is attached.
     */
    @Override
    public void printResponse(String url, String body) {
        if (getView() != null){
            getView().printResponse(url, body);
        }
    }

    /**
     * Shows the model's fixed read-or-parse message in a snackbar.
     */
    @Override
    public void handleJSONErrorResponse(String message) {
        getView().showSnackBar(message);
    }
}
