/*
 * Screen operations the presenter calls to render mock-analysis JSON and prepare the adapters.
 */
package com.sydador.ai.ui.mockanalysis;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface MockAnalysisView extends BaseView {

    void setUpContent(JSONObject responseDetails);

    void setUpMockAnswers(JSONObject responseDetails);

    void setUpAdapters();
}
