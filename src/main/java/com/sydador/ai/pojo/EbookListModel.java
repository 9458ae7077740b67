/*
 * Pairs an ebook name with its URL string. Both come from the constructor and can be read or
 * replaced later, and the URL is stored as given without any check.
 */
package com.sydador.ai.pojo;

public class EbookListModel {
    private String ebookName;
    private String ebookURL;

    public EbookListModel(String ebookName, String ebookURL) {
        this.ebookName = ebookName;
        this.ebookURL = ebookURL;
    }

    public String getEbookName() {
        return ebookName;
    }

    public void setEbookName(String ebookName) {
        this.ebookName = ebookName;
    }

    public String getEbookURL() {
        return ebookURL;
    }

    public void setEbookURL(String ebookURL) {
        this.ebookURL = ebookURL;
    }
}
