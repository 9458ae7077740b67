/*
 * Sits between a PDPView and a PDPModel. Each loader checks that a view is attached and the
 * network is available, shows a progress bar for seven of the nine loaders, then calls the model
 * method of the same name. Replies come back through the PDPModelListener callbacks implemented
 * here and are passed on to the view. setModel creates the model with this presenter as its
 * listener and destroy releases it, so loaders work only between those two calls.
 */
package com.sydador.ai.ui.pdp;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class PDPPresenter extends BasePresenter<PDPView> implements PDPModelListener {

    /**
     * Set in setModel and cleared in destroy. The loaders and getBannerImage use it without a null
     * check.
     */
    private PDPModel model;

    public PDPPresenter(PDPView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        // Passing this makes the presenter the model's listener, so the model's callbacks reach
        // handleDataResponse and printResponse below.
        model = new PDPModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null) {
            // The listener is detached before the reference is dropped. The model's callbacks all
            // check getListener() for null before using it.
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

    public void setUpAdapters() {
        if (getView() != null) {
            getView().setUpAdapters();
        }
    }

    /**
     * Unlike most loaders here, this call shows no progress bar, but handleDataResponse still
     * hides it.
     */
    public void getHomePageData() {
        if (getView() != null) {
            // With no network the request is not started and the view is told instead; nothing is
            // queued to retry later.
            if (getView().isNetworkAvailable()) {
                model.getHomePageData();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getwhoAmIdata() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                // The progress bar is shown before the request is queued; handleDataResponse is
                // where it is hidden again.
                getView().showProgressBar();
                model.getwhoAmIdata();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getBookPIdata() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getBookPIdata();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getPowerData() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getPowerData();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getKnowledgeData() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getKnowledgeData();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void printResponse(String url, String body) {
        if (getView() != null) {
            getView().printResponse(url, body);
        }
    }

    public void getOnlineSessionEbookData() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getOnlineSessionEbookData();
            } else {
                getView().showNoNetworkError();
            }
        }
    }
    public void getShareExpeData() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getShareExpeData();
            } else {
                getView().showNoNetworkError();
            }
        }
    }
    public void getShareFormData() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getShareFormData();
            } else {
                getView().showNoNetworkError();
            }
        }
    }
    /**
     * Like getHomePageData, this shows no progress bar before requesting.
     */
    public void getOldExpData() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                model.getOldExpData();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Returns the model's two stored banner strings while a view is attached, and null otherwise.
     * Callers must handle a null array as well as null entries inside it.
     */
    public String[] getBannerImage() {
        if (getView()!=null)
           return model.getBannerJSONObject();
        else return null;
    }

    @Override
    public void handleDataResponse(JSONObject jsonObject) {
        if (getView() != null) {
            // The bar is hidden before the null check, so it is hidden even when the object is
            // null.
            getView().hideProgressBar();
            if (jsonObject != null) {
                // Every successful reply from every loader arrives here and goes to the same
                // showEbooks call.
                getView().showEbooks(jsonObject);
            }
        }
    }
}
