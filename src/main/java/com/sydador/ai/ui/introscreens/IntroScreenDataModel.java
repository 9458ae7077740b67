package com.sydador.ai.ui.introscreens;

/**
 * One page of the intro or tour pager: its title, its text and the address of its image.
 */
public class IntroScreenDataModel {
    private String title;
    private String description;
    private String imageURL;

    public IntroScreenDataModel(String title, String description, String imageURL) {
        this.title = title;
        this.description = description;
        this.imageURL = imageURL;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageURL() {
        return imageURL;
    }
}
