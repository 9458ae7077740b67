/*
 * Callback through which the booking model hands its parsed JSON response to the presenter,
 * alongside the error and logging calls of its base listener.
 */
package com.sydador.ai.ui.procbooking;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface ProcBookingListener extends BaseModelListener {
    void handleRankingResponse(JSONObject response);
}
