package com.sydador.ai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sydador.ai.room.entity.PlayList;
import com.sydador.ai.room.entity.PlayListData;

import java.util.List;

@Dao
public interface PlayListDAO {

    /** The new play list's id, or -1 when one of that name is already there. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertPlayList(PlayList playList);

    @Query("SELECT * FROM PlayListData WHERE playListId = :playListId")
    List<PlayListData> getAllPlayListRowDataById(String playListId);

    @Query("SELECT * FROM PlayList ORDER BY id")
    LiveData<List<PlayList>> getAllPlayList_V2();
}
