/*
 * Callbacks the model uses to return parsed responses and errors to the presenter.
 */
package com.sydador.ai.ui.myclasses;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface MyClassesModelListener extends BaseModelListener {
    void handleMyClassesButtonresponse(JSONObject jsonObject);

    public void handleError();
}
