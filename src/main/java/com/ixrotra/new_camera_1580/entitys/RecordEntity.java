/*
 * Room entity for one saved video record: generated id, name, video location and three strings
 * stored exactly as given, with a getter and setter per field so Room can read and fill each
 * column.
 */
package com.ixrotra.new_camera_1580.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved video. duration and time are display strings; key is the tool that made it.
 */
@Entity
public class RecordEntity {

    /**
     * Left at 0 before insert so Room assigns the next key, since autoGenerate treats 0 as unset.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private String videoUrl;
    private String duration;
    private String time;
    private String key;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getVideoUrl() { return videoUrl; }
    public String getDuration() { return duration; }
    public String getTime() { return time; }
    public String getKey() { return key; }

    public void setId(long id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public void setDuration(String duration) { this.duration = duration; }
    public void setTime(String time) { this.time = time; }
    public void setKey(String key) { this.key = key; }
}
