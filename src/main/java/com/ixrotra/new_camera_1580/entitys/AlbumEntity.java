/*
 * Room entity for one captured item, with a generated key, a creation time, its file path, a name
 * and a type string; each field has a plain getter and setter for Room to read and fill.
 */
package com.ixrotra.new_camera_1580.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A photo or video taken with the camera; type is "photo" or "video".
 */
@Entity
public class AlbumEntity {

    /**
     * Room assigns a new key on insert while this is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long createTime;
    private String path;
    private String name;
    private String type;

    public long getId() { return id; }
    public long getCreateTime() { return createTime; }
    public String getPath() { return path; }
    public String getName() { return name; }
    public String getType() { return type; }

    public void setId(long id) { this.id = id; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public void setPath(String path) { this.path = path; }
    public void setName(String name) { this.name = name; }
    public void setType(String type) { this.type = type; }
}
