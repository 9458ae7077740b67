/*
 * Callbacks the ranking presenter uses to build the pager and to hand parsed JSON responses to the
 * screen.
 */
package com.sydador.ai.ui.ranking;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface RankinView extends BaseView {
    void setUpRecyclerView(JSONObject object);

    void setUpViewPager();

    void setUpGameQuestion(JSONObject jsonObject);

    void setUpVocabNinjaRecyclerView(JSONObject jsonObject);

    void setUpLegalNingaRecyclerView(JSONObject jsonObject);
}
