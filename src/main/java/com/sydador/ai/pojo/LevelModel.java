/*
 * Describes one level with a name, points, a completion date and a completed flag. All four are
 * given to the constructor and can be changed through setters, and the points and date are plain
 * strings that are never parsed.
 */
package com.sydador.ai.pojo;

public class LevelModel {

    private String levelName;
    private String points;
    private String completedDate;
    private boolean isCompleted;

    public LevelModel(String levelName, String points, String completedDate, boolean isCompleted) {
        this.levelName = levelName;
        this.points = points;
        this.completedDate = completedDate;
        this.isCompleted = isCompleted;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    /**
     * Writes only the flag; completedDate is left as it was, so clearing completion keeps any
     * stored date.
     */
    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }
}
