package com.sydador.ai.ui.login;

import com.sydador.ai.base.BasePresenter;
import com.sydador.ai.pojo.apiresponse.LoginResponseModel;
import com.sydador.ai.pojo.apiresponse.SisAuthorizeResponseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * LoginPresenter class implementing login view and login model listener.
 * LoginPresenter class treat as controller that handle all the logic related to this
 * login activity
 */
public class LoginPresenter extends BasePresenter<LoginView> implements LoginModelListener {

    /**
     * Null until setModel() runs and again after destroy(); the request methods check getView()
     * only, so they rely on the model being set.
     */
    private LoginModel model;


    /**
     * LoginPresenter constructor that set login activity view as parent class(BasePresenter) field
     *
     * @param view
     */
    public LoginPresenter(LoginView view) {
        super(view);
    }

    @Override
    protected void initView() {


    }

    /**
     * This method set LoginModel and attach current class instance as LoginModel
     * listener
     */
    @Override
    protected void setModel() {
        model = new LoginModel(this);
    }

    @Override
    protected void destroy() {
        // Detaches this presenter from the model before dropping the reference.
        if (null != model) {
            model.detachListener();
        }
        model = null;
    }

    /**
     * Does nothing while no view is attached.
     */
    public void saveData(String username,String pwd,String rememberCredential){
        if(null!= getView()){
            model.saveUserNamePwd(username,pwd,rememberCredential);
        }

    }



    /**
     * Returns an empty list while no view is attached, otherwise whatever the model returns.
     */
    public List<String> getDatta(){
        List<String> list=new ArrayList<>();
        if(null!= getView()){


        list= model.getCredential(); }

        return list;

    }

    /**
     * Listen on login btn click event from login activity view and check
     * internet connectivity ,if internet is not available then it will display no
     * internet error to user through login activity view reference
     *
     * @param userName
     * @param password
     */
    void onLoginClicked(String userName, String password,boolean rememberCredential,String latitude,String longitude) {

        // A failed check or a detached view ends here with no message and no progress bar.
        if (getView() == null || !getView().isValidated()) {
            return;
        }
        // if internet is available then it will call login()
        // from login model reference
        if (getView().isNetworkAvailable()) {
            // The progress bar shown here is hidden in handleLoginResult() or later in the
            // home-screen chain.
            getView().showProgressBar();
                model.login(userName, password, rememberCredential, latitude, longitude);

        } else {
            getView().showNoNetworkError();
        }
    }

    /**
     * Unlike login, no isValidated() check is made before requesting.
     */
    void getUserName(String emailOrMobile){
        if(getView()==null){
            return;
        }

        if(getView().isNetworkAvailable()){
            getView().showProgressBar();
            model.getUsername(emailOrMobile);
        }
        else{
            getView().showNoNetworkError();
        }
    }

