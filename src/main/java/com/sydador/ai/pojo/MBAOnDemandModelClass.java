package com.sydador.ai.pojo;

/**
 * One feature of the MBA on demand page: its icon (a drawable), title and description (HTML).
 */
public class MBAOnDemandModelClass {
    private int id;
    private String title;
    private String description;

    public MBAOnDemandModelClass(int id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
