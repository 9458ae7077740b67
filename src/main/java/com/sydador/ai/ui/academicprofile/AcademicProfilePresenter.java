/*
 * Connects the academic profile view to AcdemicModel. getAcademicDetail checks the network, shows
 * progress and starts the model's request, and the model answers through the listener methods,
 * which hide progress and pass the details or the message to the view. Each view-facing method
 * checks getView() for null first, so nothing reaches a view that is gone.
 */
package com.sydador.ai.ui.academicprofile;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

/**
 * Loads the user's academic details through AcdemicModel for the academic profile; offline, the
 * view shows the no-network error instead.
 */
public class AcademicProfilePresenter extends BasePresenter<AcademicProfileView> implements AcademicModelListener {

    /**
     * Built in setModel; getAcademicDetail calls it without a null check.
     */
    private AcdemicModel model;

    public AcademicProfilePresenter(AcademicProfileView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new AcdemicModel(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void destroy() {
        if (model != null) {
            model.detachListener();
        }
        // Cleared so that this presenter holds no model after destroy.
        model = null;
    }

    /**
     * The progress bar shown here is hidden by either handleAcademicDetailResponse or handleError.
     */
    public void getAcademicDetail() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getAcademicDetail();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleAcademicDetailResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().showAcademicDetail(jsonObject);
        }
    }

    /**
     * This screen does not use the enrolment details, so the callback does nothing.
     */
    @Override
    public void handlePersonalEnrollDetailResponse(JSONObject jsonObject) {

    }

    @Override
    public void handleError(String message) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().showSnackBar(message);
        }
    }
}
