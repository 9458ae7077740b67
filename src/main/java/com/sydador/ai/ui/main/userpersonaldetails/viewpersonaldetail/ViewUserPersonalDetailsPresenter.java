/*
 * Connects the personal-details screen to its model, which does the network work. Each request
 * method does nothing without an attached view. When offline it shows the no-network error;
 * otherwise it shows the progress bar and hands the call to the model. The model answers through
 * the listener methods below, which hide the progress bar and pass results to the view. The model
 * exists only between setModel and destroy, so request methods must be called inside that window.
 */
package com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail;

import com.sydador.ai.base.BasePresenter;
import com.sydador.ai.pojo.apiresponse.userprofiledata.UserProfileDataResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ViewUserPersonalDetailsPresenter extends BasePresenter<ViewUserPersonalDetailsView> implements ViewUserPersonalDetailsModelListener {

    /**
     * Request methods call this without a null check, so calling one before setModel or after
     * destroy throws a NullPointerException.
     */
    private ViewUserPersonalDetailsModel model;

    public ViewUserPersonalDetailsPresenter(ViewUserPersonalDetailsView view) {
        super(view);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setModel() {
        model = new ViewUserPersonalDetailsModel(this);
    }

    @Override
    protected void destroy() {
        // The null check lets destroy run even when setModel never did; the listener is detached
        // before the reference is dropped.
        if (model != null) {
            model.detachListener();
        }
        model = null;
    }

    public void onEditClicked(){
        if (getView() != null){
            getView().onEditClickedClick();
        }
    }

    /**
     * Same pattern as the other request methods: the spinner shown here stays up until a model
     * callback hides it, and the offline branch never shows it.
     */
    public void getProfileData(){
        if (getView() != null){

            if (getView().isNetworkAvailable()){
                getView().showProgressBar();
                model.getProfileData();
            }
            else {
                getView().showNoNetworkError();
            }

        }
    }

    public void getParentData(){
        if (getView() != null){

            if (getView().isNetworkAvailable()){
                getView().showProgressBar();
                model.getParentData();
            }
            else {
                getView().showNoNetworkError();
            }

        }
    }

    public void refreshApplication(String prodCat, String prodDirect){
        if (getView() != null){

            if (getView().isNetworkAvailable()){
                getView().showProgressBar();
                model.refreshApplication(prodCat, prodDirect);
            }
            else {
                getView().showNoNetworkError();
            }

        }
    }

    public void getServices(){
        if (getView() != null){

            if (getView().isNetworkAvailable()){
                getView().showProgressBar();
                model.getServices();
            }
            else {
                getView().showNoNetworkError();
            }

        }
    }

    /**
     * With no view attached this returns the new empty list rather than asking the model.
     */
    public List<String> getPreferencesData(){
        List<String> preferencesData = new ArrayList<>();
        if (getView() != null){
            preferencesData = model.getPreferencesData();
        }

        return preferencesData;
    }

    public void updatePwd(String oldPassword){
        if (getView() != null){
            model.getPreferencesData();
        }
    }

    public void updateProfile(String imagePath) {
        if (getView() != null){
            if (getView().isNetworkAvailable()){
                getView().showProgressBar();
                model.uploadProfile(imagePath);
            }
            else {
                getView().showNoNetworkError();
            }
        }

    }

    public void updateUserData(List<String> formDetailsString) {
        if (getView() != null){
            if (getView().isNetworkAvailable()){
                getView().showProgressBar();
                model.updateProfileData(formDetailsString);
            }
            else {
                getView().showNoNetworkError();
            }
        }

    }

    public void getEnrollData() {
        if (getView() != null){
            if (getView().isNetworkAvailable()){
                getView().showProgressBar();
                model.getEnrollmentData();
            }
            else {
                getView().showNoNetworkError();
            }
        }
    }


    /**
     * The progress bar is hidden before the data check, so a response without data still clears
     * the spinner but leaves the shown details unchanged.
     */
    @Override
    public void handleUserData(UserProfileDataResponse userProfileDataResponse) {
        if (getView() != null){
            getView().hideProgressBar();
            if (userProfileDataResponse.getData() != null){
                getView().setUserData(userProfileDataResponse.getData());
            }
        }
    }

    /**
     * The update response is not inspected; only the spinner is cleared.
     */
    @Override
    public void handleUpdateProfileResponse(JSONObject updateProfileResponse) {
        if (getView() != null){
            getView().hideProgressBar();
        }
    }

    @Override
    public void handleEnrollData(JSONObject enrollDataObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().setEnrollData(enrollDataObject);
        }
    }

    @Override
    public void handleError(String error) {
        if (getView() != null){
            getView().hideProgressBar();
            getView().showSnackBar(error);
        }
    }

    /**
     * Type 0 hides progress and opens edit mode, as an edit click does, and type 2 hides progress
     * and shows a fixed JSON message. Any other value, for example 1, passes an empty JSONObject
     * to setEnrollData, and this branch does not touch the progress bar.
     */
    @Override
    public void handleError(int type) {

        if (getView() != null){
            if (type == 0){
                getView().hideProgressBar();
                getView().onEditClickedClick();
            }
            else if (type ==2){
                getView().hideProgressBar();
                getView().showSnackBar("JSON Exception!Please try again.");
            }
            else{
                JSONObject enrollDataObject = new JSONObject();
                getView().setEnrollData(enrollDataObject);
            }

        }

    }

    @Override
    public void handleServices(JSONObject response) {
        if (getView() != null){
            getView().hideProgressBar();
            getView().setServiceData(response);
        }
    }

    /**
     * Forwards the request URL and body to the view only while one is attached.
     */
    @Override
    public void printResponse(String url, String body) {
        if (getView() != null){
            getView().printResponse(url, body);
        }
    }
}
