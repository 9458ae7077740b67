package com.sydador.ai.ui.amicusbot;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

/**
 * The Interface, which provides callback methods to the {@link AmicusBOT} activity.
 */
public interface AmicusView extends BaseView {

    void setUpData(JSONObject responseData);
    void setUpAdapter();
}
