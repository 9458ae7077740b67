package com.sydador.ai.pojo.apirequest;

/**
 * Request body naming the user and product; Gson sends each field under its own name.
 */
public class LogoutRequest {
    private String userId, prodId, prodCat;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setProdCat(String prodCat) {
        this.prodCat = prodCat;
    }
}
