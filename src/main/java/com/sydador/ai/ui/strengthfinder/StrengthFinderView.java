/*
 * Screen callbacks the presenter uses to deliver loaded data and submit results.
 */
package com.sydador.ai.ui.strengthfinder;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface StrengthFinderView extends BaseView {
    void setUpViewPager(JSONObject response);
    void onSubmit(JSONObject response);
}
