/*
 * Mutable record for one archive test: its name, ending-date text, total score, achieved score,
 * and whether it was taken. Scores are stored as strings, and TestListAdapter parses them with
 * Integer.parseInt only for taken tests, so a taken entry needs numeric values in both score
 * fields.
 */
package com.sydador.ai.ui.archieves.testlist;

public class TestListModel {

    public String name;
    public String endingDate;
    public String totalScore;
    public String yourScore;
    /**
     * Chooses which branch TestListAdapter uses, either the score bar or the take-test prompt.
     */
    public boolean testTaken;

    public TestListModel(String name, String endingDate, String totalScore, String yourScore, boolean testTaken) {
        this.name = name;
        this.endingDate = endingDate;
        this.totalScore = totalScore;
        this.yourScore = yourScore;
        this.testTaken = testTaken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndingDate() {
        return endingDate;
    }

    public void setEndingDate(String endingDate) {
        this.endingDate = endingDate;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getYourScore() {
        return yourScore;
    }

    public void setYourScore(String yourScore) {
        this.yourScore = yourScore;
    }

    public boolean isTestTaken() {
        return testTaken;
    }

    public void setTestTaken(boolean testTaken) {
        this.testTaken = testTaken;
    }
}
