/*
 * Callback the model uses to deliver the parsed topic JSON to its presenter.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface QuantiativeMainModelListener extends BaseModelListener {

    void handleTestTopicResult(JSONObject jsonObject);
}
