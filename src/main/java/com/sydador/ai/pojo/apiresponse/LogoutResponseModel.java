/*
 * Maps a logout reply's logoutStatus and userId keys onto two strings through Gson; either stays
 * null when its key is absent, and neither is checked when set.
 */
package com.sydador.ai.pojo.apiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutResponseModel {

    @SerializedName("logoutStatus")
    @Expose
    private String logoutStatus;
    @SerializedName("userId")
    @Expose
    private String userId;

    public String getLogoutStatus() {
        return logoutStatus;
    }

    public void setLogoutStatus(String logoutStatus) {
        this.logoutStatus = logoutStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
