/*
 * Sits between the tests screen and TestsModel: each public request method checks that a view and
 * a model exist, then either shows a progress bar and starts the model call when the network is
 * available, or shows a no-network error. The model reports back through the listener methods
 * here, which hide the progress bar and pass the response body to the view. The model is created
 * in setModel and released in destroy, after which every request method returns without doing
 * anything.
 */
package com.sydador.ai.ui.main.tests;

import com.sydador.ai.base.BasePresenter;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TestsPresenter extends BasePresenter<TestsView> implements TestsModelListener {
    /**
     * Null until setModel runs and again after destroy; the request methods check it before use.
     */
    private TestsModel model;

    public TestsPresenter(TestsView view) {
        super(view);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setModel() {
        this.model = new TestsModel(this);

    }

    /**
     * The model's listener is detached before the reference is dropped, and the model's callbacks
     * check for a listener before reporting.
     */
    @Override
    protected void destroy() {
        if (this.model != null) {
            this.model.detachListener();
        }
        this.model = null;

    }

    /**
     * Returns silently when there is no view or no model. The progress bar shown here is hidden by
     * the result handlers below once a body arrives.
     */
    public void getTopicTestList() {
        if (getView() == null || this.model == null) {
            return;
        }
        if (getView().isNetworkAvailable()) {
            getView().showProgressBar();
            this.model.getTopicTestList();
        } else {
            getView().showNoNetworkError();
        }
    }


    public void getChapterTestList() {
        if (getView() == null || this.model == null) {
            return;
        }
        if (getView().isNetworkAvailable()) {
            getView().showProgressBar();
            this.model.getChapterTestList();
        } else {
            getView().showNoNetworkError();
        }
    }

    /**
     * Named for the sectional list, but it calls getSectionalTestResult, whose result comes back
     * through handleTopicListResult.
     */
    public void getSectionalTestListFRM() {
        if (getView() == null || this.model == null) {
            return;
        }
        if (getView().isNetworkAvailable()) {
            getView().showProgressBar();
            this.model.getSectionalTestResult();
        } else {
            getView().showNoNetworkError();
        }
    }

    public void getPreLimsTestList() {
        if (getView() == null || this.model == null) {
            return;
        }
        if (getView().isNetworkAvailable()) {
            getView().showProgressBar();
            this.model.getPreLimsTestList();
        } else {
            getView().showNoNetworkError();
        }
    }

    /**
     * unitTitle is passed to the model unchanged.
     */
    public void getPracticeTestList(String unitTitle) {
        if (getView() == null || this.model == null) {
            return;
        }
        if (getView().isNetworkAvailable()) {
            getView().showProgressBar();
            this.model.getPracticeTestList(unitTitle);
        } else {
            getView().showNoNetworkError();
        }
    }

    public void getSectionTestListLAW() {
        if (getView() == null || this.model == null) {
            return;
        }
        if (getView().isNetworkAvailable()) {
            getView().showProgressBar();
            this.model.getSectionTestListLAW();
        } else {
            getView().showNoNetworkError();
        }
    }

    public void getPracticeTestListLAW() {
        if (getView() == null || this.model == null) {
            return;
        }
        if (getView().isNetworkAvailable()) {
            getView().showProgressBar();
            this.model.getPracticeTestListLAW();
        } else {
            getView().showNoNetworkError();
        }
    }

    /**
     * Returns null when no view is attached; otherwise returns the three stored banner strings in
     * the model's order.
     */
    public String[] getBannerImage() {
        if (getView() == null) {
            return null;
        }
        return model.getBannerJSONObject();
    }

    public void getWriteMockList() {
        if (getView() == null || this.model == null) {
            return;
        }
        if (getView().isNetworkAvailable()) {
            getView().showProgressBar();
            this.model.getWriteMockList();
        } else {
            getView().showNoNetworkError();
        }
    }

    public void getOnlineList() {
        if (getView() == null || this.model == null) {
            return;
        }
        if (getView().isNetworkAvailable()) {
            getView().showProgressBar();
            this.model.getOnlineList();
        } else {
            getView().showNoNetworkError();
        }
    }

    /**
     * Forwards the request URL and body from each completed model call to the view, if one is
     * still attached.
     */
    @Override
    public void printResponse(String url, String body) {
        if (getView() != null) {
            getView().printResponse(url, body);
        }
    }

    /**
     * Hides the progress bar before passing the body and its label on, so the view gets the list
     * after the spinner is gone.
     */
    @Override
    public void handleTopicListResult(ResponseBody value, String source) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().handleTopicList(value, source);
        }
    }

    /**
     * Write mock and online results both arrive here and reach the view through
     * handleWriteMockList.
     */
    @Override
    public void handleMockListResult(ResponseBody value) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().handleWriteMockList(value);
        }
    }

    @Override
    public void handleSectionalTestResponse(JSONObject jsonObject) {

    }
}
