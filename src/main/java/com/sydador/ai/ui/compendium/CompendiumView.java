/*
 * Screen callbacks the presenter drives to build the views, banner, adapters and list.
 */
package com.sydador.ai.ui.compendium;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface CompendiumView extends BaseView {
  void setUpViews();

  void setUpBanner();

  void setUpAdapters();

  void setUpList(JSONObject object);
}
