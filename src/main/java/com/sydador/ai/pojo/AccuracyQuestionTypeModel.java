/*
 * Pairs a score string with a question type string, both set in the constructor and later read or
 * replaced through getters and setters, with no parsing or checks.
 */
package com.sydador.ai.pojo;

public class AccuracyQuestionTypeModel {

    private String score;
    private String quesType;

    public AccuracyQuestionTypeModel(String score, String quesType) {
        this.score = score;
        this.quesType = quesType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getQuesType() {
        return quesType;
    }

    public void setQuesType(String quesType) {
        this.quesType = quesType;
    }

}
