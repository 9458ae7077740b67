/*
 * Adds the callback that receives each parsed JSON reply to BaseModelListener.
 */
package com.sydador.ai.ui.pdp;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface PDPModelListener extends BaseModelListener {
    void handleDataResponse(JSONObject jsonObject);
}
