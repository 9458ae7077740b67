/*
 * Mediates between ExamInfoView and ExamInfoModel. setModel creates the model with this presenter
 * as its listener, and destroy detaches the listener and drops the model. A fetch checks
 * connectivity, shows progress and starts the request; the result returns through
 * handleExamInfoResponse, which hides progress and passes the array to the view.
 */
package com.sydador.ai.ui.examinformation;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONArray;

public class ExamInfoPresenter extends BasePresenter<ExamInfoView> implements ExamInfoModelListener{

    private ExamInfoModel model;

    public ExamInfoPresenter(ExamInfoView controller) {
        super(controller);
    }

    @Override
    protected void setModel() {
        model = new ExamInfoModel(this);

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
            getView().setUpAdapters();
        }
    }

    //get exam information result presenter
    public void getExamInfoResult(){
        if(getView()!=null){
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                // Requires setModel to have run. model is null before that and after destroy.
                model.getExamInfoResult();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleExamInfoResponse(JSONArray data) {
        if(getView()!=null){
            getView().hideProgressBar();
            // Null data still hides the progress bar but leaves the list untouched.
            if(data != null)
                getView().showExamInfo(data);
        }

    }

    @Override
    public void printResponse(String webApi, String json) {
        if (getView() != null) {
            getView().printResponse(webApi, json);
        }
    }
}
