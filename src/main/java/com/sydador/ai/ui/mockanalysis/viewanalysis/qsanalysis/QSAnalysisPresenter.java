/*
 * Sits between QSAnalysisView and QSAnalysisModel. Each request method checks that both are
 * present and that the network is up, shows the progress bar and asks the model. The model's
 * replies come back through the listener methods, which hide the progress bar and hand any
 * non-null reply to the view. The model is created in setModel and released in destroy, after
 * which every request method does nothing.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

/**
 * Runs each question-analysis request past a network check, calls the model, and passes the
 * replies to the view while it is attached.
 */
public class QSAnalysisPresenter extends BasePresenter<QSAnalysisView> implements QSAnalysisModelListener {

    /**
     * Null before setModel and after destroy; each request method checks it before use.
     */
    private QSAnalysisModel model;

    public QSAnalysisPresenter(QSAnalysisView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new QSAnalysisModel(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void destroy() {
        if (model != null)
            model.detachListener();
        model = null;
    }

    public void getQSAnalysis(String qsetId, String qsetName) {
        if (getView() != null && model != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getQSAnalysis(qsetId, qsetName);
            } else {
                // Without a network, no request is made and the progress bar is never shown.
                getView().showNoNetworkError();
            }
        }
    }

    public void getQSAnalysisScoreCard(String qsetId, String qsetName) {
        if (getView() != null && model != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getQSAnalysisScoreCard(qsetId, qsetName);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getQSAnalysisSolution(String questionId) {
        if (getView() != null && model != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getQSAnalysisSolution(questionId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleQSAnalysisResponse(JSONObject response) {
        if (getView() != null) {
            // The progress bar is hidden even for a null reply, so a finished request never leaves
            // it showing; only a non-null reply reaches the view.
            getView().hideProgressBar();
            if (response != null)
                getView().setUpViewPager(response);
        }
    }

    @Override
    public void handleScoreCardResponse(JSONObject response) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (response != null)
                getView().setUpScoreCard(response);
        }
    }

    @Override
    public void handleSolutionResponse(JSONObject response) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (response != null)
                getView().setUpSolution(response);
        }
    }
}
