package com.sydador.ai.pojo;

/**
 * A month of the archive month picker, and whether it is the one chosen.
 */
public class MonthNameModel {
    private String name;
    private boolean selected;

    public MonthNameModel(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
