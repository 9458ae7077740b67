package com.sydador.ai.pojo;

/**
 * One row of a sheet that groups links under headers: its text, whether it is a header, and the
 * link URL when the row carries one.
 */
public class MockListItem {
    private String headerName;
    private boolean header;
    private String urlName = "";

    public MockListItem(String headerName, boolean header) {
        this.headerName = headerName;
        this.header = header;
    }

    public String getHeaderName() {
        return headerName;
    }

    public boolean isHeader() {
        return header;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
