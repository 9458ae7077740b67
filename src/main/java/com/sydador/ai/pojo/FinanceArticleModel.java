package com.sydador.ai.pojo;

/**
 * One article of a list: its name, summary, link and image address, as the server's list gives
 * them.
 */
public class FinanceArticleModel {
    private String name;
    private String summary;
    private String url;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
