package com.sydador.ai.ui.generalawareness;

import com.sydador.ai.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Asks the server, through GeneralAwarenessModel, whether the user still owes the feedback form of
 * a Manthan issue, while a view is attached and the network is available.
 */
public class ManthanPresenter extends BasePresenter<ManthanView> {
    private GeneralAwarenessModel model;

    public ManthanPresenter(ManthanView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new GeneralAwarenessModel(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void destroy() {
        if (model != null) model.detachListener();
        model = null;
    }

    /**
     * prod_cat, prod_id and user_id, in that order; empty without a view.
     */
    public List<String> getPreferencesData() {
        if (getView() == null) return new ArrayList<>();
        return model.getPreferencesData();
    }

    public void checkFeedback(String manthanId) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.checkFeedback(manthanId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    void handleCheckFeedbackResponse(JSONObject response) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().onCheckFeedbackResponse(response);
        }
    }
}
