/*
 * Score screen contract: adds setUpRecyclerView, which receives the reply's data object.
 */
package com.sydador.ai.ui.topictest.viewscorewithquestion;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface FinalQuizScoreView extends BaseView {
    void setUpRecyclerView(JSONObject response);
}
