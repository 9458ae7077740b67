/*
 * Screen updates the presenter triggers when a result or reset reply arrives.
 */
package com.sydador.ai.ui.sectionaltest;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface SectionalTestView extends BaseView {
    void setUpViewPager(JSONObject jsonObject);
    void updateDataSet();


}
