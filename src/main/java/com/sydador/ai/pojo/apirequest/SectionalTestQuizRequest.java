/*
 * Plain mutable holder for the parameters of a sectional test quiz request: user, product, product
 * category and three question set id fields, plus a device type. Every field starts null except
 * deviceType, so callers set only what a request needs, and nothing checks that the three id
 * fields agree with one another.
 */
package com.sydador.ai.pojo.apirequest;

public class SectionalTestQuizRequest {
    private String userId,prodId,prodCat,qsetId,qsetIdOrURL,encodedQsetId;
    /**
     * Defaults to "Android" on every new instance; setDeviceType can replace it, null included.
     */
    private String deviceType="Android";
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getProdCat() {
        return prodCat;
    }

    public void setProdCat(String prodCat) {
        this.prodCat = prodCat;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getQsetId() {
        return qsetId;
    }

    public void setQsetId(String qsetId) {
        this.qsetId = qsetId;
    }

    public String getQsetIdOrURL() {
        return qsetIdOrURL;
    }

    public void setQsetIdOrURL(String qsetIdOrURL) {
        this.qsetIdOrURL = qsetIdOrURL;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEncodedQsetId() {
        return encodedQsetId;
    }

    public void setEncodedQsetId(String encodedQsetId) {
        this.encodedQsetId = encodedQsetId;
    }

}
