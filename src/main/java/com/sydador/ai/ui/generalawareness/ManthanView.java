package com.sydador.ai.ui.generalawareness;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

/**
 * Screen contract for the Manthan list: the answer of the feedback check before a first download
 * or view, and of a feedback sent.
 */
public interface ManthanView extends BaseView {
    void onCheckFeedbackResponse(JSONObject response);

    void onSubmitFeedbackResponse(JSONObject response);
}
