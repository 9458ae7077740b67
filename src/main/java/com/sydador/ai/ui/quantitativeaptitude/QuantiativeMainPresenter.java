/*
 * Sits between the screen and the model. getTestTopics checks connectivity, shows progress and
 * starts the request. handleTestTopicResult hides progress and passes the JSON on to the view.
 * destroy detaches the model's listener, so late responses no longer reach a finished screen.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class QuantiativeMainPresenter extends BasePresenter<QuantiativeMainView> implements QuantiativeMainModelListener {

    private QuantiativeMainModel model;

    public QuantiativeMainPresenter(QuantiativeMainView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new QuantiativeMainModel(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void destroy() {
        if (model != null) {
            model.detachListener();
        }
        // Clearing the reference lets the model and its pending callback be collected along with
        // this presenter.
        model = null;
    }

    void getTestTopics() {
        if (getView() != null) {
            // Offline, no request is sent and the progress bar is never shown.
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.testTopic();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleTestTopicResult(JSONObject jsonObject) {
        // The view may already be gone when the async response lands, so every view call is
        // guarded.
        if (getView() != null) {
            getView().hideProgressBar();
            getView().showData(jsonObject);
        }
    }

    @Override
    public void printResponse(String url, String data) {
        if (getView() != null) {
            getView().printResponse(url, data);
        }
    }
}
