/*
 * Screen operations the presenter calls to set up the screen and to show the fetched compass data.
 */
package com.sydador.ai.ui.managementcampus;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface ManagementcampusView extends BaseView {

    void setUpViews();

    void setUpCompassView(JSONObject jsonObject);

    void setUpAdapter();
}
