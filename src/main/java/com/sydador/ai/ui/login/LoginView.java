package com.sydador.ai.ui.login;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

/**
 * Interface that extended By LoginActivity class. all method of implemented with
 * respect to implementer class
 */
public interface LoginView extends BaseView {

    /**
     * Function to show error message on dialog box
     *
     * @param message message to display
     */
    void showErrorMessage(String message);

    /**
     * Opens the home screen.
     */
    void showHomeScreen();

    void showParentHomeScreen();

    /**
     * Checked by the presenter before a login request; false stops it without a message.
     */
    boolean isValidated();

    void showWebView();

    /**
     * Codes as the presenter sends them: 0 maintenance, 1 development, 2 webUrl "YES" or a valid
     * login without a directory.
     */
    void showDevelopMaintain(int type);

    void showSelectCourseActivty();

    void showUserNamePwdResponse(JSONObject jsonObject, String replyType);

    void showSelectUsertTypeScreen();

}
