package com.sydador.ai.ui.main_parent;

import com.sydador.ai.base.BaseView;

//Callbacks from Presenter to View/Activity
public interface ParentHomeView extends BaseView {



    /**
     * Builds the five pages and selects the home tab.
     */
    void setUpBottomNavigationView();

    /**
     * Called after a successful logout; replaces this screen with login.
     */
    void showLoginSignUp();

    /**
     * Called when logout returns a status other than success.
     */
    void showErrorMessage();
}
