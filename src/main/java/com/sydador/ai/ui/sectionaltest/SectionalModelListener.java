/*
 * Callbacks through which a model delivers a sectional test response, a reset response, or an
 * error.
 */
package com.sydador.ai.ui.sectionaltest;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface SectionalModelListener extends BaseModelListener {
    void handleSectionalTestResponse(JSONObject jsonObject);

    void handleError();

    void handleResetSectionalTestResponse(JSONObject jsonObject);
}
