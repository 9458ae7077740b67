/*
 * Screen operations the presenter drives: view and adapter setup, banner setup, showing each kind
 * of JSON reply and PDF download.
 */
package com.sydador.ai.ui.tools;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface ToolsView extends BaseView {
    void setUpViews();

    void setUpAdapters();

    void showTools(JSONObject json);

    void setUpBanner();

    void showProfileZone(JSONObject json);

    void showExamZoneResponse(JSONObject json);

    void downloadPDFFile();
}
