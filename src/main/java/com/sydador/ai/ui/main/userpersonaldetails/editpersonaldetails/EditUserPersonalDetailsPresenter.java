/*
 * Sits between the edit screen and its model. Submit and cancel taps arrive from the view and are
 * sent straight back to it to open the matching dialog. updateUserData checks connectivity, shows
 * progress and asks the model to send the update; handleUpdateProfileResponse hides progress and
 * confirms success. Most methods do nothing when no view is attached, and preference reads then
 * return an empty list. destroy detaches the model's listener and drops the model.
 */
package com.sydador.ai.ui.main.userpersonaldetails.editpersonaldetails;

import com.sydador.ai.base.BasePresenter;
import com.sydador.ai.pojo.apiresponse.userprofiledata.UserProfileDataResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EditUserPersonalDetailsPresenter extends BasePresenter<EditUserPersonalDetailsView> implements EditUserPersonalDetailsModelListener {

    private EditUserPersonalDetailsModel model;

    public EditUserPersonalDetailsPresenter(EditUserPersonalDetailsView view) {
        super(view);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setModel() {
        model = new EditUserPersonalDetailsModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null)
            model.detachListener();
        model = null;
    }

    public void setData() {
        if (getView() != null) {
            getView().setData();
        }
    }

    /**
     * Without a network the model is never called; the view only shows the no-network error.
     */
    public void updateUserData(List<String> userData) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.updateProfileData(userData);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public List<String> getPreferencesData() {
        List<String> preferencesData = new ArrayList<>();
        if (getView() != null) {
            preferencesData = model.getPreferencesData();
        }
        return preferencesData;
    }

    public void savePreferencesData(String mobile, String name) {
        if (getView() != null) {
            model.savePreferencesData(mobile, name);
        }
    }

    /**
     * The message argument is not shown; the snackbar text is always the same.
     */
    @Override
    public void handleError(String message) {
        getView().hideProgressBar();
        getView().showSnackBar("Exception Occured! Please try again.");
    }

    @Override
    public void printResponse(String url, String body) {
        if (getView() != null) {
            getView().printResponse(url, body);
        }
    }

    @Override
    public void handleUserData(UserProfileDataResponse response) {

    }

    @Override
    public void handleEnrollData(JSONObject jsonObject) {
    }

    @Override
    public void handleUpdateProfileResponse(JSONObject response) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().showSnackBar("Profile Updated successfully!");
        }
    }

    @Override
    public void handleError() {

    }

    /**
     * Only passes the tap back to the view, which opens the save dialog; nothing is sent here.
     */
    public void onSubmitClick() {
        getView().onSubmitClick();
    }

    public void onCancelClick() {
        getView().onCancelClick();
    }
}
