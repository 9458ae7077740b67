package com.sydador.ai.ui.main.videos;

import com.sydador.ai.base.BasePresenter;

import okhttp3.ResponseBody;

/**
 * Connects the videos screen to VideosModel. View requests go to the model only while a view is
 * attached, and model results go back to the view through the VideosModelListener methods.
 * setModel creates the model with this presenter as its listener, and destroy detaches and drops
 * it, so results that arrive later stop at the model.
 */
public class VideosPresenter extends BasePresenter<VideosView> implements VideosModelListener {

    private VideosModel model;

    public VideosPresenter(VideosView view) {
        super(view);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setModel() {
        model = new VideosModel(this);
    }

    @Override
    protected void destroy() {
        // Detaching first means a request still in flight finds no listener when it completes.
        if (model != null)
            model.detachListener();
        model = null;

    }


    /*Make all the api calls here*/
    public void getVideosList() {
        // With no network, no request is made and no result or error callback follows.
        if (getView() != null && getView().isNetworkAvailable()) {
            model.getVideosList();
        }
    }

    public String[] getBannerImage() {
        // Returns null when no view is attached.
        if (getView() != null)
            return model.getBannerJSONObject();
        return null;
    }

    public String[] getPrefData() {
        if (getView() != null)
            return model.getPrefData();
        return null;
    }

    @Override
    public void handleVideosResult(ResponseBody body) {
        if (getView() != null)
            getView().handleVideosResult(body);
    }

    @Override
    public void printResponse(String url, String inputRequestParam) {
        if(getView()!=null)
            getView().printResponse(url,inputRequestParam);
    }
}
