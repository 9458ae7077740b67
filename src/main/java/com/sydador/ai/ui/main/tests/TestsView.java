package com.sydador.ai.ui.main.tests;

import com.sydador.ai.base.BaseView;

import okhttp3.ResponseBody;

public interface TestsView extends BaseView {
    /**
     * source is the label from the model, such as "Chapter" or "SECTION".
     */
    void handleTopicList(ResponseBody value, String source);

    void handleWriteMockList(ResponseBody value);  //handle OFFLINE & ONLINE MOCK TESTS
}
