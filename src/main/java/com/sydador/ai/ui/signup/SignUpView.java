/*
 * Screen contract the sign-up presenter drives: validation and network checks before requests,
 * error and maintenance notices, and the destinations reached after registration or login.
 */
package com.sydador.ai.ui.signup;

import com.sydador.ai.base.BaseView;
import com.sydador.ai.pojo.apiresponse.RegistrationResponseModel;

public interface SignUpView extends BaseView {

    boolean isValidated();

    void showDevelopMaintain(int isUnderDevelopment);

    void showErrorMessage(String message);

    void callSignUpIntent(String userType, RegistrationResponseModel registrationResponseModel);

    void showParentHomeScreen();

    void showHomeScreen();

    void showSelectCourseActivty();

    void showSelectUsertTypeScreen();

    void showWebView();
}
