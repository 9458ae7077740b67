/*
 * Connects the score-card screens to a ScoreCardModel that makes the network requests, and
 * receives results back through the ScoreCardListener callbacks it implements. Every request
 * method takes the same path. It does nothing when no view is attached, and shows the no-network
 * error when offline. Otherwise it shows the progress bar and asks the model to fetch. The
 * matching handle callback then hides the progress bar and passes a non-null JSON response to the
 * view's setup method. The model is created in setModel with this presenter as its listener, and
 * is detached and dropped in destroy.
 */
package com.sydador.ai.ui.scorecard;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class ScoreCardPresenter extends BasePresenter<ScoreCardView> implements ScoreCardListener {

    /**
     * Set in setModel and nulled in destroy; the request methods call it without a null check, so
     * they rely on setModel having run first.
     */
    private ScoreCardModel model;

    public ScoreCardPresenter(ScoreCardView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new ScoreCardModel(this);
    }

    @Override
    protected void destroy() {
        // The model is told to drop its listener before the presenter's own reference to it is
        // cleared.
        if (null != model)
            model.detachListener();
        model = null;
    }

    @Override
    protected void initView() {
        getView();
    }


    @Override
    public void printResponse(String tag, String response) {
        if (getView() != null)
            getView().printResponse(tag, response);
    }
    public void setUpViewPager(){
        if (getView()!=null){
            getView().setUpViewPager();
        }
    }
    /**
     * The network check comes before the progress bar is shown, so being offline never leaves a
     * spinner waiting for a request that was never sent.
     */
    public void getScoreCardResult(String qSetName,String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getScoreCardResult(qSetName,qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void setUpBookmark() {
        if (getView() != null) {
            // An empty JSONObject is passed, so the view receives a response with no keys at all.
            JSONObject response = new JSONObject();
            getView().setUpBookMarksView(response);
        }
    }

    public void removeBookmark(String questionId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.removeBookmark(questionId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }
    public void addToBookmark(String remark, String questionId){
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.addToBookmark(remark,questionId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getAccuracyResult(String qSetName,String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getAccuracyResult(qSetName,qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getSolutionResult(String qSetName,String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getSolutionsResult(qSetName,qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getBookmarksResult(String qSetName,String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getBookmarksResult(qSetName,qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getWriteMocksBookmarksResult(String qSetName,String qSetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getMockBookmarksResult(qSetName,qSetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleScoreCardResponse(JSONObject response) {
        if (getView() != null) {
            // The progress bar is hidden before the null check, so a null response still clears it
            // while leaving the screen content unchanged.
            getView().hideProgressBar();
            if (response != null) {
                getView().setupScoreCardView(response);
            }
        }
    }


    @Override
    public void handleAccuracyResponse(JSONObject response) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (response != null) {
                getView().setUpAccuracyView(response);
            }
        }

    }

    @Override
    public void handleSolutionResponse(JSONObject response) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (response != null) {
                getView().setUpSolutionView(response);
            }
        }
    }

    @Override
    public void handleBookmarksResponse(JSONObject response) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (response != null) {
                getView().setUpBookMarksView(response);
            }
        }
    }

    @Override
    public void handleBookmarksResponse() {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().refreshOtherFragment();
        }
    }

    /**
     * Unlike the request methods, this pushes a response the caller already has straight to the
     * bookmarks view, with no network check and no progress bar.
     */
    public void setUpCatMockBookMark(JSONObject response) {
        if (getView() != null) {
            if (null != response) {
                getView().setUpBookMarksView(response);
            }
        }
    }
}
