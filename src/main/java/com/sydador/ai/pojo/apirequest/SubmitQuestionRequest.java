/*
 * Mutable parameter holder for submitting answers to questions. It identifies the user, product,
 * product category, question set and module, and carries timing and count strings, seven
 * separately named opt fields, ai and dl. Each value is a string set through its own setter with
 * no validation, so numeric-looking values such as quesCnt or perQuesTime stay as text. Only
 * deviceType has a default.
 */
package com.sydador.ai.pojo.apirequest;

public class SubmitQuestionRequest {
    /**
     * The seven opt fields are fixed, individually named members rather than a collection, so the
     * holder carries exactly these seven. Adding another means a new field with its own getter and
     * setter. All of them start null.
     */
    private String userId,prodId,prodCat,qsetId,perQuesTime,quesCnt,ai,dl,moduleName,opt760177,opt760178,opt760179,opt760180,
            opt760181,opt760182,opt760183;
    /**
     * Starts as "Android" on every instance until setDeviceType replaces it.
     */
    private String deviceType="Android";

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Each opt accessor pair reads or writes only its own field; setting one leaves the other six
     * untouched.
     */
    public String getOpt760177() {
        return opt760177;
    }

    public void setOpt760177(String opt760177) {
        this.opt760177 = opt760177;
    }

    public String getOpt760178() {
        return opt760178;
    }

    public void setOpt760178(String opt760178) {
        this.opt760178 = opt760178;
    }

    public String getOpt760179() {
        return opt760179;
    }

    public void setOpt760179(String opt760179) {
        this.opt760179 = opt760179;
    }

    public String getOpt760180() {
        return opt760180;
    }

    public void setOpt760180(String opt760180) {
        this.opt760180 = opt760180;
    }

    public String getOpt760181() {
        return opt760181;
    }

    public void setOpt760181(String opt760181) {
        this.opt760181 = opt760181;
    }

    public String getOpt760182() {
        return opt760182;
    }

    public void setOpt760182(String opt760182) {
        this.opt760182 = opt760182;
    }

    public String getOpt760183() {
        return opt760183;
    }

    public void setOpt760183(String opt760183) {
        this.opt760183 = opt760183;
    }

    public String getAi() {
        return ai;
    }

    public void setAi(String ai) {
        this.ai = ai;
    }

    public String getPerQuesTime() {
        return perQuesTime;
    }

    public void setPerQuesTime(String perQuesTime) {
        this.perQuesTime = perQuesTime;
    }

    public String getQuesCnt() {
        return quesCnt;
    }

    public void setQuesCnt(String quesCnt) {
        this.quesCnt = quesCnt;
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

    public String getQsetId() {
        return qsetId;
    }

    public void setQsetId(String qsetId) {
        this.qsetId = qsetId;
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
