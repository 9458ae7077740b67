package com.sydador.ai.ui.amicusbot;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

/**
 * The Interface, which provides callback methods from the {@link AmicusModel} class.
 */
public interface AmicusModelListener extends BaseModelListener {

    void handleNetworkError(String msg);
    void handleAmicusResponse(JSONObject response);
}
