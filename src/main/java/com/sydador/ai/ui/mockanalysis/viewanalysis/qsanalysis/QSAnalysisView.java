package com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

/**
 * View of the question-analysis screens: the tabbed question list, the score card of an attempt
 * and the solution of one question, each handed over as the server's JSON.
 */
public interface QSAnalysisView extends BaseView {

    void setUpViewPager(JSONObject response);

    void setUpScoreCard(JSONObject response);

    void setUpSolution(JSONObject response);
}
