/*
 * Mutable parameter holder for a sectional test request: user, product, question set and product
 * category ids, three test-gym strings and a device type. All are strings with no validation and
 * no default apart from deviceType. Callers fill the holder through setters and read it back
 * through getters, and any field left unset stays null.
 */
package com.sydador.ai.pojo.apirequest;

public class SectionalTestRequest {
    /**
     * The setter for CatActualtestGym can assign without "this." because its parameter,
     * catActualtestGym, differs from the field in the case of its first letter.
     */
    private String userId,prodId,qsetId,prodCat,testGymClassic,testGym,CatActualtestGym;
    /**
     * Preset to "Android"; it is the only field that is not null on a new instance.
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

    public String getProdCat() {
        return prodCat;
    }

    public void setProdCat(String prodCat) {
        this.prodCat = prodCat;
    }

    public String getTestGymClassic() {
        return testGymClassic;
    }

    public void setTestGymClassic(String testGymClassic) {
        this.testGymClassic = testGymClassic;
    }

    public String getTestGym() {
        return testGym;
    }

    public void setTestGym(String testGym) {
        this.testGym = testGym;
    }

    public String getCatActualtestGym() {
        return CatActualtestGym;
    }

    public void setCatActualtestGym(String catActualtestGym) {
        CatActualtestGym = catActualtestGym;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

}
