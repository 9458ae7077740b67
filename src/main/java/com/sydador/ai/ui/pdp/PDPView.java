/*
 * The screen-side contract the presenter drives: view setup, adapter setup and display of parsed
 * replies.
 */
package com.sydador.ai.ui.pdp;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface PDPView extends BaseView {

    void showEbooks(JSONObject jsonObject);

    void setUpViews();

    void setUpAdapters();

}
