/*
 * Connects the sectional-test screen to SectionalTestModel. Each request method checks that a view
 * is attached and the network is available, then shows the progress bar and starts the matching
 * model call; without a network it shows the no-network error instead. The model answers through
 * the listener methods here, which hide the progress bar and pass the JSON on to the view.
 * setModel creates the model with this presenter as its listener, and destroy detaches the
 * listener and drops the model.
 */
package com.sydador.ai.ui.sectionaltest;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class SectionalTestPresenter extends BasePresenter<SectionalTestView> implements SectionalModelListener {
    private SectionalTestModel model;

    public SectionalTestPresenter(SectionalTestView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        this.model = new SectionalTestModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null)
            model.detachListener();
        model = null;
    }

    @Override
    protected void initView() {
        if (getView() != null) {

        }
    }

    /**
     * The progress bar shown here is hidden in the response handlers below once the model reports
     * back.
     */
    public void getSectionalTestResult() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getSectionalTestResult();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getDynamicTestResult(String endPoint) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getDynamicTestResult(endPoint);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getVARCTestResult(String endPoint) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getVARCTestResult(endPoint);
            } else {
                getView().showNoNetworkError();
            }
        }
    }


    /**
     * Uses the same guard as the other requests; a successful reset ends in
     * handleResetSectionalTestResponse.
     */
    public void resetSectionTest(String qsetId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.resetSectionTest(qsetId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * The progress bar is hidden even when jsonObject is null, but the pager is only built for a
     * non-null object.
     */
    @Override
    public void handleSectionalTestResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (jsonObject != null) {
                getView().setUpViewPager(jsonObject);
            }
        }
    }

    /**
     * Hides the progress bar in every case and asks the view to refresh only when a reply object
     * is present.
     */
    @Override
    public void handleResetSectionalTestResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (jsonObject != null) {
                getView().updateDataSet();
            }
        }
    }


    /**
     * Shows one fixed message whatever the cause of the error.
     */
    @Override
    public void handleError() {
        getView().hideProgressBar();
        getView().showSnackBar("Exception Occured! Please try again.");
    }

    @Override
    public void printResponse(String tag, String response) {
        if (getView() != null)
            getView().printResponse(tag, response);
    }
}
