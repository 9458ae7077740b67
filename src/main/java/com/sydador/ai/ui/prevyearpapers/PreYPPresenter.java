/*
 * Mediates between the screen and PrevYPModel. It forwards fetch requests only when a view is
 * attached and the network is up, and it relays the model's logged request and parsed JSON back to
 * the view. Any call that arrives while no view is attached is dropped.
 */
package com.sydador.ai.ui.prevyearpapers;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class PreYPPresenter extends BasePresenter<PreYPView> implements PreYPModelListener {

    private PrevYPModel model;

    public PreYPPresenter(PreYPView view) {
        super(view);
    }


    @Override
    protected void setModel() {
        this.model = new PrevYPModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null) {
            model.detachListener();
        }
        model = null;
    }

    @Override
    protected void initView() {
        if (getView() != null) {
            getView().setUpViews();
        }
    }


    public void getPreYearPaperResult(String endPoint) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                // model is assigned only in setModel, so that must have run before this call; the
                // progress bar shown here is hidden in handlePrevYearPaperResponse.
                model.getPreYearPaperResult(endPoint);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void printResponse(String url, String response) {
        if (getView() != null) {
            getView().printResponse(url, response);
        }
    }

    @Override
    public void handlePrevYearPaperResponse(JSONObject responseObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            // A null object still hides the progress bar but leaves the pages unchanged.
            if (responseObject != null) {
                getView().showPYPaper(responseObject);
            }
        }
    }
}
