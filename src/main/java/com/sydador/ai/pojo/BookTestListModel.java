/*
 * Mutable holder for one bookable test entry. It keeps text details (name, id, time, schedule,
 * centre, session and message), slot data as a JSONArray, and two JSONObjects. Only the default
 * constructor exists, so every reference field starts null and every flag false until its setter
 * runs. The JSON getters return the stored references themselves, so a caller that edits them
 * changes this entry.
 */
package com.sydador.ai.pojo;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookTestListModel {

    /**
     * Starts false, like any unassigned boolean field. It changes only through setSlotAvailable,
     * whose name drops the field's "is" prefix.
     */
    private boolean isSlotAvailable;
    private JSONArray slotArray;
    private String session;
    private String testName;
    private String testId;
    private String testTime;
    private String slotData;
    private String testScedule;
    private String centerName;
    private String message;
    /**
     * Both flags start false explicitly and change only through their own setters; nothing in this
     * class ties either one to the slot fields.
     */
    private boolean bookingStatus = false;
    private boolean bookYourSlotClicked = false;
    private JSONObject viewWeekSceduleParams;
    private JSONObject locationJSON;


    public boolean isSlotAvailable() {
        return isSlotAvailable;
    }

    public void setSlotAvailable(boolean slotAvailable) {
        isSlotAvailable = slotAvailable;
    }

    /**
     * Returns the same JSONArray held here, not a copy, so caller edits change this entry's slot
     * data.
     */
    public JSONArray getSlotArray() {
        return slotArray;
    }

    public void setSlotArray(JSONArray slotArray) {
        this.slotArray = slotArray;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public String getSlotData() {
        return slotData;
    }

    public void setSlotData(String slotData) {
        this.slotData = slotData;
    }

    public String getTestScedule() {
        return testScedule;
    }

    public void setTestScedule(String testScedule) {
        this.testScedule = testScedule;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(boolean bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public boolean isBookYourSlotClicked() {
        return bookYourSlotClicked;
    }

    public void setBookYourSlotClicked(boolean bookYourSlotClicked) {
        this.bookYourSlotClicked = bookYourSlotClicked;
    }

    /**
     * Returns the stored JSONObject itself; the same sharing applies to getLocationJSON below.
     */
    public JSONObject getViewWeekSceduleParams() {
        return viewWeekSceduleParams;
    }

    public void setViewWeekSceduleParams(JSONObject viewWeekSceduleParams) {
        this.viewWeekSceduleParams = viewWeekSceduleParams;
    }

    public JSONObject getLocationJSON() {
        return locationJSON;
    }

    public void setLocationJSON(JSONObject locationJSON) {
        this.locationJSON = locationJSON;
    }
}
