/*
 * Callback through which the model delivers parsed compendium JSON.
 */
package com.sydador.ai.ui.compendium;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface CompendiumModelListener extends BaseModelListener {
  void handleCompendiumData(JSONObject data);
}
