/*
 * Mediates between ManagementcampusView and ManagementcampusModel. It checks network availability,
 * shows the progress bar and starts the model's request. When a response arrives, it hides the
 * progress bar and passes the JSON to the view. setModel creates the model that
 * getManagementCompass uses, so it must run before that call. destroy calls detachListener on the
 * model and drops it.
 */
package com.sydador.ai.ui.managementcampus;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class ManagementcampusPresenter extends BasePresenter<ManagementcampusView> implements ManagementcampusModelListener{

    private ManagementcampusModel model;

    public ManagementcampusPresenter(ManagementcampusView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new ManagementcampusModel(this);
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
            getView().setUpAdapter();
        }
    }

    public void getManagementCompass() {
        if (getView() != null) {
            // Without a network, nothing is requested and only the no-network error is shown.
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getManagementCompass();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleManagementCompassResponse(JSONObject jsonObject) {
        if (getView() != null && jsonObject != null) {
            getView().hideProgressBar();
            getView().setUpCompassView(jsonObject);
        }
    }

    @Override
    public void handleError(String message) {
        getView().hideProgressBar();
        getView().showSnackBar(message);
    }

    @Override
    public void printResponse(String url, String requestBody) {
        if (getView() != null) {
            getView().printResponse(url, requestBody);
        }
    }
}
