/*
 * Presenter for the select-user-type screen. It owns a SelectUserTypeModel built in setModel and
 * passes each listener callback straight through to the attached view. It adds no logic of its
 * own. Every forward is skipped once getView() returns null, so calls that arrive after the view
 * is gone do nothing.
 */
package com.sydador.ai.ui.selectusertype;

import com.sydador.ai.base.BasePresenter;

public class SeelctUserTypePresenter extends BasePresenter<SeelctUserTypeView> implements SeelctUserTypeListener {
    private SelectUserTypeModel model;


    public SeelctUserTypePresenter(SeelctUserTypeView view) {
        super(view);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setModel() {
        // The presenter passes itself as the listener, so the model calls back into the methods
        // below.
        model = new SelectUserTypeModel(this);
    }


    @Override
    protected void destroy() {
        // The model is detached before the reference is dropped, so it no longer calls back into
        // this presenter. The null check lets destroy run twice, or run before setModel, without
        // failing.
        if (model != null) {
            model.detachListener();
        }
        model = null;

    }

    @Override
    public void handleStudentIntent() {
        // The view can already be gone, for example after the activity's onDestroy has detached
        // it. Skipping the call avoids a null dereference.
        if (getView() != null) {
            getView().showStudentLayout();
        }
    }

    @Override
    public void handleParentIntent() {
        if (getView() != null) {
            getView().showParentLayout();
        }
    }

    @Override
    public void printResponse(String title,String message) {
        if (getView() != null) {
            getView().printResponse(title, message);
        }
    }

    @Override
    public void handleNextIntent() {
        if (getView() != null) {
            getView().showSignUpScreen();
        }
    }

    @Override
    public void handleCancelIntent() {
        if (getView() != null) {
            getView().cancelUserTypeScreen();
        }
    }

}
