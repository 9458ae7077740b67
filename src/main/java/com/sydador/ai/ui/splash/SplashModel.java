/*
 * Reads the three stored preferences that choose the splash route: a logged-in flag, an intro flag
 * kept under "is_launch_first_time", and the user type string.
 */
package com.sydador.ai.ui.splash;

import com.sydador.ai.base.BaseModel;

public class SplashModel extends BaseModel<SplashModelListener> {

    public SplashModel(SplashModelListener modelListener) {
        super(modelListener);
    }

    @Override
    public void init() {

    }

    boolean isUserLoggedIn(){
        return getDataManager().getBooleanFromPreference("is_logged_in");
    }

    boolean isIntroSeen(){
        return getDataManager().getBooleanFromPreference("is_launch_first_time");
    }

    String userType(){return  getDataManager().getStringFromPreference("user_type");}
}
