package com.sydador.ai.pojo;

/**
 * One toolkit row of the diagnostic-test analysis list, kept as its raw JSON text.
 */
public class ToolsResponseModel {
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
