/*
 * Holds one stored notification: its id, name, read flag, creation time and owning user, each as a
 * string. It is filled and read through setters and getters, which do no checking or conversion.
 */
package com.sydador.ai.pojo;

/**
 * One stored notification: a row of the notifications table.
 */
public class NotificationModel {
    private String notificationId;
    private String name;
    /**
     * The read flag is text, not a boolean, so callers must compare it to the stored value.
     */
    private String isRead;
    private String createdOn;
    private String userId;

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
