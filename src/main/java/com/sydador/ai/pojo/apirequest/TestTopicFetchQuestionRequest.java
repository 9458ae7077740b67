/*
 * Mutable holder for the parameters of a request that fetches questions for a test topic: user,
 * product, product category, question set id, qset, dl, olQ and module name. All eight start null
 * and are set one by one through setters, without checks. qsetId and qset are separate fields, so
 * setting one leaves the other unchanged.
 */
package com.sydador.ai.pojo.apirequest;

public class TestTopicFetchQuestionRequest {
    private String userId,prodId,qsetId,prodCat,qset,dl,olQ,moduleName;

    /**
     * The one preset value, "Android", kept until setDeviceType changes it.
     */
    private String deviceType="Android";

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getQsetId() {
        return qsetId;
    }

    public void setQsetId(String qsetId) {
        this.qsetId = qsetId;
    }

    public String getQset() {
        return qset;
    }

    public void setQset(String qset) {
        this.qset = qset;
    }

    public String getDl() {
        return dl;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getOlQ() {
        return olQ;
    }

    public void setOlQ(String olQ) {
        this.olQ = olQ;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProdCat() {
        return prodCat;
    }

    public void setProdCat(String prodCat) {
        this.prodCat = prodCat;
    }

}
