/*
 * Gathers the seven feedback values as Strings through setters, with no getters and no checks, so
 * empty or null input is passed on exactly as given.
 */
package com.sydador.ai.pojo.apirequest;

/**
 * Request body for the app feedback form; Gson sends each field under its own name.
 */
public class FeedbackRequest {
    private String userId, appType, appVersion, feedbackDetail, feedbackType, rating, remarks;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setFeedbackDetail(String feedbackDetail) {
        this.feedbackDetail = feedbackDetail;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    /**
     * The rating is a String, so its scale and format are set by the caller, and nothing here
     * checks its range.
     */
    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
