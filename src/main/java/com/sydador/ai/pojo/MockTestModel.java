/*
 * Carries one mock test's listing data (id, description, link, sid, qset, test date and an
 * availability flag) plus three upload-result strings, all as plain fields behind accessors. The
 * constructor fills the eight listing fields. The three upload fields start null and are set only
 * afterwards, through their setters.
 */
package com.sydador.ai.pojo;

public class MockTestModel {

    /**
     * Set only by setUploadRespoStats. It stays null until then, because the constructor touches
     * neither this field nor the two below.
     */
    private String uploadRespoStats;
    private  String responName;
    private String uploadResponseURL;



    public String getUploadRespoStats() {
        return uploadRespoStats;
    }

    public void setUploadRespoStats(String uploadRespoStats) {
        this.uploadRespoStats = uploadRespoStats;
    }

    public String getResponName() {
        return responName;
    }

    public void setResponName(String responName) {
        this.responName = responName;
    }

    public String getUploadResponseURL() {
        return uploadResponseURL;
    }

    public void setUploadResponseURL(String uploadResponseURL) {
        this.uploadResponseURL = uploadResponseURL;

    }



    private String id;
    private String description;
    private String mock;
    private String url;
    private String sid;
    private String qset;
    /**
     * Kept as the raw string passed in; nothing here parses or checks its format.
     */
    private String dateOfTest;
    /**
     * Holds whatever the constructor receives. Java bean naming gives it the accessors
     * isTestAvailable and setTestAvailable.
     */
    private boolean isTestAvailable;

    /**
     * Argument order must match this parameter list exactly: the first seven are all Strings, so a
     * swapped pair compiles silently and lands in the wrong fields.
     */
    public MockTestModel(String id, String description, String mock, String url, String sid, String qset, String dateOfTest, boolean isTestAvailable) {
        this.id = id;
        this.description = description;
        this.mock = mock;
        this.url = url;
        this.sid = sid;
        this.qset = qset;
        this.dateOfTest = dateOfTest;
        this.isTestAvailable = isTestAvailable;
    }

    public boolean isTestAvailable() {
        return isTestAvailable;
    }

    public void setTestAvailable(boolean testAvailable) {
        isTestAvailable = testAvailable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMock() {
        return mock;
    }

    public void setMock(String mock) {
        this.mock = mock;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getQset() {
        return qset;
    }

    public void setQset(String qset) {
        this.qset = qset;
    }

    public String getDateOfTest() {
        return dateOfTest;
    }

    public void setDateOfTest(String dateOfTest) {
        this.dateOfTest = dateOfTest;
    }
}
