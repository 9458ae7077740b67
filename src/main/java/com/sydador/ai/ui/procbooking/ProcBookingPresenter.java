/*
 * Links the booking screen to its model and relays results to the view. setModel creates the model
 * with this presenter as its listener, and destroy detaches and drops it. The setUpViewPager call
 * goes straight back to the view without a request, while a parsed response hides the progress bar
 * and, when present, goes to the view's JSON setUpViewPager.
 */
package com.sydador.ai.ui.procbooking;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class ProcBookingPresenter extends BasePresenter<ProcBookingView> implements ProcBookingListener {

    private ProcBookingModel model;


    public ProcBookingPresenter(ProcBookingView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new ProcBookingModel(this);
    }

    @Override
    protected void destroy() {
        // Detaching the listener first stops a request still in flight from calling back into a
        // destroyed presenter.
        if (model != null) {
            model.detachListener();
        }
        model = null;
    }

    @Override
    protected void initView() {
        getView();
    }

    public void setUpViewPager() {
        if (getView() != null) {
            getView().setUpViewPager();
        }
    }

    @Override
    public void handleRankingResponse(JSONObject response) {
        if (getView() != null) {
            // The progress bar is hidden even for a null response, which is then not forwarded.
            getView().hideProgressBar();
            if (response != null) {
                getView().setUpViewPager(response);
            }
        }
    }

    @Override
    public void printResponse(String url, String data) {
        if (getView() != null) {
            getView().printResponse(url, data);
        }
    }
}
