package com.sydador.ai.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A named play list of the user. Names are unique, so adding a name twice adds nothing.
 */
@Entity(indices = {@Index(value = "name", unique = true)})
public class PlayList {

    @PrimaryKey(autoGenerate = true)
    private int id;
    @NonNull
    private String name;

    public PlayList(@NonNull String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
