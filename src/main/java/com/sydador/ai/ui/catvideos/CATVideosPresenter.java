/*
 * Connects the video screen to the network layer. Each fetch method checks that a view is attached
 * and the network is available, then shows the progress bar and starts the matching CATVideosModel
 * request; when offline it shows the no-network error instead. As the model's listener, the
 * presenter receives each parsed reply, hides the progress bar and hands the JSONObject to the
 * view's set-up method for that list. setModel must have run before any fetch method is called,
 * and destroy detaches the listener and drops the model.
 */
package com.sydador.ai.ui.catvideos;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class CATVideosPresenter extends BasePresenter<CATVideosView> implements CATVideosModelListener {
    /**
     * Null until setModel runs, and null again after destroy.
     */
    private CATVideosModel model;
    public CATVideosPresenter(CATVideosView view) {super(view);}
    /**
     * Passes this presenter to the model, so the model's callbacks land in the handle methods
     * below.
     */
    @Override
    protected void setModel() { model = new CATVideosModel(this);}

    /**
     * Calls detachListener before clearing the field; model may already be null if setModel never
     * ran.
     */
    @Override
    protected void destroy() {
        if (model != null) model.detachListener();
        model = null;
    }

    @Override
    protected void initView() {
        if (getView() != null)getView().setData();
    }
    /**
     * The progress bar is shown only when a request is actually sent. When offline, the view gets
     * showNoNetworkError and no progress bar, so no response handler has to hide it. With no view
     * attached, nothing happens.
     */
    public void getNightClassesVideos() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getNightClassesVideos();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void onToggleListClicked() {
        if (getView() != null)getView().toggleListViews();
    }

    public void getWebCastSessionVideos() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getWebCastSessions();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Does not go through the model. With a network it only asks the view to start the download.
     */
    public void downloadPDFFile() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().startDownload();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getWebinarSeesions() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getWebinarSeesions();
            } else {
                getView().showNoNetworkError();
            }
        }
    }public void getMODData() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getModData();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getFundaVideos() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getFundaVideos();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Results come back through handleFundaVideosResponse, as for getFundaVideos,
     * getOnlineVideosList and getFundaVideos_LAW.
     */
    public void getStrategySessions() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getStrategySessions();
            } else {
                getView().showNoNetworkError();
            }
        }
    }
    public void getOnlineVideosList() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getOnlineVideosList();
            } else {
                getView().showNoNetworkError();
            }
        }
    }
    /**
     * endpoints is forwarded unchanged; the model removes "/endpoints" from it.
     */
    public void getFundaVideos_LAW(String endpoints) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getFundaVideos_LAW(endpoints);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Each handler hides the progress bar first, even when the JSON is null, and only then builds
     * the list. With no view attached, the reply is dropped.
     */
    @Override
    public void handleNightClassesResponse(JSONObject mJsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (mJsonObject != null) getView().setUpNightClassesVideoAdapter(mJsonObject);
        }
    }

    @Override
    public void handleWebCastSessionResponse(JSONObject mJObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (mJObject != null) getView().setUpWebCastSessionVideoAdapter(mJObject);
        }
    }

    @Override
    public void handleModDataResponse(JSONObject mJsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (mJsonObject != null) getView().setUpModView(mJsonObject);
        }
    }

    @Override
    public void handleWebinarVideosResponse(JSONObject mJsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (mJsonObject != null) getView().setUpWebinarView(mJsonObject);
        }
    }

    @Override
    public void handleFundaVideosResponse(JSONObject mJsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (mJsonObject != null) getView().setUpFundaView(mJsonObject);
        }
    }


    /**
     * Handles the model's parse-error path: the progress bar is hidden and the fixed message is
     * shown in a snackbar.
     */
    @Override
    public void handleNetworkError(String errorResponse) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().showSnackBar(errorResponse);
        }
    }
    /**
     * Forwards the request URL and body text that the model logs after each response.
     */
    @Override
    public void printResponse(String webApi, String json) {
        if (getView() != null) getView().printResponse(webApi,json);
    }


}
