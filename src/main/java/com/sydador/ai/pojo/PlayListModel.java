package com.sydador.ai.pojo;

/**
 * One video of the player's play list: its title (data) and address. No banner is given, so the
 * row shows the placeholder.
 */
public class PlayListModel {
    private String data;
    private String url;
    private String bannerUrl;

    public PlayListModel(String data, String url) {
        this.data = data;
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
