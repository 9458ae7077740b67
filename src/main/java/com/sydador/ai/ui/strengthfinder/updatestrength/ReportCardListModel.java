/*
 * Mutable fields with plain getters and setters and no checks. Setting isHeader does not clear the
 * other fields, so a reader must test isHeader() to know whether headerName or s1 to s5 apply.
 */
package com.sydador.ai.ui.strengthfinder.updatestrength;

/**
 * One row of a report card table: a group header (only its name), or the row's five columns.
 */
public class ReportCardListModel {
    private String headerName;
    private boolean isHeader;
    /**
     * Columns one to five of a non-header row, each null until its setter is called.
     */
    private String s1, s2, s3, s4, s5;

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

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public String getS2() {
        return s2;
    }

    public void setS2(String s2) {
        this.s2 = s2;
    }

    public String getS3() {
        return s3;
    }

    public void setS3(String s3) {
        this.s3 = s3;
    }

    public String getS4() {
        return s4;
    }

    public void setS4(String s4) {
        this.s4 = s4;
    }

    public String getS5() {
        return s5;
    }

    public void setS5(String s5) {
        this.s5 = s5;
    }
}
