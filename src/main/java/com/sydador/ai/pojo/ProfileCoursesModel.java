package com.sydador.ai.pojo;

/**
 * One course of the user's services on the profile: the directory its pages live under, its
 * product category, the name shown, a drawable and the address of its icon.
 */
public class ProfileCoursesModel {
    private String directory;
    private String category;
    private String courseName;
    private int iconResource;
    private String iconURL;

    public ProfileCoursesModel(String directory, String category, String courseName, int iconResource, String iconURL) {
        this.directory = directory;
        this.category = category;
        this.courseName = courseName;
        this.iconResource = iconResource;
        this.iconURL = iconURL;
    }

    public String getDirectory() {
        return directory;
    }

    public String getCategory() {
        return category;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getIconURL() {
        return iconURL;
    }
}
