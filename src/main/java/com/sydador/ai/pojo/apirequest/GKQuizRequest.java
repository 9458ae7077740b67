/*
 * Holds the eight quiz-call values, all Strings set one at a time. seqNo and success are text as
 * well, so any number or flag must be formatted by the caller before it is set. Unset fields stay
 * null.
 */
package com.sydador.ai.pojo.apirequest;

/**
 * Request body for the GK quiz calls; Gson sends each field under its own name.
 */
public class GKQuizRequest {
    private String userId, prodId, prodCat, qsetId, seqNo, success, test, typ;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setProdCat(String prodCat) {
        this.prodCat = prodCat;
    }

    public void setQsetId(String qsetId) {
        this.qsetId = qsetId;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }
}
