/*
 * Mediates between the activity and the model: it forwards navigation setup to the view, starts
 * logout only when the network is up, and turns the logout response into either the login screen
 * or an error message. Each call to the view is guarded by a getView null check.
 */
package com.sydador.ai.ui.main_parent;

import com.sydador.ai.base.BasePresenter;
import com.sydador.ai.pojo.apiresponse.LogoutResponseModel;

public class ParentHomePresenter extends BasePresenter<ParentHomeView> implements ParentHomeModelListener{
    private ParentHomeModel model;
    public ParentHomePresenter(ParentHomeView mView) {
        super(mView);
    }

    @Override
    protected void setModel() {
        // model is assigned only here, so onLogout depends on this having run.
        model = new ParentHomeModel(this);
    }

    @Override
    protected void initView() {

        getView();

    }

    @Override
    protected void destroy() {

    }


    public void setUpBottomNavigationView(){
        if (getView()!=null){
            getView().setUpBottomNavigationView();
        }
    }


    /**
     * The progress bar is shown before the request, and handleLogoutResult hides it.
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

    @Override
    public void handleLogoutResult(LogoutResponseModel response) {
        if (getView() != null) {
            getView().hideProgressBar();
            // A null response only hides the progress bar.
            if (response!=null) {
                if (response.getLogoutStatus().equals("success")) {
                    getView().showLoginSignUp();

                } else {
                    getView().showErrorMessage();
                }
            }
        }
    }
    @Override
    public void printResponse(String url, String requestBody) {

        if (getView() != null)
            getView().printResponse(url, requestBody);

    }
}
