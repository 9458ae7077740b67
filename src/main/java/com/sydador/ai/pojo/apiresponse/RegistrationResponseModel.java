/*
 * Gson binds the three keys of the registration reply to these fields. registrationStatus is text,
 * so callers compare it as a string, and any key the reply omits gives null.
 */
package com.sydador.ai.pojo.apiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The registration answer: its status, the message to show and the new user's type.
 */
public class RegistrationResponseModel {

    @SerializedName("registrationStatus")
    @Expose
    private String registrationStatus;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userType")
    @Expose
    private String userType;

    public String getRegistrationStatus() {
        return registrationStatus;
    }

    public String getMessage() {
        return message;
    }

    /**
     * message is the only field with a setter, so a caller can replace the reply's text before
     * showing it.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserType() {
        return userType;
    }
}