    /**
     * Sends the SIS authorization parameters for the entered user.
     *
     * @param prodCat
     * @param parentId
     * @param pushData
     */
    public void sisAuthrizeParam(String prodCat, String parentId, String pushData) {
        if (null != getView()) {
            if (getView().isNetworkAvailable()) {

                getView().showProgressBar();
                model.sisAuthrizeParam(prodCat, parentId, pushData);
            } else {

                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Same view and network guards as sisAuthrizeParam(), but calls the model's second variant.
     */
    public void sisAuthrizeParam2(String prodCat, String parentId, String pushData) {
        if (null != getView()) {
            if (getView().isNetworkAvailable()) {

                getView().showProgressBar();
                model.sisAuthrizeParam2(prodCat, parentId, pushData);
            } else {

                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Verify the user's username through the login model
     *
     * @param mobileNumber
     */
    void verifyUserName(String mobileNumber) {
        if (getView() == null) {
            return;
        }
        if (getView().isNetworkAvailable()) {
            getView().showProgressBar();
            model.verifyUsername(mobileNumber);
            return;
        }
        getView().showNoNetworkError();
    }

    /**
     * Get the User Password for the regisered user account.
     *
     * @param uId
     */
    void getPassword(String uId) {
        if (getView() == null) {
            return;
        }
        if (getView().isNetworkAvailable()) {
            getView().showProgressBar();
            model.getPassword(uId);
            return;
        }
        getView().showNoNetworkError();
    }

    /**
     * listen on create account click event from login activity view and check
     * internet connectivity ,if internet is not available then it will display no
     * internet error to user through login activity view reference
     */
    void onCreateAccountClicked() {

        // No progress bar is shown; the result arrives in handleCreateAccountResult().
        if (getView() == null) {
            return;
        }

        // if internet is available then it will call createAccount()
        // from login model reference
        if (getView().isNetworkAvailable()) {
            model.createAccount();
        } else {
            getView().showNoNetworkError();
        }
    }

    /**
     * Implemented method of LoginModelListener that return result of user credentials
     * based on api response
     *
     * @param loginResponseModel
     */
    @Override
    public void handleLoginResult(LoginResponseModel loginResponseModel) {

        // if null then dont have to move forward
        if (null == getView() || loginResponseModel == null) {
            return;
        }

        // it will hide progress bar if it have been showing
        getView().hideProgressBar();

        // check login status message that return authentication status of login credentials
        if (loginResponseModel.getWebUrl().equals("YES")) {

            // Checks run in order: webUrl "YES" wins over the development and maintenance flags
            // and over the login status.
            getView().showDevelopMaintain(2);
        }else if (loginResponseModel.getUnderDevelopment().equals("1") || loginResponseModel.getUnderMaintainance().equals("1")) {

            // With both flags set, development (1) is shown rather than maintenance (0).
            if (loginResponseModel.getUnderDevelopment().equals("1")) {
                getView().showDevelopMaintain(1);
            } else {
                getView().showDevelopMaintain(0);
            }
        } else if (loginResponseModel.getLoginStatus().equalsIgnoreCase("VALID")) {

            // A valid login without a directory is shown as type 2 and goes no further.
            if (loginResponseModel.getDirectory() == null) {
                getView().showDevelopMaintain(2);
                return;
            } else {

                // A "studentzone" category (any case) goes to course selection; any other category
                // goes on to SIS authorisation with the progress bar still showing.
                if (loginResponseModel.getProdCat().equalsIgnoreCase("studentzone")) {
                    getView().showSelectCourseActivty();
                } else {
                    getView().showProgressBar();
                    model.sisAuthrize();
                }
            }
        } else {

          /* login failed , it will display failure dialog based on
           string message that received from api response*/
            getView().showErrorMessage(loginResponseModel.getLoginStatus());
        }
    }

    /**
     * Handling create account result and display the select user type screen
     */
    @Override
    public void handleCreateAccountResult() {
        if (null != getView()) {
            getView().showSelectUsertTypeScreen();
        }
    }


    @Override
    public void handleSisAuthorizeResult(SisAuthorizeResponseModel sisAuthorizeResponseModel, String userType) {
        if (null != getView()) {

            if (null != sisAuthorizeResponseModel) {

                if (sisAuthorizeResponseModel.getStatus().equalsIgnoreCase("success")) {


                    // PARENT user types request the home URL without a null check; other
                    // user types only when a home URL is present.
                    if (userType.contains("PARENT")) {

                        model.hitHomePageURL(sisAuthorizeResponseModel.getHomeUrl());
                    } else {

                        if (sisAuthorizeResponseModel.getHomeUrl() != null) {

                            model.hitHomePageURL(sisAuthorizeResponseModel.getHomeUrl());
                        } else {
                            getView().hideProgressBar();
                            getView().showErrorMessage("");
                        }
                    }
                } else {
                    getView().hideProgressBar();
                    getView().showErrorMessage("");
                }
            } else {

                // A null response shows the error dialog with an empty message.
                getView().showErrorMessage("");

            }
        }
    }

    @Override
    public void handleSisAuthorizeResultFromParent(SisAuthorizeResponseModel sisAuthorizeResponseModel, String userType) {
        if (null != getView()) {
            if (null != sisAuthorizeResponseModel) {
                if (null != sisAuthorizeResponseModel.getHomeUrl()) {
                    model.hitHomePageURLFromParent(sisAuthorizeResponseModel.getHomeUrl(),userType);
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
        if (null == getView()) {
            return;
        }
        // A case-sensitive "PARENT" match goes straight to the parent home screen.
        if (userType.contains("PARENT")) {
            getView().showParentHomeScreen();
        } else {
            // Online, the chain continues getBannerImages(), then handleBannerURLsResponse(), then
            // getContents(), then handleBannerContentResponse() before home opens; offline it
            // skips the banners.
            if (getView().isNetworkAvailable()) {
                model.getBannerImages();
            } else {
                getView().hideProgressBar();
                getView().showHomeScreen();
            }
        }
    }

    /**
     * Handling banner urls response, then requests the banner contents.
     */
    @Override
    public void handleBannerURLsResponse() {
        // Second step of the banner chain started in handleHomePageURLResult().
        if (null != getView()) {
            model.getContents();
        }
    }

    @Override
    public void handleErrorResponse() {
        // An error in the banner chain still ends on the home screen.
        if (null != getView()) {
            getView().hideProgressBar();
            getView().showHomeScreen();
        }
    }

    /**
     * Handling banner contents response. It will hide progress bar if its start loading
     * and call home screen.
     */
    @Override
    public void handleBannerContentResponse() {
        if (null != getView()) {
            getView().hideProgressBar();
            getView().showHomeScreen();
        }

    }

    /**
     * Passes the username/password response to the view.
     *
     * @param jsonObject
     * @param replyType
     */
    @Override
    public void handleUserNamePwdResponse(JSONObject jsonObject, String replyType) {
        if (null != getView()) {
            getView().hideProgressBar();
            getView().showUserNamePwdResponse(jsonObject, replyType);
        }
    }


    /**
     * printResponse() that passes request url and request body to the view
     *
     * @param url
     * @param requestBody
     */
    @Override
    public void printResponse(String url, String requestBody) {
        if (null != getView()) {
            // Forwards the request URL and request body text unchanged.
            getView().printResponse(url, requestBody);
        }
    }

}
