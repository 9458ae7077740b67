/*
 * Each request first checks that a view is attached and the network is available, then shows the
 * progress bar and hands the call to the model; without network it shows the no-network error
 * instead. Model replies come back through the listener methods, which hide the progress bar and
 * pass data on to the view. Each of them checks for a null view first, because a reply can arrive
 * after the view is gone. destroy detaches the model's listener and then drops the model.
 */
package com.sydador.ai.ui.topictest.viewscorewithquestion;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class FinalQuizPresenter extends BasePresenter<FinalQuizScoreView> implements FinalQuizScoreListener {

    private FinalQuizScoreModel model;

    public FinalQuizPresenter(FinalQuizScoreView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        this.model = new FinalQuizScoreModel(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void destroy() {
        if (model != null)
            this.model.detachListener();
        this.model = null;
    }


    public void getFinalScoreList(String qsetId,String moduleName){
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                // model is used without a null check, so this relies on setModel having run and
                // destroy not having cleared it yet.
                model.getFinalScoreList(qsetId,moduleName);
            } else {
                getView().showNoNetworkError();
            }
        }
    }



    public void addToBookmark(String remark,String quesId,String module) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                // The model takes the question id before the remark, so the argument order differs
                // from this method's own parameters.
                model.addTopicTestBookmark(quesId,remark,module);
            } else {
                getView().showNoNetworkError();
            }
        }

    }



    @Override
    public void printResponse(String baseUrl, String response) {
        if (getView() != null)
            getView().printResponse(baseUrl,response);
    }

    @Override
    public void handleFinalQuizScoreResponse(JSONObject response) {
        if (getView() != null){
            getView().hideProgressBar();
            // A null response still hides the progress bar but leaves the list as it was.
            if (response != null)
                getView().setUpRecyclerView(response);
        }
    }

    @Override
    public void handleJSONError() {
        if (getView() != null){
            getView().hideProgressBar();
            getView().showSnackBar("Exception Occured! Please try again.");
        }
    }

    @Override
    public void handleBookmarksResponse() {
        if (getView() != null){
            getView().hideProgressBar();
        }
    }
}
