/*
 * Room interface for the record table, offering a single-row insert and a full read sorted by id
 * descending.
 */
package com.ixrotra.new_camera_1580.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixrotra.new_camera_1580.entitys.RecordEntity;

import java.util.List;

@Dao
public interface RecordDao {

    // Newest first.
    @Query("SELECT * FROM RecordEntity ORDER BY id DESC")
    List<RecordEntity> getAll();

    @Insert
    void insert(RecordEntity entity);
}
