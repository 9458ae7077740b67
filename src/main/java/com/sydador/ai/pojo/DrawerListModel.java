package com.sydador.ai.pojo;

/**
 * One entry of the home screen's side menu: its title and its icon's address.
 */
public class DrawerListModel {
    private String name;
    private String iconURL;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }
}
