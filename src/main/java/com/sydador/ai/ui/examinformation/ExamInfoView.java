/*
 * Screen operations the presenter drives: one-time view setup and rendering of the
 * exam-information array.
 */
package com.sydador.ai.ui.examinformation;

import com.sydador.ai.base.BaseView;

import org.json.JSONArray;

public interface ExamInfoView extends BaseView {

    void setUpAdapters();

    void setUpViews();

    void showExamInfo(JSONArray data);

}
