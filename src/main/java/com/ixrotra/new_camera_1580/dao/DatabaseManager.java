/*
 * Builds and shares one Room database file holding the edit-history, album and record tables, and
 * hands out a DAO for each; callers reach it only through getInstance.
 */
package com.ixrotra.new_camera_1580.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixrotra.new_camera_1580.entitys.AlbumEntity;
import com.ixrotra.new_camera_1580.entitys.EditHistoryEntity;
import com.ixrotra.new_camera_1580.entitys.RecordEntity;

/**
 * The app's one database. Main-thread queries are allowed because the screens insert on the main
 * thread.
 */
@Database(entities = {EditHistoryEntity.class, AlbumEntity.class, RecordEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {

    // volatile lets the double-checked lock publish a fully built database to other threads.
    private static volatile DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // Uses the application context so the static field never holds an activity;
                    // later calls return this same instance whatever context they pass.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "camera.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract EditHistoryDao getEditHistoryDao();

    public abstract AlbumDao getAlbumDao();

    public abstract RecordDao getRecordDao();
}
