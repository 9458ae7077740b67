/*
 * Screen operations the presenter invokes: title setup, pager setup and showing the papers JSON.
 */
package com.sydador.ai.ui.prevyearpapers;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface PreYPView extends BaseView {
    void setUpViews();

    void setUpViewPager();

    void showPYPaper(JSONObject jsonObject);

}
