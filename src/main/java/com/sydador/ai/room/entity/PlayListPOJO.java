package com.sydador.ai.room.entity;

/**
 * A play list as a row of the play list pickers: its id, its name and whether it is ticked ("T"
 * or "F").
 */
public class PlayListPOJO {

    private String id;
    private String name;
    private String isCheck;

    public PlayListPOJO(String id, String name, String isCheck) {
        this.id = id;
        this.name = name;
        this.isCheck = isCheck;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }
}
