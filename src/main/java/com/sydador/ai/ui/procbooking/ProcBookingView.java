/*
 * Calls the booking screen must answer: one builds the fixed tab pages, the other receives parsed
 * response data.
 */
package com.sydador.ai.ui.procbooking;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface ProcBookingView extends BaseView {
    void setUpViewPager();

    void setUpViewPager(JSONObject dataQA);
}
