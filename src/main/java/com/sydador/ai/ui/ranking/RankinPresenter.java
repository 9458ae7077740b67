/*
 * Mediates between the ranking screen and RankingModel: each request method checks that a view is
 * attached and the network is up, then shows the progress bar and asks the model for data, or
 * shows a no-network error instead. The model answers through the RankingModelListener callbacks;
 * the response callbacks hide the progress bar and pass any non-null JSON to the matching view
 * setup method, while error messages go to a snackbar. Every view call sits behind a null check on
 * getView, so callbacks arriving after the view is gone are dropped. destroy detaches the model's
 * listener and drops the model.
 */
package com.sydador.ai.ui.ranking;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class RankinPresenter extends BasePresenter<RankinView> implements RankingModelListener {

    private RankingModel model;

    public RankinPresenter(RankinView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        // The presenter passes itself as the model's listener, which is how responses come back to
        // the handle methods below.
        model = new RankingModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null) {
            // The listener is detached before the reference is cleared, so the model stops calling
            // back into this presenter.
            model.detachListener();
        }
        model = null;
    }

    @Override
    protected void initView() {
        getView();
    }

    /**
     * Same pattern as the other request methods: the progress bar goes on, then the model call,
     * and the bar is hidden again in the matching response callback.
     */
    public void getRankingResults() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getRankingResult();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getVocabNinjaRankingResults() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getVocabNinjaRankingResult();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getLegalNinjaRankingResults() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getLegalNinjaRankingResults();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Returns null when no view is attached instead of asking the model.
     */
    public String[] getBannerImage() {
        if (getView() != null) {
            return model.getBannerJSONObject();
        }
        return null;
    }

    public void setUpViewPager() {
        if (getView() != null) {
            getView().setUpViewPager();
        }
    }

    public void getGKQuizQuestion(String test, String typ, String seqNo, String qsetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getGameQuestion(test, typ, seqNo, qsetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getVoabQuestion(String test, String typ, String seqNo, String qsetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getVocabQuestion(test, typ, seqNo, qsetId);
            } else {
                getView().showNoNetworkError();
            }
        }

    }

    @Override
    public void handleRankingResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            // A null response still hides the progress bar but leaves the screen as it is.
            if (jsonObject != null) {
                getView().setUpRecyclerView(jsonObject);
            }
        }
    }

    @Override
    public void handleVocabNinjaRankingResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (jsonObject != null) {
                getView().setUpVocabNinjaRecyclerView(jsonObject);
            }
        }
    }

    @Override
    public void handleGameQuestionResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (jsonObject != null) {
                getView().setUpGameQuestion(jsonObject);
            }
        }
    }

    @Override
    public void handleJSONErrorResponse(String errorMessage) {
        if (getView() != null) {
            getView().showSnackBar(errorMessage);
        }
    }

    @Override
    public void handleLegalNinjaRankingResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (jsonObject != null) {
                getView().setUpLegalNingaRecyclerView(jsonObject);
            }
        }
    }

    @Override
    public void printResponse(String tag, String message) {
        if (getView() != null) {
            getView().printResponse(tag, message);
        }
    }
}
