/*
 * Sits between InstructionView and InstructionModel. Most request methods check that a view is
 * attached and the network is up, show the progress bar and ask the model to send the request, or
 * show the no-network error instead. The model answers through the InstructionModelListener
 * methods here, which hide the progress bar and pass the result to the view. setModel creates the
 * model with this presenter as its listener, and destroy detaches it and drops the reference.
 */
package com.sydador.ai.ui.catreadinesstest;

import com.sydador.ai.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class InstructionPresenter extends BasePresenter<InstructionView> implements InstructionModelListener {

    private InstructionModel model;

    public InstructionPresenter(InstructionView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new InstructionModel(this);
    }

    @Override
    protected void destroy() {
        // detachListener runs before the field is cleared, since once model is null the model can
        // no longer be reached.
        if (model != null)
            model.detachListener();
        model = null;
    }

    @Override
    protected void initView() {
        getView();
    }

    public void getTopicTestList() {
        if (getView() != null && model != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getTopicTestList();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getVideosList() {
        // Returns quietly, without the no-network error the other methods show, and shows no
        // progress bar, though handleVideoResult still hides one.
        if (getView() == null || !getView().isNetworkAvailable()) {
            return;
        }
        model.getVideosList();

    }

    /**
     * Gives an empty list when no view is attached, otherwise the model's three values in the
     * order prod_cat, prod_id, user_id.
     */
    public List<String> getPreferencesData() {
        List<String> preferencesData = new ArrayList<>();
        if (getView() != null) {
            return model.getPreferencesData();

        }
        return preferencesData;
    }

    /**
     * Maps testType to dl, testTopic to the module name, and onlineQ to olQ in the request.
     */
    public void getInstructionResult(String testType, String testTopic, String qset, String onlineQ) {

        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getInstructionData(testType, testTopic, qset, onlineQ);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    // function for write mocks test type to get instruction data
    public void getInstructionResultLAW(String mURL, JSONObject jsonObject) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getInstructionData_WriteMocks_LAW(mURL,jsonObject);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Sends no request: on a live network it hands the view an empty JSONObject, which setUpData
     * treats as a non-redirect reply; finding no "data" key, it only prints the JSONException.
     */
    public void getDashboardResult() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                JSONObject jsonObject = new JSONObject();
                getView().setUpData(jsonObject);

            } else {
                getView().showNoNetworkError();
            }
        }
    }

    // function for write mocks test type to get instruction data
    public void getInstructionData_WriteMocks(String qset, String urlNotInst) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getInstructionData_WriteMocks(qset,urlNotInst);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleInstructionsResponse(JSONObject instructionJsonObject) {
        // The progress bar is hidden even for a null object; only non-null data reaches setUpData.
        if (getView() != null) {
            getView().hideProgressBar();
            if (instructionJsonObject != null) {
                getView().setUpData(instructionJsonObject);
            }
        }
    }

    @Override
    public void handleDashboardResponse(JSONObject instructionJsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (instructionJsonObject != null) {
                getView().setUpData(instructionJsonObject);
            }
        }
    }

    @Override
    public void handleTopicListResult(ResponseBody response) {
        // The view receives the body unread and is the one to consume it.
        if (getView() != null) {
            getView().hideProgressBar();
            getView().setUpTopicTest(response);
        }
    }

    @Override
    public void handleVideoResult(ResponseBody response) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().setUpVideoList(response);
        }
    }

    @Override
    public void printResponse(String tag, String msg) {
        // Log output is forwarded only while a view is attached; otherwise it is dropped.
        if (getView() != null) {
            getView().printResponse(tag, msg);
        }
    }

}
