package com.sydador.ai.pojo;

/**
 * One test row of a chapter, prelim, practice or weekly test list: its key (the test's name),
 * its value (the row's JSON) and its status (e.g. GIVEN / NOT GIVEN).
 */
public class ChapterTestModel {
    private String key;
    private String value;
    private String status;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
