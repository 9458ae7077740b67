/*
 * View contract adding one step: building the tabs from response JSON.
 */
package com.sydador.ai.ui.paymentdetails;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface PaymentDetailsView extends BaseView {
    void setUpViewPager(JSONObject data);
}
