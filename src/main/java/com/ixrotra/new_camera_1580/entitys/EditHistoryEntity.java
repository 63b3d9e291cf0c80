/*
 * Describes one Room table row for an edit-history record: a generated numeric id, a timestamp, an
 * edit type, a display name, and paths to an image and its thumbnail, each reached through a plain
 * getter and setter.
 */
package com.ixrotra.new_camera_1580.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class EditHistoryEntity {

    private String displayName;
    private String editType;
    /**
     * With autoGenerate, Room assigns a fresh id when a row is inserted with id 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String imagePath;
    private String thumbPath;
    private long timestamp;

    // Getters
    public String getDisplayName() { return displayName; }
    public String getEditType() { return editType; }
    public long getId() { return id; }
    public String getImagePath() { return imagePath; }
    public String getThumbPath() { return thumbPath; }
    public long getTimestamp() { return timestamp; }


    // Setters
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setEditType(String editType) { this.editType = editType; }
    public void setId(long id) { this.id = id; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public void setThumbPath(String thumbPath) { this.thumbPath = thumbPath; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

}
