/*
 * Connects AmicusBOT to AmicusModel. It creates the model with itself as the listener and starts a
 * load only when the view reports a network. It turns model callbacks into view updates only after
 * checking that the view is still attached. destroy detaches the model's listener and drops the
 * model.
 */
package com.sydador.ai.ui.amicusbot;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

/**
 * Presenter connecting the {@link AmicusView} with the {@link AmicusModel}.
 */
public class AmicusPresenter extends BasePresenter<AmicusView> implements AmicusModelListener {

    private AmicusModel model;

    public AmicusPresenter(AmicusView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new AmicusModel(this);
    }

    @Override
    protected void initView() {
        getView();
    }

    @Override
    protected void destroy() {
        // The model's callbacks each check getListener() before use, so detaching here stops late
        // results from reaching this presenter.
        if (model != null) {
            model.detachListener();
        }
        model = null;
    }

    public void getAmicusData() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getAmicusData();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void setUpBanner() {
        if (getView() != null) {
            getView().setUpAdapter();
        }
    }

    public String[] getBannerImage() {
        // Returns null once the view is gone. AmicusBOT indexes the result, so it calls this only
        // while it is attached.
        return getView() != null ? model.getBannerJSONObject() : null;
    }

    @Override
    public void handleAmicusResponse(JSONObject response) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().setUpData(response);
        }
    }

    @Override
    public void handleNetworkError(String msg) {
        if (getView() != null) {
            getView().hideProgressBar();
            // The model's message is ignored, and the view always gets this fixed text.
            getView().showSnackBar("Exception Occured! Please try again.");
        }
    }

    @Override
    public void printResponse(String url, String body) {
        if (getView() != null) {
            getView().printResponse(url, body);
        }
    }
}
