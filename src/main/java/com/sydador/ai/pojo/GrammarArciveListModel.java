package com.sydador.ai.pojo;

/**
 * One test of the grammar archive: its test id, the month it belongs to ("" when the server gives
 * none), its link and the label shown on its tile.
 */
public class GrammarArciveListModel {
    private String testId;
    private String archiveMonth;
    private String linkURL;
    private String testName;

    public GrammarArciveListModel(String testId, String archiveMonth, String linkURL, String testName) {
        this.testId = testId;
        this.archiveMonth = archiveMonth;
        this.linkURL = linkURL;
        this.testName = testName;
    }

    public String getTestId() {
        return testId;
    }

    public String getArchiveMonth() {
        return archiveMonth;
    }

    public String getTestName() {
        return testName;
    }
}
