package com.sydador.ai.pojo;

/**
 * One tile of a home grid: its title, its icon (an image address or a drawable), where it leads
 * (linkURL with its parameters as JSON text) and, for a course tile, the course and user it opens.
 */
public class HomeOptionsModel {
    private String title;
    private String imageURL;
    private int resourceId;
    private String linkURL;
    private String linkURLParams;
    private String prodCat;
    private String userId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }

    public String getLinkURLParams() {
        return linkURLParams;
    }

    public void setLinkURLParams(String linkURLParams) {
        this.linkURLParams = linkURLParams;
    }

    public String getProdCat() {
        return prodCat;
    }

    public void setProdCat(String prodCat) {
        this.prodCat = prodCat;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
