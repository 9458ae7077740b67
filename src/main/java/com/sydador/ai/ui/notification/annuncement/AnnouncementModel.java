package com.sydador.ai.ui.notification.annuncement;

/**
 * One announcement or event row of the notification screens: its kind (READ, VIEW, PLAY), its
 * image, title, text and time.
 */
public class AnnouncementModel {
    private final String type;
    private final String image;
    private final String title;
    private final String description;
    private final String time;

    public AnnouncementModel(String type, String image, String title, String description, String time) {
        this.type = type;
        this.image = image;
        this.title = title;
        this.description = description;
        this.time = time;
    }
}
