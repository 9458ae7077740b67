/*
 * Connects a SchedulesView to a ScheduleModel that it creates in setModel and releases in destroy.
 * getSchedules checks connectivity, shows a progress bar and starts the request. The model then
 * calls handleSchedulesResponse, which hides the bar and passes the JSON to the view.
 */
package com.sydador.ai.ui.schedules;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class SchedulePresenter extends BasePresenter<SchedulesView> implements  ScheduleModelListener {

    private ScheduleModel model;

    public SchedulePresenter(SchedulesView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model =new ScheduleModel(this);
    }

    @Override
    protected void destroy() {
        // The listener is detached before the reference is dropped, so the model stops calling
        // back into this presenter.
        if (model!=null){
            model.detachListener();
        }
        model=null;
    }

    @Override
    protected void initView() {
        if (getView() != null) {
            getView().setUpViews();
            getView().setUpAdapters();
        }
    }

    /**
     * model is assigned only in setModel and is nulled in destroy. This method must run between
     * those two calls, or model.getSchedules throws a NullPointerException.
     */
    public void getSchedules(){
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getSchedules();
            }else{
                getView().showNoNetworkError();
            }
        }
    }


    @Override
    public void handleSchedulesResponse(JSONObject responseObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            // A null object only hides the progress bar.
            if (responseObject!=null){
                getView().showSchedules(responseObject);
            }
        }
    }

    @Override
    public void printResponse(String tag, String response) {
        if (getView() != null) {
            getView().printResponse(tag, response);
        }
    }
}
