/*
 * Callback the payment detail model uses to deliver the parsed JSON response.
 */
package com.sydador.ai.ui.paymentdetails;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface PaymentDetailListener extends BaseModelListener {

    void handlePaymentDetailResponse(JSONObject data);
}
