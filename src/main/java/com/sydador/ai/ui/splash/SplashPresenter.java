/*
 * Picks the first screen after launch from stored state and tells the SplashView which one to
 * open. It owns a SplashModel created in setModel and released in destroy. showNextScreen does
 * nothing while either the view or the model is absent.
 */
package com.sydador.ai.ui.splash;

import com.sydador.ai.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashView> implements SplashModelListener {

    private SplashModel model;

    public SplashPresenter(SplashView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new SplashModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null) model.detachListener();
        model = null;
    }

    @Override
    protected void initView() {
        getView();

    }

    public void showNextScreen() {
        if (getView() != null) {
            if (model != null) {
                // Logged-in users go home, and a user type containing "PARENT" goes to the parent
                // home. Logged-out users see login if the intro flag is set, and the intro
                // otherwise.
                if (model.isUserLoggedIn()) {
                    if (model.userType().contains("PARENT")) {
                        getView().showParentHomeScreen();
                    } else {
                        getView().showHomeScreen();
                    }
                } else {
                    if (model.isIntroSeen()) {
                        getView().showLoginScreen();
                    } else {
                        getView().showIntroScreen();
                    }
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
}
