/*
 * Sits between MyClassesView and MyClassesModel. It creates the model in setModel, starts model
 * requests only when a view is attached and the network is available, and returns results to the
 * view. Every view access is guarded by a null check on getView. Progress is shown before a fetch
 * and hidden when handleMyClassesButtonresponse arrives.
 */
package com.sydador.ai.ui.myclasses;

import com.sydador.ai.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyClassesPresenter extends BasePresenter<MyClassesView> implements MyClassesModelListener {
    private MyClassesModel model;

    /**
     * Constructor take reference of view class from which this is called.
     *
     * @param baseView Takes argument of type BaseView for which this class is called
     */
    public MyClassesPresenter(MyClassesView baseView) {
        super(baseView);
    }

    @Override
    protected void setModel() {
        model = new MyClassesModel(this);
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
            getView().setUpViews();
        }
    }

    /**
     * Starts no request. When online it asks the view to setUpAdapters; otherwise it shows the
     * no-network error.
     */
    public void myClassesButton() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().setUpAdapters();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Always passes a new, empty JSONObject to the view.
     */
    public void setUpContent() {
        if (getView() != null) {
            JSONObject jsonObject = new JSONObject();
            getView().setUpMyClasseButtons(jsonObject);
        }
    }

    public String[] getBannerImage() {
        String[] banner = null;
        if (getView() != null)
            banner = model.getBannerJSONObject();
        return banner;
    }

    /**
     * Returns an empty list when no view is attached, so callers that index into it must check its
     * size.
     */
    public List<String> getPreferencesData() {
        List<String> strings = new ArrayList<>();
        if (getView() != null) {
            strings = model.getPreferencesData();
        }
        return strings;
    }

    /**
     * The progress bar is shown before the fetch is queued so that handleMyClassesButtonresponse
     * can hide it.
     */
    public void myAttendenceData() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getMyAttendence();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void myClassData() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getMyClass();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleError() {

    }

    /**
     * Progress is hidden even for a null object, but only a non-null object is passed to the view.
     */
    @Override
    public void handleMyClassesButtonresponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (jsonObject != null) {
                getView().setUpMyClasseButtons(jsonObject);
            }
        }
    }

    @Override
    public void printResponse(String url, String requestBody) {
        if (getView() != null)
            getView().printResponse(url, requestBody);
    }
}
