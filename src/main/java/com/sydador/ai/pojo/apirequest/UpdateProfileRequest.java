/*
 * Holds the nine profile-update values as Strings set through setters. There are no getters and no
 * checks here, so the email, date-of-birth and mobile formats are whatever the caller supplies.
 * Unset fields stay null.
 */
package com.sydador.ai.pojo.apirequest;

/**
 * Request body for updating the user's profile; Gson sends each field under its own name.
 */
public class UpdateProfileRequest {
    private String userId, name, email, dob, gender, mobile, familyStatus, password, oldPassword;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setFamilyStatus(String familyStatus) {
        this.familyStatus = familyStatus;
    }

    /**
     * password and oldPassword are separate fields. Setting one never touches the other, and
     * either may be left unset, in which case it stays null.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
