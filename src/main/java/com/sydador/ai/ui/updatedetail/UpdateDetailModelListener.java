package com.sydador.ai.ui.updatedetail;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

/**
 * Callbacks by which a model delivers a JSON response or a network-error message to its listener.
 */
public interface UpdateDetailModelListener extends BaseModelListener {
    void handleDataResponse(JSONObject response);

    void handleNetworkError(String error);
}
