/*
 * Sits between the payment details view and its model: it starts the fetch when the network is up
 * and forwards the model's callbacks to the view if one is still attached. destroy detaches it
 * from the model so responses after teardown are dropped.
 */
package com.sydador.ai.ui.paymentdetails;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class PaymentDetailsPresenter extends BasePresenter<PaymentDetailsView> implements PaymentDetailListener {

    private PaymentDetailModel model;

    public PaymentDetailsPresenter(PaymentDetailsView mView) {
        super(mView);
    }

    @Override
    protected void setModel() {
        this.model = new PaymentDetailModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null) {
            this.model.detachListener();
        }
        this.model = null;
    }

    @Override
    protected void initView() {
        getView();
    }


    /**
     * Does nothing without a view; offline, it shows the network error instead of a progress bar.
     */
    public void getPaymentDetails() {
        if (getView() == null) {
            return;
        }
        if (getView().isNetworkAvailable()) {
            getView().showProgressBar();
            model.getPaymentDetail();
        } else {
            getView().showNoNetworkError();
        }
    }

    @Override
    public void handlePaymentDetailResponse(JSONObject data) {
        if (getView() != null) {
            // The progress bar is hidden before the pager is built.
            getView().hideProgressBar();
            getView().setUpViewPager(data);

        }
    }

    @Override
    public void printResponse(String url, String body) {
        if (getView() != null) {
            getView().printResponse(url, body);
        }
    }
}
