/*
 * Screen contract the presenter drives to build pages and apply loaded notification data.
 */
package com.sydador.ai.ui.notification;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface NotificationView extends BaseView {

    void setUpViewPager();
    void setUpData(JSONObject jsonObject);
}
