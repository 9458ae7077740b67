package com.sydador.ai.ui.main.tests;

import com.sydador.ai.base.BaseModelListener;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public interface TestsModelListener extends BaseModelListener {

    /**
     * source is the label naming which list the body holds, e.g. "TOPIC" or "Prelims".
     */
    void handleTopicListResult(ResponseBody value, String source);

    void handleMockListResult(ResponseBody value);

    void handleSectionalTestResponse(JSONObject jsonObject);
}
