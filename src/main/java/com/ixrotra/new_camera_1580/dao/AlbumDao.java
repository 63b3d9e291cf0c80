/*
 * Room interface for the album table; its single operation inserts one row.
 */
package com.ixrotra.new_camera_1580.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.ixrotra.new_camera_1580.entitys.AlbumEntity;

@Dao
public interface AlbumDao {

    @Insert
    void insert(AlbumEntity entity);
}
