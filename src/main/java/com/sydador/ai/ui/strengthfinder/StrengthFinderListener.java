/*
 * Callbacks the model uses to hand parsed load results, submit results and text error messages
 * back to its presenter.
 */
package com.sydador.ai.ui.strengthfinder;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface StrengthFinderListener extends BaseModelListener {
    void handleRankingResponse(JSONObject response);
    void handleSubmitResponse(JSONObject response);
    void errorListener(String message);
}
