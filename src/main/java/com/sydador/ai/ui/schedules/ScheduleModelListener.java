/*
 * Callback that ScheduleModel uses to deliver the parsed schedule response, alongside the base
 * error callbacks.
 */
package com.sydador.ai.ui.schedules;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface ScheduleModelListener extends BaseModelListener {

    void handleSchedulesResponse(JSONObject responseObject);
}
