/*
 * Describes one section with an id, an option count and a name. All three are strings, set by the
 * constructor and replaceable through setters.
 */
package com.sydador.ai.pojo;

public class MockSolutionSectionModel {

    private String sectionId;
    /**
     * The option count is kept as text, so a caller needing a number must parse it and handle a
     * null or non-numeric value.
     */
    private String noOfOption;

    private String sectionName;

    public MockSolutionSectionModel(String sectionId, String noOfOption, String sectionName) {
        this.sectionId = sectionId;
        this.noOfOption = noOfOption;
        this.sectionName = sectionName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getNoOfOption() {
        return noOfOption;
    }

    public void setNoOfOption(String noOfOption) {
        this.noOfOption = noOfOption;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

}
