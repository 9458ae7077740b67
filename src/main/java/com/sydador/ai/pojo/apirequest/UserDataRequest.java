package com.sydador.ai.pojo.apirequest;

/**
 * Request body for reading the user's profile; Gson sends each field under its own name.
 */
public class UserDataRequest {
    private String userId, username, password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
