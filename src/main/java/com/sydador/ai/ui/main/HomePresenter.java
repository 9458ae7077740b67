/*
 * Connects the home view to HomeModel. setModel creates the model with this presenter as its
 * listener, and each view-facing method checks that a view is attached and the network is
 * available before starting a model call. The listener callbacks hide the progress bar and pass
 * results to the view. Only logout, exam zone and feedback show a progress bar first and report a
 * missing network; the banner, button, dashboard and content calls do nothing when offline.
 */
package com.sydador.ai.ui.main;

import com.sydador.ai.base.BasePresenter;
import com.sydador.ai.pojo.apiresponse.LogoutResponseModel;

import java.util.List;

import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeView> implements HomeModelListener {

    /**
     * Set by setModel and cleared by destroy; the model calls below use it without a null check.
     */
    private HomeModel model;

    public HomePresenter(HomeView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new HomeModel(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void destroy() {
        // Detaches this presenter from the model, then drops the model.
        if (model != null) {
            model.detachListener();
        }
        model = null;
    }

    /**
     * To Logout user from the app
     */
    void onLogout() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.logout();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * To get banner image URLs
     */
    public void getBannerImages() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                model.getBannerImages();
            }
        }
    }

    public void getButtoEnableDisableData() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                model.getButtoEnableDisableData();
            }
        }
    }

    public void getExamZone() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getExamZone();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void refreshDashboard(String lat, String lng) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                model.refreshDashboard(lat, lng);
            }
        }
    }

    public void addfeedBack(List<String> selectedData) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.submitFeedback(selectedData);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getContents() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                model.getContents();
            }
        }
    }

    /**
     * Returns the four cached strings from HomeModel.getBannerJSONObject, or null when no view is
     * attached.
     */
    public String[] getBannerImage() {
        String[] cachedData = null;
        if (getView() != null) {
            cachedData = model.getBannerJSONObject();
        }
        return cachedData;
    }

    public void setUpBottomNavigationView() {
        if (getView() != null) {
            getView().setUpBottomNavigationView();
        }
    }


    /**
     * To Handle the response from Logout API
     *
     * @param logoutResponseModel - Response POJO for Logout Api
     */

    @Override
    public void handleLogoutResult(LogoutResponseModel logoutResponseModel) {
        if (getView() != null) {
            getView().hideProgressBar();

            // A null response only hides the progress bar; otherwise the exact status "success"
            // opens login or sign-up, and any other status shows the error message.
            if (logoutResponseModel != null) {
                if (logoutResponseModel.getLogoutStatus().equals("success")) {
                    getView().showLoginSignUp();
                } else {
                    getView().showErrorMessage();
                }
            }
        }
    }

    @Override
    public void handleBannerURLsResponse(JSONObject jsonObj) {
        if (getView() != null) {
            getView().hideProgressBar();
        }
    }

    @Override
    public void handleErrorResponse() {
        if (getView() != null) {
            getView().hideProgressBar();
        }
    }

    @Override
    public void handleSubmiResponse(JSONObject jsonObj) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (jsonObj != null) {
                getView().handleJsonResponse(jsonObj);
            }
        }
    }

    @Override
    public void handleExamZoneResponse(JSONObject jsonObj) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (jsonObj != null) {
                // Exam-zone JSON goes to the view through handleJsonResponse, the same method used for
                // feedback results.
                getView().handleJsonResponse(jsonObj);
            }
        }
    }

    @Override
    public void handleDashboardResponse() {
        if (getView() != null) {
            // No data arrives with this callback, because HomeModel has already cached the reply
            // under home_url_json.
            getView().hideProgressBar();
            getView().handleDashboard();
        }
    }

    @Override
    public void printResponse(String url, String body) {
        if (getView() != null) {
            getView().printResponse(url, body);
        }
    }
}
