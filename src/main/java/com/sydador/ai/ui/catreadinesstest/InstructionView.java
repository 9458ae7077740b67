/*
 * Screen callbacks the presenter drives: setUpData receives parsed JSON replies, and the other two
 * receive raw response bodies.
 */
package com.sydador.ai.ui.catreadinesstest;

import com.sydador.ai.base.BaseView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public interface InstructionView extends BaseView {


    void setUpData(JSONObject jsonObject);

    void setUpTopicTest(ResponseBody jsonObject);

    void setUpVideoList(ResponseBody jsonObject);

}
