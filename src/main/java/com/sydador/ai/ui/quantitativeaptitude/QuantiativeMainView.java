/*
 * Screen contract the presenter drives: it displays topic JSON and prepares list adapters.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface QuantiativeMainView extends BaseView {

    void showData(JSONObject jsonObject);
    void setUpAdapters();
}
