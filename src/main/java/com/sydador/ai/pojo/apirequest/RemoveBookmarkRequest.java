package com.sydador.ai.pojo.apirequest;

/**
 * Request body for removing a bookmarked question; Gson sends each field under its own name.
 */
public class RemoveBookmarkRequest {
    private String userId, questionId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
