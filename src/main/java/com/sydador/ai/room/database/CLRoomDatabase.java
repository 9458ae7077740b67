package com.sydador.ai.room.database;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sydador.ai.room.dao.PlayListDAO;
import com.sydador.ai.room.entity.PlayList;
import com.sydador.ai.room.entity.PlayListData;

/**
 * The app's Room database of play lists. The screens query it on the main thread.
 */
@Database(entities = {PlayList.class, PlayListData.class}, version = 1, exportSchema = false)
public abstract class CLRoomDatabase extends RoomDatabase {

    private static CLRoomDatabase instance;
    private static Application owner;

    public abstract PlayListDAO playListDAO();

    /** The one database of this application. */
    public static synchronized CLRoomDatabase getDatabase(Application application) {
        if (instance == null || owner != application) {
            instance = Room.databaseBuilder(application, CLRoomDatabase.class, "cl_room_database")
                    .allowMainThreadQueries()
                    .build();
            owner = application;
        }
        return instance;
    }
}
