package com.sydador.ai.pojo.apiresponse.userprofiledata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The profile answer; its data holds the user's details.
 */
public class UserProfileDataResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
