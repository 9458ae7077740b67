/*
 * The four destinations a splash-style screen can be told to open.
 */
package com.sydador.ai.ui.splash;

import com.sydador.ai.base.BaseView;

public interface SplashView extends BaseView{
    void showHomeScreen();

    void showParentHomeScreen();

    void showLoginScreen();

    void showIntroScreen();
}
