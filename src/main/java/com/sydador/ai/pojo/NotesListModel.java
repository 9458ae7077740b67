package com.sydador.ai.pojo;

/**
 * One choice of a notes screen's option row (a category of notes), and whether it is the one
 * shown.
 */
public class NotesListModel {
    private String name;
    private boolean selected;

    public NotesListModel(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
