package com.sydador.ai.pojo;

/**
 * One row of the strength form: a group header (only its name), or a module with the user's
 * choice, "S" (strength) or "W" (needs work), and the display parameter it stands for.
 */
public class UpdateSterngthListModel {
    private String headerName;
    private boolean isHeader;
    private String modId;
    private String userValue;
    private String modName;
    private String topicId;
    private String paramName;

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getModId() {
        return modId;
    }

    public void setModId(String modId) {
        this.modId = modId;
    }

    public String getUserValue() {
        return userValue;
    }

    public void setUserValue(String userValue) {
        this.userValue = userValue;
    }

    public String getModName() {
        return modName;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
}
