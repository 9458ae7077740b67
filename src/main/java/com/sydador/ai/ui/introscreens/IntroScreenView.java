/*
 * Navigation callbacks the presenter drives on the intro screen.
 */
package com.sydador.ai.ui.introscreens;

import com.sydador.ai.base.BaseView;

public interface IntroScreenView extends BaseView {
    void showSignUp();
    void setUpSlider();
    void modeSlider();
}
