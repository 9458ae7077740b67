/*
 * Links EBooksView and EBooksModel: it forwards view setup calls to the view, starts the ebook
 * request, and passes the parsed reply back to the view. Each view call is guarded by a null check
 * so it is skipped once the view is gone. destroy detaches the model's listener, so any network
 * reply still pending is then ignored.
 */
package com.sydador.ai.ui.ebooks;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class EBooksPresenter extends BasePresenter<EBooksView> implements EBooksModelListener {

    private EBooksModel model;

    public EBooksPresenter(EBooksView mView) {
        super(mView);
    }

    @Override
    protected void setModel() {
        model = new EBooksModel(this);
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

    public void setUpAdapters() {
        if (getView() != null) {
            getView().setUpAdapters();
        }
    }

    /**
     * Checks connectivity before the request; the progress bar shown here is hidden in
     * handleEbookResponse.
     */
    public void getEbooksResult() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getEbooksResult();
            } else {
                getView().showNoNetworkError();
            }
        }
    }


    /**
     * Calls model to get banner array
     */
    public String[] getBannerImage() {
        // Returns null when no view is attached, so callers reading the array need the view
        // present.
        if (getView() != null) {
            return model.getBannerJSONObject();
        }
        return null;
    }


    @Override
    public void handleEbookResponse(JSONObject response) {
        if (getView() != null) {
            getView().hideProgressBar();
            // A null response hides the progress bar but leaves the list unchanged.
            if (response != null) {
                getView().showEbooks(response);

            }

        }
    }


    @Override
    public void printResponse(String webApi, String json) {
        if (this.getView() != null) {
            this.getView().printResponse(webApi, json);
        }
    }
}
