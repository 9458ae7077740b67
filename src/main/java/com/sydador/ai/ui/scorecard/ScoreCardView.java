/*
 * Callbacks through which ScoreCardPresenter hands JSON responses and refresh requests to a
 * score-card screen, one setup method per result kind.
 */
package com.sydador.ai.ui.scorecard;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface ScoreCardView extends BaseView {

    void setUpViewPager(JSONObject response);
    void setupScoreCardView(JSONObject response);
    void setUpSolutionView(JSONObject response);
    void setUpAccuracyView(JSONObject response);
    void setUpBookMarksView(JSONObject response);
    void refreshOtherFragment();

    void setUpViewPager();
}
