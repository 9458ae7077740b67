package com.sydador.ai.pojo.apirequest;

/**
 * Request body naming the user and product category; Gson sends each field under its own name.
 */
public class ProdCatUserIdRequest {
    private String prodCat, userId;

    public void setProdCat(String prodCat) {
        this.prodCat = prodCat;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
