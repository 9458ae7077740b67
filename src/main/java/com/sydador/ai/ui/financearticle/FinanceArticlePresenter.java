/*
 * Connects the finance article screen to its model. Each request method checks that the view
 * exists and that the network is available, then shows a progress bar and starts the model call;
 * without a network it shows a no-network error instead. Results come back through
 * handleArticlesResponse, which hides the progress bar and passes a non-null object to the view.
 * setModel creates the model, and destroy detaches the model's listener and drops the model.
 */
package com.sydador.ai.ui.financearticle;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class FinanceArticlePresenter extends BasePresenter<FinanceArticleView> implements FinanceArticleModelListener {

    private FinanceArticleModel model;


    /**
     * @param mvpView mvp view
     */
    public FinanceArticlePresenter(FinanceArticleView mvpView) {
        super(mvpView);
    }

    @Override
    protected void setModel() {
        this.model = new FinanceArticleModel(this);

    }

    @Override
    protected void destroy() {
        if (model != null) {
            model.detachListener();
        }
        this.model = null;
    }


    @Override
    protected void initView() {
        if (getView() != null) {
            getView().setUpViews();
            getView().setUpAdapters();
        }
    }

    public void getFinanceArticles() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                // Requires that setModel has run and destroy has not, because model is null
                // outside that window.
                model.getFinanceArticles();

            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Same flow as getFinanceArticles.
     */
    public void getQuickLInks() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getQuickLinks();

            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getSupplememnts(String url) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getSupplements(url);

            } else {
                getView().showNoNetworkError();
            }
        }
    }


    public void getTermsAndCondition() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getTermsAndCondition();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleArticlesResponse(JSONObject object) {
        if (getView() != null) {
            getView().hideProgressBar();
            // A null object only hides the progress bar and shows nothing.
            if (object != null) {
                getView().showArticles(object);
            }
        }
    }

    @Override
    public void printResponse(String webApi, String json) {
        if (getView() != null) {
            getView().printResponse(webApi,json);
        }
    }
}
