/*
 * Presenter for the sign-up and login screen, sitting between SignUpView and a SignUpModel, and
 * acting as that model's listener. Clicks are checked against the view's validation and network
 * state, then passed to the model while a progress bar shows. Results come back through the
 * listener callbacks and form a chain: login, then SIS authorization, then a home-page URL
 * request, then banner images and contents, ending at a home screen. Every callback returns
 * without effect once getView() is null, so late responses after the view is gone are ignored.
 */
package com.sydador.ai.ui.signup;

import com.sydador.ai.base.BasePresenter;
import com.sydador.ai.pojo.apirequest.RegistrationRequest;
import com.sydador.ai.pojo.apiresponse.LoginResponseModel;
import com.sydador.ai.pojo.apiresponse.RegistrationResponseModel;
import com.sydador.ai.pojo.apiresponse.SisAuthorizeResponseModel;

import org.json.JSONObject;

public class SignUpPresenter extends BasePresenter<SignUpView> implements SignUpListener {
    /**
     * Created in setModel and set back to null in destroy, so the click handlers and result
     * callbacks rely on running between those two calls.
     */
    private SignUpModel model;

    public SignUpPresenter(SignUpView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new SignUpModel(this);
    }

    @Override
    protected void destroy() {
        // The presenter is detached from the model before the reference is dropped.
        if (model != null) model.detachListener();
        model = null;
    }

    @Override
    protected void initView() {

    }

    /**
     * When validation fails the presenter does nothing further. The progress bar appears only once
     * a request is actually sent, and the offline branch never shows it.
     */
    void onSignUpClicked(RegistrationRequest request) {
        if (getView() != null) {
            if (getView().isValidated()) {
                if (getView().isNetworkAvailable()) {
                    getView().showProgressBar();
                    model.createAccount(request);
                } else {
                    getView().showNoNetworkError();
                }
            }
        }
    }

    @Override
    public void printResponse(String tag, String response) {
        if (getView() != null) {
            getView().printResponse(tag, response);
        }
    }

    /**
     * Same gating as sign-up; the response arrives at handleLoginResult.
     */
    void onLoginClicked(String email, String pwd, boolean isRemember) {
        if (getView() != null) {
            if (getView().isValidated()) {
                if (getView().isNetworkAvailable()) {
                    getView().showProgressBar();
                    model.login(email, pwd, isRemember);
                } else {
                    getView().showNoNetworkError();
                }
            }
        }
    }

    @Override
    public void handleSignUpResult(RegistrationResponseModel registrationResponseModel) {
        if (getView() != null) {
            getView().hideProgressBar();
            // Only the exact status "fail" counts as an error. Any other value is treated as
            // success, and the user type plus the whole response are passed to the view.
            if (registrationResponseModel.getRegistrationStatus().equals("fail")) {
                getView().showErrorMessage(registrationResponseModel.getMessage());
            } else {
                getView().callSignUpIntent(registrationResponseModel.getUserType(), registrationResponseModel);
            }
        }
    }

    @Override
    public void handleLoginResult(LoginResponseModel loginResponseModel) {
        if (getView() != null) {
            if (loginResponseModel != null) {
                // The development flag takes precedence: if both flags are "1",
                // showDevelopMaintain(1) is called, and maintenance alone gives 0.
                if (loginResponseModel.getUnderDevelopment().equals("1") || loginResponseModel.getUnderMaintainance().equals("1")) {
                    if (loginResponseModel.getUnderDevelopment().equals("1")) {
                        getView().showDevelopMaintain(1);
                    } else {
                        getView().showDevelopMaintain(0);
                    }
                } else {
                    // On "VALID", the "studentzone" product category goes straight to course
                    // selection. Any other category keeps the progress bar up while SIS
                    // authorization runs, and its result arrives at handleSisAuthorizeResult. A
                    // non-valid status string is itself shown as the error text.
                    if (loginResponseModel.getLoginStatus().equals("VALID")) {
                        if (loginResponseModel.getProdCat().equals("studentzone")) {
                            getView().hideProgressBar();
                            getView().showSelectCourseActivty();
                        } else {
                            model.sisAuthrize();
                        }
                    } else {
                        getView().hideProgressBar();
                        getView().showErrorMessage(loginResponseModel.getLoginStatus());
                    }
                }
            }
        }
    }

    @Override
    public void handleUserNamePwdResponse(JSONObject jsonObject, String replyType) {

    }

    @Override
    public void handleSisAuthorizeResultFromParent(SisAuthorizeResponseModel sisAuthorizeResponseModel, String userType) {

    }

    @Override
    public void handleSisAuthorizeResult(SisAuthorizeResponseModel sisAuthorizeResponseModel, String userType) {
        if (getView() != null) {
            if (sisAuthorizeResponseModel != null) {
                // A status other than "success" hides the progress bar and shows an error message.
                if (sisAuthorizeResponseModel.getStatus().equals("success")) {
                    // Any user type containing "PARENT" requests the home URL whatever the product
                    // id is. Other users open the web view when the product id is "0", and
                    // otherwise request the home URL only if one was returned.
                    if (userType.contains("PARENT")) {
                        model.hitHomePageURL(sisAuthorizeResponseModel.getHomeUrl());
                    } else {
                        if (sisAuthorizeResponseModel.getProdId().equals("0")) {
                            getView().showWebView();
                        } else {
                            if (sisAuthorizeResponseModel.getHomeUrl() != null) {
                                model.hitHomePageURL(sisAuthorizeResponseModel.getHomeUrl());
                            }
                        }
                    }
                } else {
                    getView().hideProgressBar();
                    getView().showErrorMessage("");
                }
            } else {
                getView().showErrorMessage("");
            }

        }
    }


    @Override
    public void handleHomePageURLResult(String userType) {
        if (getView() != null) {
            // Parents go straight to their home screen. Other users fetch banner images when
            // online, continuing at handleBannerURLsResponse, and go straight home when offline.
            if (userType.contains("PARENT")) {
                getView().showParentHomeScreen();
            } else {
                if (getView().isNetworkAvailable()) {
                    model.getBannerImages();
                } else {
                    getView().hideProgressBar();
                    getView().showHomeScreen();
                }
            }
        }
    }

    @Override
    public void handleBannerURLsResponse() {
        if (getView() != null) {
            // Second step of the banner chain; its result arrives at handleBannerContentResponse.
            model.getContents();
        }
    }

    @Override
    public void handleErrorResponse() {
        // An error response ends at the same place as a successful content load: progress bar
        // hidden and home screen shown.
        if (getView() != null) {
            getView().hideProgressBar();
            getView().showHomeScreen();
        }
    }

    @Override
    public void handleBannerContentResponse() {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().showHomeScreen();
        }
    }

    @Override
    public void handleCreateAccountResult() {

    }
}
