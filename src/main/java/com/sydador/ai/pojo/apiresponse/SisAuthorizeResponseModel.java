/*
 * Holds the result of the authorise call as built by Gson from nine keys of the reply, each in a
 * String field bound by its @SerializedName and returned by a getter. There are no setters, so the
 * class itself never changes the values after parsing. Flags such as testGym, demoFlag and
 * ASPuserFlag are strings, so tests on them compare text, and any key absent from the reply gives
 * null.
 */
package com.sydador.ai.pojo.apiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer authorising a user for a product category, with the product settings it unlocks.
 */
public class SisAuthorizeResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("prodId")
    @Expose
    private String prodId;
    @SerializedName("testGym")
    @Expose
    private String testGym;
    @SerializedName("serviceLocation")
    @Expose
    private String serviceLocation;
    @SerializedName("demoFlag")
    @Expose
    private String demoFlag;
    @SerializedName("prodType")
    @Expose
    private String prodType;
    @SerializedName("directory")
    @Expose
    private String directory;
    /**
     * The key and the field keep the same mixed capitalisation. Gson matches the key exactly, so a
     * reply spelled differently leaves this null.
     */
    @SerializedName("ASPuserFlag")
    @Expose
    private String ASPuserFlag;
    @SerializedName("homeUrl")
    @Expose
    private String homeUrl;

    public String getStatus() {
        return status;
    }

    public String getProdId() {
        return prodId;
    }

    public String getTestGym() {
        return testGym;
    }

    public String getServiceLocation() {
        return serviceLocation;
    }

    public String getDemoFlag() {
        return demoFlag;
    }

    public String getProdType() {
        return prodType;
    }

    public String getDirectory() {
        return directory;
    }

    public String getASPuserFlag() {
        return ASPuserFlag;
    }

    public String getHomeUrl() {
        return homeUrl;
    }
}
