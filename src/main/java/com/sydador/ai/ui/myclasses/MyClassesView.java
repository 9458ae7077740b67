/*
 * Screen operations the presenter calls, on top of those that BaseView provides.
 */
package com.sydador.ai.ui.myclasses;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface MyClassesView extends BaseView {
    void setUpViews();

    void setUpAdapters();

    void setUpMyClasseButtons(JSONObject jsonObject);
}
