/*
 * Callbacks a NotificationModel uses to deliver parsed notification JSON or an error.
 */
package com.sydador.ai.ui.notification;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface NotificationModelListener extends BaseModelListener {

    void handleNotificationResponse(JSONObject jsonObject);
    void handleError();
}
