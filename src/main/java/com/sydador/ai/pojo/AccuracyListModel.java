/*
 * Holds one section's accuracy figures as seven strings. The constructor sets all of them at once,
 * and the getters and setters then read or replace them one at a time. No value is parsed or
 * checked, so numbers arrive as already formatted text, and a null passes through unchanged.
 */
package com.sydador.ai.pojo;

public class AccuracyListModel {

    /**
     * Scores and counts are kept as text rather than numbers, so any arithmetic needs the caller
     * to parse them first.
     */
    private String scoredMarks;
    private String totalAttemptedRatio;
    private String marksCorrectResponse;
    private String sectionName;
    private String noOfCorrectResponse;
    private String noOfIncorrectResponse;

    private String marksIncorrectResponse;

    /**
     * All seven parameters are Strings, so arguments passed in the wrong order still compile. The
     * order matches the field declarations: sectionName is fourth, and marksIncorrectResponse
     * comes last after noOfIncorrectResponse.
     */
    public AccuracyListModel(String scoredMarks, String totalAttemptedRatio, String marksCorrectResponse, String sectionName, String noOfCorrectResponse, String noOfIncorrectResponse, String marksIncorrectResponse) {
        this.scoredMarks = scoredMarks;
        this.totalAttemptedRatio = totalAttemptedRatio;
        this.marksCorrectResponse = marksCorrectResponse;
        this.sectionName = sectionName;
        this.noOfCorrectResponse = noOfCorrectResponse;

        this.noOfIncorrectResponse = noOfIncorrectResponse;
        this.marksIncorrectResponse = marksIncorrectResponse;
    }


    public String getScoredMarks() {
        return scoredMarks;
    }

    public void setScoredMarks(String scoredMarks) {
        this.scoredMarks = scoredMarks;
    }

    public String getTotalAttemptedRatio() {
        return totalAttemptedRatio;
    }

    public void setTotalAttemptedRatio(String totalAttemptedRatio) {
        this.totalAttemptedRatio = totalAttemptedRatio;
    }

    public String getMarksCorrectResponse() {
        return marksCorrectResponse;
    }

    public void setMarksCorrectResponse(String marksCorrectResponse) {
        this.marksCorrectResponse = marksCorrectResponse;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getNoOfCorrectResponse() {
        return noOfCorrectResponse;
    }

    public void setNoOfCorrectResponse(String noOfCorrectResponse) {
        this.noOfCorrectResponse = noOfCorrectResponse;
    }

    public String getNoOfIncorrectResponse() {
        return noOfIncorrectResponse;
    }

    public void setNoOfIncorrectResponse(String noOfIncorrectResponse) {
        this.noOfIncorrectResponse = noOfIncorrectResponse;
    }

    public String getMarksIncorrectResponse() {
        return marksIncorrectResponse;
    }

    public void setMarksIncorrectResponse(String marksIncorrectResponse) {
        this.marksIncorrectResponse = marksIncorrectResponse;
    }

}
