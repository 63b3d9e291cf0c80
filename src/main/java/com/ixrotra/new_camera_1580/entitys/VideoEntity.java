/*
 * Immutable value object for one video row; all eight values are fixed in the constructor and six
 * of them are exposed through getters.
 */
package com.ixrotra.new_camera_1580.entitys;

/**
 * A video row read from MediaStore. getTime is the formatted duration shown in the list.
 */
public class VideoEntity {

    private final int id;
    private final String path;
    private final String name;
    private final String resolution;
    private final long size;
    private final long dateModified;
    private final long duration;
    private final String displayDuration;

    public VideoEntity(int id, String path, String name, String resolution, long size, long dateModified, long duration, String displayDuration) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.resolution = resolution;
        this.size = size;
        this.dateModified = dateModified;
        this.duration = duration;
        this.displayDuration = displayDuration;
    }

    public int getId() { return id; }
    public String getPath() { return path; }
    public String getName() { return name; }
    public long getSize() { return size; }
    public long getDuration() { return duration; }
    /**
     * Returns the string passed in as displayDuration, not the dateModified value; getDuration
     * gives the raw number instead.
     */
    public String getTime() { return displayDuration; }
}
