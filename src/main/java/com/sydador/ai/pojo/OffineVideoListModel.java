/*
 * Carries every column of an offline-video row as a String; setters fill it one field at a time
 * and getters read it back, with no parsing, checking or defaults, so any column never set stays
 * null. Values that look numeric or boolean, such as percentage, spaceRequired, expiryTime and
 * isComplete, are held as text, and a caller that computes with them must parse them and handle
 * null or malformed input itself.
 */
package com.sydador.ai.pojo;

/**
 * One downloaded (offline) video: a row of the offline_video table.
 */
public class OffineVideoListModel {
    private String id;
    private String name;
    private String courseName;
    private String randomKey;
    private String fileAddress;
    /**
     * Kept as plain text rather than a date type, so its format is whatever the caller stored, and
     * any comparison with the current time must first parse it.
     */
    private String expiryTime;
    private String key;
    private String ivKey;
    private String createdOn;
    /**
     * Text, not a boolean: a check on it must compare strings, and a row whose value was never set
     * gives null, not false.
     */
    private String isComplete;
    private String userId;
    /**
     * Also text; arithmetic on it needs a parse first, which fails on null or on a value such as
     * "" that is not a number.
     */
    private String percentage;
    private String url;
    private String downloaded;
    private String spaceRequired;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIvKey() {
        return ivKey;
    }

    public void setIvKey(String ivKey) {
        this.ivKey = ivKey;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDownloaded(String downloaded) {
        this.downloaded = downloaded;
    }

    public String getSpaceRequired() {
        return spaceRequired;
    }

    public void setSpaceRequired(String spaceRequired) {
        this.spaceRequired = spaceRequired;
    }
}
