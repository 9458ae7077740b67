/*
 * Screen operations the presenter can ask for: highlight one user type, move on to sign-up, or
 * close.
 */
package com.sydador.ai.ui.selectusertype;

import com.sydador.ai.base.BaseView;

public interface SeelctUserTypeView extends BaseView {
    void showParentLayout();
    void showStudentLayout();
    void showSignUpScreen();
    void cancelUserTypeScreen();
}
