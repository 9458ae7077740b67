/*
 * Callbacks the grammar-zone model uses to hand back parsed JSON replies or a read or parse
 * failure; the presenter implements them.
 */
package com.sydador.ai.ui.grammarzone;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface GrammarZoneModelListener extends BaseModelListener {

    void handleGrammarZoneResponse(JSONObject jsonObject);

    void handleRandomTestResponse(JSONObject jsonObject);

    void handleGrammarArchieveResponse(JSONObject jsonObject);

    void handlePrevNextResponse(JSONObject jsonObject);

    void handleError();
}
