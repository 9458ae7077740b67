/*
 * Gson fills this from the login reply, binding each field to the JSON key in its @SerializedName,
 * and getters expose the values with no setters. Every field carries @Expose, so all of them are
 * still read when Gson is set to skip fields without that annotation. A key missing from the reply
 * leaves its field null. Every value arrives as a String, including the day count, the video limit
 * and the two gate values, so callers must parse them or compare them as text.
 */
package com.sydador.ai.pojo.apiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The login answer: whether the credentials are valid, who the user is, where the app's server is, and the gates it sets.
 */
public class LoginResponseModel {

    @SerializedName("loginStatus")
    @Expose
    private String loginStatus;
    @SerializedName("userType")
    @Expose
    private String userType;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("baseUrl")
    @Expose
    private String baseUrl;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("prodCat")
    @Expose
    private String prodCat;
    /**
     * A count carried as text. A caller must parse it and handle null when the reply omits the
     * key.
     */
    @SerializedName("globalVideoOfflineDays")
    @Expose
    private String globalVideoOfflineDays;
    /**
     * Also text; parsing it fails on null or on a non-numeric value, so a caller should check
     * before using it as a limit.
     */
    @SerializedName("simultaneousVideoLimit")
    @Expose
    private String simultaneousVideoLimit;
    @SerializedName("webUrl")
    @Expose
    private String webUrl;
    @SerializedName("directory")
    @Expose
    private String directory;
    @SerializedName("underDevelopment")
    @Expose
    private String underDevelopment;
    /**
     * The JSON key is matched exactly as written here. The reply must spell it the same way, or
     * this field stays null.
     */
    @SerializedName("underMaintainance")
    @Expose
    private String underMaintainance;

    public String getLoginStatus() {
        return loginStatus;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserId() {
        return userId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getProdCat() {
        return prodCat;
    }

    public String getGlobalVideoOfflineDays() {
        return globalVideoOfflineDays;
    }

    public String getSimultaneousVideoLimit() {
        return simultaneousVideoLimit;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getDirectory() {
        return directory;
    }

    public String getUnderDevelopment() {
        return underDevelopment;
    }

    public String getUnderMaintainance() {
        return underMaintainance;
    }
}
