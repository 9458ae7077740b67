/*
 * Callbacks HomeModel reports through: the logout result, parsed feedback and exam-zone JSON, a
 * dashboard signal that carries no data, and handleErrorResponse for read or parse failures.
 */
package com.sydador.ai.ui.main;

import com.sydador.ai.base.BaseModelListener;
import com.sydador.ai.pojo.apiresponse.LogoutResponseModel;

import org.json.JSONObject;

public interface HomeModelListener extends BaseModelListener{
    void handleLogoutResult(LogoutResponseModel logoutResponseModel);

    void handleBannerURLsResponse(JSONObject jsonObj);

    void handleErrorResponse();

    void handleSubmiResponse(JSONObject jsonObj);

    void handleExamZoneResponse(JSONObject jsonObject);

    void handleDashboardResponse();
}
