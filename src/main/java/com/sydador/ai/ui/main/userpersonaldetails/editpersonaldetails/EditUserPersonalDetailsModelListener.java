/*
 * Callbacks through which the model reports results to the presenter: a parsed update response,
 * errors with or without a message, and profile or enrollment data.
 */
package com.sydador.ai.ui.main.userpersonaldetails.editpersonaldetails;

import com.sydador.ai.base.BaseModelListener;
import com.sydador.ai.pojo.apiresponse.userprofiledata.UserProfileDataResponse;

import org.json.JSONObject;

public interface EditUserPersonalDetailsModelListener extends BaseModelListener {
    void handleError(String message);

    void handleUserData(UserProfileDataResponse response);

    void handleEnrollData(JSONObject jsonObject);

    void handleUpdateProfileResponse(JSONObject response);

    void handleError();
}
