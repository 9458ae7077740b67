/*
 * Carries both the login fields and the recovery fields in one object. A call sets only the ones
 * it needs, and the rest stay null. username and userName are separate fields, so setting one
 * never fills the other. The location is held as latitude and longitude text.
 */
package com.sydador.ai.pojo.apirequest;

/**
 * Request body for login and the forgot-username/password calls; Gson sends each field under its own name.
 */
public class LoginRequest {
    private String username, password, rememberMe, latitude, longitude, userEmail, userName;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRememberMe(String rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
