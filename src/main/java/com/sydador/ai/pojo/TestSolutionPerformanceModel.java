/*
 * Groups a section's name, bookmark status, overall accuracy, and correct and incorrect response
 * counts and marks as private Strings.
 */
package com.sydador.ai.pojo;

public class TestSolutionPerformanceModel {
    private String bookmarkStatus;
    private String sectionName;
    private String overallAccuracy;

    private String marksCorrectResponse;
    private String noOfCorrectResponse;
    private String  noOfIncorrectResponse;
    private String marksIncorrectResponse;




}
