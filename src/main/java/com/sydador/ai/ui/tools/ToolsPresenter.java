/*
 * Sits between the tools screen and ToolsModel. For each fetch it checks that the view is still
 * attached and the network is available, shows a progress bar and starts the matching model call.
 * As a ToolsModelListener it later receives the parsed reply, hides the progress bar and hands the
 * reply to the view. The model is created in setModel and has to exist before any fetch runs,
 * because fetches call it without a null check. destroy detaches the listener so that late replies
 * are ignored.
 */
package com.sydador.ai.ui.tools;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class ToolsPresenter extends BasePresenter<ToolsView> implements ToolsModelListener {

    /**
     * Null until setModel runs and null again after destroy.
     */
    private ToolsModel model;

    public ToolsPresenter(ToolsView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new ToolsModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null) {
            // Once the listener is detached, a call still in flight finds no listener when it
            // returns and does nothing.
            model.detachListener();
        }
        model = null;
    }

    @Override
    protected void initView() {
        // Views are set up before adapters, and both steps are skipped once the view is gone.
        if (getView() != null) {
            getView().setUpViews();
            getView().setUpAdapters();
        }
    }

    public void setUpBanner() {
        if (getView() != null) {
            getView().setUpBanner();
        }
    }

    public void getToolsResult() {
        if (getView() != null) {
            // Without a network only the error is shown, and the progress bar is never shown, so
            // no hide is needed afterwards.
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getToolsResult();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void printResponse(String url, String requestBody) {
        if (getView() != null) {
            getView().printResponse(url, requestBody);
        }
    }

    public void getExamZone() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getExamZone();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public String[] getBannerImage() {
        // Returns null when no view is attached, so callers must check; otherwise returns the
        // model's two stored banner strings.
        return getView() != null ? model.getBannerJSONObject() : null;
    }

    public void getProfileZoneResult() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getProfileZoneData();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getMBAProfilizer() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getMBAProfilizer();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Only the network check happens here, and the download itself is left to the view.
     */
    public void downloadPDFFile() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().downloadPDFFile();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleToolsResponse(JSONObject resultObject) {
        if (getView() != null) {
            // The progress bar is hidden before the null check, so a null result still clears it
            // but shows nothing.
            getView().hideProgressBar();
            if (resultObject != null) {
                getView().showTools(resultObject);
            }
        }
    }

    @Override
    public void handleProfileZoneResponse(JSONObject resultObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (resultObject != null) {
                getView().showProfileZone(resultObject);
            }
        }
    }

    @Override
    public void handleMBAProfilizerResponse(JSONObject resultObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (resultObject != null) {
                // MBA profilizer replies are shown through showProfileZone, the same view method
                // that profile zone replies use.
                getView().showProfileZone(resultObject);
            }
        }
    }

    @Override
    public void handleExamZoneResponse(JSONObject resultObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (resultObject != null) {
                getView().showExamZoneResponse(resultObject);
            }
        }
    }

}
