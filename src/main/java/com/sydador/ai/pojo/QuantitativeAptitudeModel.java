package com.sydador.ai.pojo;

/**
 * One quantitative-aptitude test row: its name, its type (complete / close / open) and the three
 * level values (Basic, Advance, Expert) shown as progress bars.
 */
public class QuantitativeAptitudeModel {
    private String testName;
    private String testType;
    private String value1;
    private String value2;
    private String value3;

    public String getTestName() {
        return testName;
    }

    public String getTestType() {
        return testType;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }
}
