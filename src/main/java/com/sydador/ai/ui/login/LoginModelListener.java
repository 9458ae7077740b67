package com.sydador.ai.ui.login;

import com.sydador.ai.base.BaseModelListener;
import com.sydador.ai.pojo.apiresponse.LoginResponseModel;
import com.sydador.ai.pojo.apiresponse.SisAuthorizeResponseModel;

import org.json.JSONObject;

/**
 * The steps of the log-in chain as LoginModel reports them: log in, the product's authorisation,
 * the home page, the banners, and the forgot-username/password answers.
 */
public interface LoginModelListener extends BaseModelListener {

    void handleLoginResult(LoginResponseModel loginResponseModel);

    void handleCreateAccountResult();

    void handleSisAuthorizeResult(SisAuthorizeResponseModel sisAuthorizeResponseModel, String userType);

    void handleSisAuthorizeResultFromParent(SisAuthorizeResponseModel sisAuthorizeResponseModel, String userType);

    void handleHomePageURLResult(String userType);

    void handleBannerURLsResponse();

    void handleErrorResponse();

    void handleBannerContentResponse();

    void handleUserNamePwdResponse(JSONObject jsonObject, String replyType);
}
