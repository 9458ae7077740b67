/*
 * Sits between the intro screen and its model. View actions like skip and next are forwarded as
 * view callbacks. The stats check calls back setUpSlider only when the network is up. Every call
 * first checks that a view is still attached. destroy() detaches the model's listener and drops
 * the model.
 */
package com.sydador.ai.ui.introscreens;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class IntroScreenPresenter extends BasePresenter<IntroScreenView> implements IntroScreenModelListener {

    private IntroScreenModel model;

    public IntroScreenPresenter(IntroScreenView view) {
        super(view);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setModel() {
        // The presenter registers itself as the model's listener, so model callbacks arrive in
        // handleStatsREsponse and printResponse.
        model = new IntroScreenModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null) {
            model.detachListener();
        }
        // Cleared after detaching, so the model can no longer call back.
        model = null;
    }

    public void getStatsResult() {
        if (getView() != null) {
            // With no network the slider is never set up and the view shows its error instead.
            if (getView().isNetworkAvailable()) {
                getView().setUpSlider();
            } else
                getView().showNoNetworkError();
        }
    }

    void onSkipNextClick() {
        if (getView() != null) {
            getView().showSignUp();
        }
    }

    void onNextClick() {
        if (getView() != null) {
            getView().modeSlider();
        }
    }

    @Override
    public void handleStatsREsponse(JSONObject jsonObject) {
        if (getView() == null) {
            return;
        }
        // A model response only clears the progress bar. The pages come from the activity's own
        // request.
        getView().hideProgressBar();

    }

    @Override
    public void printResponse(String url, String bodyJson) {
        if (getView() != null)
            getView().printResponse(url, bodyJson);
    }
}
