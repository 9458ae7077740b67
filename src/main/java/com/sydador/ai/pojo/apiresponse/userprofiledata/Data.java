/*
 * Gson fills the five profile fields from the object under data in the profile reply. There are no
 * setters, and any key the reply omits stays null. Code that joins firstName, middleName and
 * lastName must therefore allow for any of them being null. lastLoginDate is text and is not
 * parsed here.
 */
package com.sydador.ai.pojo.apiresponse.userprofiledata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's profile details in the profile answer.
 */
public class Data {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("lastLoginDate")
    @Expose
    private String lastLoginDate;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getUsername() {
        return username;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }
}
