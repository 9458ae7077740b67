/*
 * Screen actions HomePresenter calls: login or sign-up switch, error message, bottom navigation
 * setup, JSON rendering and dashboard refresh.
 */
package com.sydador.ai.ui.main;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface HomeView extends BaseView {
    void showLoginSignUp();

    void showErrorMessage();

    void setUpBottomNavigationView();

    void handleJsonResponse(JSONObject jsonObj);

    void handleDashboard();
}
