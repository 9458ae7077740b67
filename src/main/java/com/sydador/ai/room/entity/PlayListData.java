package com.sydador.ai.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One video (its title and address) in a play list, found by the play list's id.
 */
@Entity
public class PlayListData {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String playListId;
    private String name;
    private String url;

    public PlayListData(String playListId, String name, String url) {
        this.playListId = playListId;
        this.name = name;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlayListId() {
        return playListId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
