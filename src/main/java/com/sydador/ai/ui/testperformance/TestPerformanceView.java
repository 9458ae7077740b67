/*
 * Screen operations the presenter calls: setting up the pager, showing ranking or question JSON,
 * and refreshOtherFragment after a bookmark change.
 */
package com.sydador.ai.ui.testperformance;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface TestPerformanceView extends BaseView {
    void setUpViewPager();

    void setUpRecyclerView(JSONObject object);

    void setUpQuestion(JSONObject object);

    void refreshOtherFragment();
}
