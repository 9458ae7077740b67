/*
 * Callbacks through which ViewUserPersonalDetailsModel delivers parsed responses and errors to the
 * screen.
 */
package com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail;

import com.sydador.ai.base.BaseModelListener;
import com.sydador.ai.pojo.apiresponse.userprofiledata.UserProfileDataResponse;

import org.json.JSONObject;

public interface ViewUserPersonalDetailsModelListener extends BaseModelListener {
    void handleUserData(UserProfileDataResponse response);

    void handleServices(JSONObject response);

    void handleUpdateProfileResponse(JSONObject jsonObject);

    /**
     * The model sends 1 after a successful refresh, 0 for a failed one, and 2 when a profile or
     * upload response cannot be parsed.
     */
    void handleError(int type);

    void handleError(String message);

    void handleEnrollData(JSONObject jsonObject);
}
