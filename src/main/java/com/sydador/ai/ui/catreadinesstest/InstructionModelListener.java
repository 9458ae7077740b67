/*
 * Callbacks through which InstructionModel hands parsed JSON replies, or raw unread response
 * bodies, back to its owner, such as InstructionPresenter.
 */
package com.sydador.ai.ui.catreadinesstest;

import com.sydador.ai.base.BaseModelListener;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public interface InstructionModelListener extends BaseModelListener {

    void handleInstructionsResponse(JSONObject instructionJsonObject);

    void handleDashboardResponse(JSONObject instructionJsonObject);

    void handleTopicListResult(ResponseBody response);

    void handleVideoResult(ResponseBody response);
}
