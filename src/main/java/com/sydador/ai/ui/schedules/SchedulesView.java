/*
 * Screen contract for the schedule list: setup steps, plus rendering of the raw JSON response.
 */
package com.sydador.ai.ui.schedules;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface SchedulesView extends BaseView {
    void setUpViews();
    void setUpAdapters();
    void showSchedules(JSONObject object);
}
