/*
 * Mediates between WriteMocksView and WriteMocksModel: getMockLists checks connectivity, shows
 * progress and starts the model's request, and the model's callbacks come back here to hide
 * progress and pass the JSON to the view. Every view call is skipped once getView() returns null.
 */
package com.sydador.ai.ui.writemocks;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class WriteMocksPresenter extends BasePresenter<WriteMocksView> implements WriteMocksModelListener {

    private WriteMocksModel model;

    public WriteMocksPresenter(WriteMocksView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new WriteMocksModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null)
            model.detachListener();
        model = null;
    }

    @Override
    protected void initView() {
        getView();
    }

    /**
     * Requires setModel to have run, since model is used without a null check; offline, no request
     * is sent and only the no-network error is shown.
     */
    public void getMockLists() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getMocksList();
            } else {
                getView().showNoNetworkError();
            }
        }
    }


    @Override
    public void handleRankingResponse(JSONObject detailObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (detailObject != null) {
                getView().setUpViewPager(detailObject);
            }
        }
    }


    @Override
    public void printResponse(String responseUrl, String requestString) {
        if (getView() != null) {
            getView().printResponse(responseUrl, requestString);
        }
    }
}
