package com.sydador.ai.pojo.apirequest;

/**
 * Request body for authorising a user for a product category; Gson sends each field under its own name.
 */
public class SisAuthorizeRequest {
    private String userId, prodCat, isLoggedIn;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProdCat(String prodCat) {
        this.prodCat = prodCat;
    }

    public void setIsLoggedIn(String isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }
}
