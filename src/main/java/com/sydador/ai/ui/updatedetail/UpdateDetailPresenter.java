/*
 * Connects an UpdateDetailView to an UpdateDetailAPIModel and receives the model's callbacks as
 * its listener. Each fetch method first checks that a view is attached and the network is up, then
 * shows the progress bar and hands off to the model. The model's response or error callback later
 * hides the progress bar and passes either the data or a message back to the view.
 */
package com.sydador.ai.ui.updatedetail;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class UpdateDetailPresenter extends BasePresenter<UpdateDetailView> implements UpdateDetailModelListener {

    /**
     * Created in setModel and cleared in destroy; the fetch methods and getBannerImage dereference
     * it, so setModel must have run before they are called.
     */
    private UpdateDetailAPIModel model;

    public UpdateDetailPresenter(UpdateDetailView view) {
        super(view);
    }


    @Override
    protected void initView() {
        getView();
    }

    @Override
    protected void setModel() {
        model = new UpdateDetailAPIModel(this);
    }

    @Override
    protected void destroy() {
        // Detaching comes before dropping the reference, and the null check lets destroy run again
        // without failing.
        if (model != null) {
            model.detachListener();
        }
        model = null;
    }

    public String[] getBannerImage() {
        if (getView() != null) {
            return model.getBannerJSONObject();
        }
        return null;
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

    @Override
    public void printResponse(String tag, String message) {
        if (getView() != null) {
            getView().printResponse(tag, message);
        }
    }

    public void getDashboardData() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getDashboardData();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleDataResponse(JSONObject response) {
        // A null response is ignored, so the view is left exactly as it was.
        if (getView() != null&&response!=null) {
            getView().hideProgressBar();
            getView().setUpData(response);
        }
    }

    @Override
    public void handleNetworkError(String errorMessage) {
        if (getView() != null) {
            getView().hideProgressBar();
            // The model's errorMessage is not shown; the user always sees this fixed text.
            getView().showSnackBar("Exception Occured! Please try again.");
        }
    }
}
