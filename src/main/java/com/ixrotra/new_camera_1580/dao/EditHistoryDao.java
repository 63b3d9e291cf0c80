/*
 * Room interface for the edit-history table: insert one row, or load every row with the largest id
 * first.
 */
package com.ixrotra.new_camera_1580.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixrotra.new_camera_1580.entitys.EditHistoryEntity;

import java.util.List;

@Dao
public interface EditHistoryDao {

    // Newest first.
    @Query("SELECT * FROM EditHistoryEntity ORDER BY id DESC")
    List<EditHistoryEntity> getAll();

    @Insert
    void insert(EditHistoryEntity entity);
}
