/*
 * Sits between the bookmarks screen and CatMocksBookmarkModel. It asks the model to fetch only
 * when the view reports a network connection, and the model answers through the listener methods
 * with parsed JSON. Every view call is guarded by a null check on getView(), so responses that
 * arrive while no view is attached are dropped. A progress bar is shown before each request and
 * hidden in each response handler.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class CatMockBookmarkPresenter extends BasePresenter<CatMocksBookmarkView>implements CatMocksBookamarkModelListener {

    private CatMocksBookmarkModel model;

    public CatMockBookmarkPresenter(CatMocksBookmarkView iMvpView) {
        super(iMvpView);
    }

    @Override
    protected void setModel() {
        // The model gets this presenter as its listener, so its responses land in the handle
        // methods below.
        model = new CatMocksBookmarkModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null)
            model.detachListener();
        model = null;
    }

    @Override
    protected void initView() {
        if(getView() != null){
            getView().setUpViews();
        }
    }

    public void getCatMockBookMark(){
        if(getView() != null){
            // Offline requests never reach the model: the view shows its no-network error and no
            // progress bar is started.
            if(getView().isNetworkAvailable()){
                getView().showProgressBar();
                model.getCatMockBookMark();
            }else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void printResponse(String url, String response) {
        if(getView() != null){
            getView().printResponse(url,response);

        }
    }

    public void getDrillDownAnalysis() {
        if(getView() != null){
            if(getView().isNetworkAvailable()){
                getView().showProgressBar();
                model.getDrillDownAnalysis();
            }else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleCatMocksBookmarkResponse(JSONObject jsonObject) {
        if(getView() != null){
            getView().hideProgressBar();
            // A null response still hides the progress bar but leaves the current display
            // unchanged.
            if (jsonObject != null){
                getView().showCatMocksBookmark(jsonObject);
            }
        }
    }

    @Override
    public void handleCatDrillDownAnalysisResponse(JSONObject jsonObject) {
        if(getView() != null){
            getView().hideProgressBar();
            if (jsonObject != null){
                // The drill-down result goes through the same showCatMocksBookmark path, so it
                // needs the same top-level data object to display.
                getView().showCatMocksBookmark(jsonObject);
            }
        }
    }
}
