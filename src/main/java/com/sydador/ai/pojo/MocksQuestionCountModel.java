/*
 * Describes one section's question-count option: its name, its minimum and maximum question
 * counts, and a selection flag.
 */
package com.sydador.ai.pojo;

public class MocksQuestionCountModel {

    /**
     * A string flag that starts as "F" on every new instance. The constructor does not set it, so
     * only setIsSelected changes it.
     */
    private String isSelected="F";

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public MocksQuestionCountModel(String sectionName, String minQues, String maxQues) {
        this.sectionName = sectionName;
        this.minQues = minQues;
        this.maxQues = maxQues;
    }

    private  String sectionName;
    /**
     * Kept as the strings passed in, with no parsing here.
     */
    private  String minQues;
    private  String maxQues;

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getMinQues() {
        return minQues;
    }

    public void setMinQues(String minQues) {
        this.minQues = minQues;
    }

    public String getMaxQues() {
        return maxQues;
    }

    public void setMaxQues(String maxQues) {
        this.maxQues = maxQues;
    }
}
