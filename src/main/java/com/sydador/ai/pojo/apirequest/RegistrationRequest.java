package com.sydador.ai.pojo.apirequest;

/**
 * Request body for registering a new user: the sign-up form's details; Gson sends each field under
 * its own name.
 */
public class RegistrationRequest {
    private String fullName, email, mobileNumber, dob, gender, userType;

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
