/*
 * Callback through which the model hands the parsed mock-list JSON to its listener.
 */
package com.sydador.ai.ui.writemocks;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface WriteMocksModelListener extends BaseModelListener {

    void handleRankingResponse(JSONObject detailObject);
}
