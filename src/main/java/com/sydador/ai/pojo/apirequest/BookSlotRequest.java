/*
 * Collects the eight slot-booking values, all Strings, through setters only. The class has no
 * getters and nothing in it reads the values back. No value is checked, and any field left unset
 * stays null.
 */
package com.sydador.ai.pojo.apirequest;

/**
 * Request body for booking a test slot; Gson sends each field under its own name.
 */
public class BookSlotRequest {
    private String userId, prodId, completed, date, loc_id, pd, sp_id, type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLoc_id(String loc_id) {
        this.loc_id = loc_id;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public void setSp_id(String sp_id) {
        this.sp_id = sp_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
