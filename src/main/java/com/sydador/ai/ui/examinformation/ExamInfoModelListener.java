/*
 * The callback through which the model hands over the exam-information "data" array. Error and
 * response-echo callbacks are inherited.
 */
package com.sydador.ai.ui.examinformation;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONArray;

public interface ExamInfoModelListener extends BaseModelListener {
    void handleExamInfoResponse(JSONArray data);
}
