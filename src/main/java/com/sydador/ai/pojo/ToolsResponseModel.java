package com.sydador.ai.pojo;

import org.json.JSONObject;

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

    /** The row's "name" (a tool of the tools list), or "" when it has none. */
    public String getName() {
        try {
            return new JSONObject(json).optString("name");
        } catch (Exception e) {
            return "";
        }
    }
}
