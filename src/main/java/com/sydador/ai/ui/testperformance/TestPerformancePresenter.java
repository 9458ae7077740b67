/*
 * Connects the test-performance screen to its model. Each request method checks that a view is
 * attached and the network is reachable, shows the progress bar and starts the matching model
 * call, or else reports no network. Replies return through the handler methods: the four that
 * receive JSON hide the progress bar and pass the object to the view. The model field is set only
 * by setModel and cleared by destroy, so request methods work only between those two calls.
 */
package com.sydador.ai.ui.testperformance;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class TestPerformancePresenter extends BasePresenter<TestPerformanceView> implements TestPerformanceModelListener {

    private TestPerformanceModel model;

    public TestPerformancePresenter(TestPerformanceView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        // Passes this presenter as the listener, so the model's replies come back to the handler
        // methods below.
        model = new TestPerformanceModel(this);
    }

    @Override
    protected void initView() {
        getView();
    }

    @Override
    protected void destroy() {
        // The null check lets destroy run before setModel or more than once. The listener is
        // detached before the reference is dropped.
        if (model != null) {
            model.detachListener();
        }
        model = null;
    }

    /**
     * With no network, no request is sent and the progress bar is not shown. With no view
     * attached, the call does nothing at all.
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

    public void getPeformanceResult(String module,String qsetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getPerformanceResult(module, qsetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void removeBookmark(String qid) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.removeBookmark(qid);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void addToBookmark(String qid, String remarks, String Module) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.addToBookmark(qid, remarks, Module);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getQuestionData(String module, String qsetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getQuestionData(module, qsetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getBookmarksResult(String module, String qsetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getBookmarksResult(module);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getIncorrectQuestion(String module, String qsetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getIncorrectQuestion(module);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void setUpViewPager() {
        if (getView() != null) {
            getView().setUpViewPager();
        }
    }

    /**
     * Receives the replies to both the ranking and the performance requests and shows either one
     * with setUpRecyclerView.
     */
    @Override
    public void handleRankingResponse(JSONObject object) {
        if (getView() != null) {
            getView().hideProgressBar();
            // The model above always passes a parsed object, so this check matters only for other
            // callers. The progress bar is hidden in either case.
            if(object!=null){
                getView().setUpRecyclerView(object);
            }
        }
    }

    @Override
    public void handleQuestoionDataResponse(JSONObject object) {
        if (getView() != null) {
            getView().hideProgressBar();
            if(object!=null){
                getView().setUpQuestion(object);
            }
        }
    }

    /**
     * Bookmark and incorrect-question results both arrive here and use setUpQuestion, the same
     * view call as handleQuestoionDataResponse.
     */
    @Override
    public void handleBookmarkResponse(JSONObject object) {
        if (getView() != null) {
            getView().hideProgressBar();
            if(object!=null){
                getView().setUpQuestion(object);
            }
        }
    }

    /**
     * Only the presence of an object is checked and its contents are never read, so any JSON
     * object returned for an add or remove triggers refreshOtherFragment.
     */
    @Override
    public void handleBookmarkChangeResponse(JSONObject object) {
        if (getView() != null) {
            getView().hideProgressBar();
            if(object!=null){
                getView().refreshOtherFragment();
            }
        }
    }

    @Override
    public void handleJSONError() {

    }

    /**
     * Forwards to the view only while a view is attached.
     */
    @Override
    public void printResponse(String tag, String message) {
        if (getView() != null) {
            getView().printResponse(tag, message);
        }
    }
}
