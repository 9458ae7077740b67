package com.sydador.ai.pojo;

/**
 * One subject or module of a test list: its key and the JSON value under it.
 */
public class TopicTestSubjectOrderListModel {
    private String key;
    private String value;

    public TopicTestSubjectOrderListModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
