/*
 * Holds seven String values that are set one at a time. They include the device location as
 * latitude and longitude text, and isLoggedIn as text rather than a boolean. Any field that is not
 * set stays null.
 */
package com.sydador.ai.pojo.apirequest;

/**
 * Request body for the home-page and refresh calls; prodDirect also picks the path.
 */
public class ProdIdUserIdRequest {
    private String userId, prodId, prodCat, isLoggedIn, prodDirect, latitude, longitude;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setProdCat(String prodCat) {
        this.prodCat = prodCat;
    }

    public void setIsLoggedIn(String isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    /**
     * This is the only getter in the class, so prodDirect is the one value a caller can read back
     * from a built request.
     */
    public String getProdDirect() {
        return prodDirect;
    }

    public void setProdDirect(String prodDirect) {
        this.prodDirect = prodDirect;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
