/*
 * Callback through which the model passes its parsed stats response.
 */
package com.sydador.ai.ui.introscreens;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface IntroScreenModelListener extends BaseModelListener {
    void handleStatsREsponse(JSONObject jsonObject);
}
