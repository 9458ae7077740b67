/*
 * Holds one test entry as String fields: level, link, name, status, qset id and module name. Each
 * field also has a getter and a setter.
 */
package com.sydador.ai.pojo;

public class QuantitativeAptitudeTestTypeModel {
    /**
     * The fields are public, so callers can read and write them directly without the accessors.
     */
    public String testLevel;
    public String link;
    public String name;
    public String status;
    public String qsetId;
    /**
     * The constructor does not set this field, so it stays null until setModuleName is called.
     */
    public String moduleName;

    /**
     * Sets five of the six fields. All five are Strings, so arguments passed in the wrong order
     * compile without error.
     */
    public QuantitativeAptitudeTestTypeModel(String testLevel, String link, String name, String status, String qsetId) {
        this.testLevel = testLevel;
        this.link = link;
        this.name = name;
        this.status = status;
        this.qsetId = qsetId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getQsetId() {
        return qsetId;
    }

    public void setQsetId(String qsetId) {
        this.qsetId = qsetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTestLevel() {
        return testLevel;
    }

    public void setTestLevel(String testLevel) {
        this.testLevel = testLevel;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }


}
