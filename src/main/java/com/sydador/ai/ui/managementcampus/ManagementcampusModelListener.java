/*
 * Callbacks through which ManagementcampusModel hands its owner either the parsed response or an
 * error message.
 */
package com.sydador.ai.ui.managementcampus;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface ManagementcampusModelListener extends BaseModelListener {
    void handleManagementCompassResponse(JSONObject jsonObject);

    void handleError(String message);
}
