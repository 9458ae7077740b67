/*
 * Connects TopicTestQuizView to TopicTestQuizModel. View actions call presenter methods, which
 * check that a view is attached and the network is available, and most of them then show progress
 * and start a model request. The model calls back into the listener methods here, which hide
 * progress and pass results to the view. When isNetworkAvailable() is false, every request path
 * shows the no-network error instead. The model is created in setModel and is detached and dropped
 * in destroy.
 */
package com.sydador.ai.ui.topictest.quiz;

import com.sydador.ai.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TopicTestQuizPresenter extends BasePresenter<TopicTestQuizView> implements TopicTestQuizModelListener {

    /**
     * Assigned only in setModel and cleared in destroy; the model-backed methods below dereference
     * it.
     */
    private TopicTestQuizModel model;

    public TopicTestQuizPresenter(TopicTestQuizView view) {
        super(view);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setModel() {
        model = new TopicTestQuizModel(this);
    }

    @Override
    protected void destroy() {
        // Detaches the model from this presenter before dropping the reference; the model's
        // callbacks check getListener() for null before each use.
        if (model != null)
            model.detachListener();
        model = null;
    }

    /**
     * Does not call the model: when online it hands loading to the view's setUpQuestionFromVolley,
     * and the arguments are not used.
     */
    public void getTopicTestQuestionsList(String qsetId, String dl, String moduleName) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().setUpQuestionFromVolley();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void reportError(String errorMsg) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().reportError(errorMsg);
            } else {
                getView().showNoNetworkError();
            }
        }
    }


    public void getEnglishUsageTest(String qsetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                // This progress bar is hidden in handleEnglishUsageResponse or
                // handleFetchQuestionErrorREsponse.
                getView().showProgressBar();
                model.getEnglishUsageTest(qsetId);
            } else
                getView().showNoNetworkError();
        }
    }

    public void resetTest(String moduleName) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.resetTest(moduleName);
            } else
                getView().showNoNetworkError();
        }
    }

    public List<String> getPreferencesData() {
        List<String> list = new ArrayList<>();
        // Returns an empty list, not null, when no view is attached; otherwise it returns the
        // model's three values in its fixed order.
        if (getView() != null)
            return model.getPreferencesData();
        else
            return list;
    }

    public void submitTestTopic(String moduleName, String dl, String qsetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                // The arguments are forwarded, but the model sends fixed values instead.
                model.submitTestTopic(moduleName, dl, qsetId);
            } else
                getView().showNoNetworkError();
        }

    }


    public void onNextClick() {
        getView().onNextClick();
    }

    public void onSubmitClick() {
        getView().onSubmitClick();
    }

    public void onSkipClicked() {
        getView().onSkipClicked();
    }
    @Override
    public void handleFetchQuestionREsponse(JSONObject object) {
        if (getView() != null) {
            getView().hideProgressBar();
            // A null object only hides progress; no question is set up.
            if(object != null) {
                getView().setUpQuestion(object);
            }
        }
    }

    @Override
    public void handleFetchQuestionErrorREsponse(String respo) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().showSnackBar(respo);
        }
    }

    @Override
    public void handleSubmitQuestionREsponse(JSONObject object) {
        if(getView() != null) {
            getView().hideProgressBar();
            // The reply object is not read; success is always shown as the same snack bar text.
            getView().showSnackBar("Test Submitted");
        }
    }

    @Override
    public void handleRestTestResponse(JSONObject data) {
        if(getView() != null) {
            getView().hideProgressBar();
            if(data != null) {
             getView().onResetTest(data);
            }
        }
    }

    @Override
    public void handleEnglishUsageResponse(JSONObject object) {
        if(getView() != null) {
            getView().hideProgressBar();
            // setUpQuestion receives the whole reply here, whereas the topic fetch passes only its
            // "data" part, so the view must handle both shapes.
            if(object != null) {
                getView().setUpQuestion(object);
            }
        }
    }

    @Override
    public void printResponse(String url, String params) {
        if (getView() != null) {
            getView().printResponse(url, params);
        }
    }
}
