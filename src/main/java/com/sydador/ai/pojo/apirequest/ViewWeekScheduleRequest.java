/*
 * Holds the nine schedule-request values as Strings, each filled by its own setter, with no
 * getters. Any field that is not set stays null.
 */
package com.sydador.ai.pojo.apirequest;

/**
 * Request body for a week's schedule; Gson sends each field under its own name.
 */
public class ViewWeekScheduleRequest {
    private String userId, prodId, loc_id, pd, type, s_date, e_date, s_jdate, e_jdate;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setLoc_id(String loc_id) {
        this.loc_id = loc_id;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * s_date, e_date, s_jdate and e_jdate are four independent text fields. Nothing here parses
     * them or checks any order between them, so their format is set by the caller.
     */
    public void setS_date(String s_date) {
        this.s_date = s_date;
    }

    public void setE_date(String e_date) {
        this.e_date = e_date;
    }

    public void setS_jdate(String s_jdate) {
        this.s_jdate = s_jdate;
    }

    public void setE_jdate(String e_jdate) {
        this.e_jdate = e_jdate;
    }
}
