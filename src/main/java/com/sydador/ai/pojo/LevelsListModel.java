package com.sydador.ai.pojo;

/**
 * One GK Ninja level: the points it needs ("N Points") and its name.
 */
public class LevelsListModel {
    private String points;
    private String level;

    public LevelsListModel(String points, String level) {
        this.points = points;
        this.level = level;
    }

    public String getPoints() {
        return points;
    }

    public String getLevel() {
        return level;
    }
}
