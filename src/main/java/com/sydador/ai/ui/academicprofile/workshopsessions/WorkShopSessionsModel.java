package com.sydador.ai.ui.academicprofile.workshopsessions;

/**
 * A workshop session: its name, the topics it covers, the credit hours it takes and where it is
 * held.
 */
public class WorkShopSessionsModel {
    private String name;
    private String topics;
    private String creditHours;
    private String venue;

    public WorkShopSessionsModel(String name, String topics, String creditHours, String venue) {
        this.name = name;
        this.topics = topics;
        this.creditHours = creditHours;
        this.venue = venue;
    }
}
