/*
 * Callbacks the presenter uses to build the banner adapter and show fetched data.
 */
package com.sydador.ai.ui.updatedetail;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface UpdateDetailView extends BaseView {
    void setUpAdapter();

    void setUpData(JSONObject response);
}
