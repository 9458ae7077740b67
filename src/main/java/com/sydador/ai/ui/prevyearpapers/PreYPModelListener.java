/*
 * Callback through which the model hands a parsed paper response to its presenter.
 */
package com.sydador.ai.ui.prevyearpapers;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface PreYPModelListener extends BaseModelListener {
    void handlePrevYearPaperResponse(JSONObject responseObject);
}
