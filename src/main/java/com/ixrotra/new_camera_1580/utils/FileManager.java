/*
 * Reads, deletes and renames video entries in MediaStore's external video table, through one
 * lazily created instance. getVideos queries every video sorted by title and skips rows whose DATA
 * path fails VTBStringUtils.isPathExist. It turns each remaining row into a VideoEntity using
 * createVideoFromCursor and the column helpers. deleteVideo, renameVideo and getVideoThumbnail
 * each target one row by its _ID. Failures are logged, not thrown: getVideos returns the entries
 * gathered so far, and getVideoThumbnail returns null.
 */
package com.ixrotra.new_camera_1580.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrotra.new_camera_1580.entitys.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class FileManager {
    private static final String TAG = "FileManager";
    private static volatile FileManager instance;
    private static final Object LOCK = new Object();
    /**
     * These are the columns getVideos asks for. createVideoFromCursor reads columns by name, so
     * any column it reads must be listed here. Otherwise each row throws in the helper, and the
     * per-row catch skips it.
     */
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DURATION
    };

    private FileManager() {}

    private VideoEntity createVideoFromCursor(@NonNull Cursor cursor) {
        int id = getIntFromCursor(cursor, MediaStore.Video.Media._ID);
        String name = getStringFromCursor(cursor, MediaStore.Video.Media.DISPLAY_NAME);
        String resolution = getStringFromCursor(cursor, MediaStore.Video.Media.RESOLUTION);
        long size = getLongFromCursor(cursor, MediaStore.Video.Media.SIZE);
        long dateModified = getLongFromCursor(cursor, MediaStore.Video.Media.DATE_MODIFIED);
        long duration = getLongFromCursor(cursor, MediaStore.Video.Media.DURATION);
        String displayDuration = formatDuration(duration);
        String path = getStringFromCursor(cursor, MediaStore.Video.Media.DATA);

        return new VideoEntity(id, path, name, resolution, size, dateModified, duration, displayDuration);
    }

    /**
     * The result is truncated to whole seconds. For example, 3,725,000 ms gives 3725 s, which is 1
     * h, 2 min (125 / 60) and 5 s, so "01:02:05". Hours are not capped, so 100 h prints as
     * "100:00:00".
     */
    private static String formatDuration(long durationMs) {
        long totalSeconds = durationMs / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Double-checked locking. The lock is only taken while instance is still null, and the
     * volatile field makes other threads see a fully built object.
     */
    public static FileManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new FileManager();
                }
            }
        }
        return instance;
    }

    private int getIntFromCursor(@NonNull Cursor cursor, @NonNull String columnName) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the
        // cursor's projection.
        return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
    }

    private long getLongFromCursor(@NonNull Cursor cursor, @NonNull String columnName) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
    }

    private String getStringFromCursor(@NonNull Cursor cursor, @NonNull String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }

    public void deleteVideo(@NonNull Context context, int videoId) {
        try {
            ContentResolver resolver = context.getContentResolver();
            // The id is passed as a selection argument rather than joined into the string. An id
            // that matches no row deletes nothing.
            resolver.delete(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media._ID + " = ?",
                    new String[]{String.valueOf(videoId)}
            );
        } catch (SecurityException e) {
            Log.e(TAG, "Permission denied for deleting video", e);
        }
    }

    @Nullable
    public Bitmap getVideoThumbnail(@NonNull Context context, int videoId) {
        try {
            ContentResolver resolver = context.getContentResolver();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Asks the decoder for a full 8-bit-per-channel ARGB bitmap.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Requests the MICRO_KIND thumbnail for the row with this _ID. Any exception is logged
            // below, and the method then returns null.
            return MediaStore.Video.Thumbnails.getThumbnail(
                    resolver,
                    videoId,
                    MediaStore.Video.Thumbnails.MICRO_KIND,
                    options
            );
        } catch (SecurityException e) {
            Log.e(TAG, "Permission denied for accessing thumbnail", e);
        } catch (Exception e) {
            Log.e(TAG, "Error loading thumbnail for video: " + videoId, e);
        }
        return null;
    }

    @NonNull
    public List<VideoEntity> getVideos(@NonNull Context context) {
        List<VideoEntity> videoList = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();

        // try-with-resources closes the cursor on every exit, including the early return when the
        // cursor is null.
        try (Cursor cursor = resolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                VIDEO_PROJECTION,
                null,
                null,
                MediaStore.Video.Media.TITLE
        )) {
            // The resolver can return null here. In that case the caller gets an empty list rather
            // than an exception.
            if (cursor == null) {
                Log.e(TAG, "Query failed: cursor is null");
                return videoList;
            }

            while (cursor.moveToNext()) {
                try {
                    // Rows whose file path fails the existence check are skipped. The per-row try
                    // means one bad row is logged and the loop moves on to the next.
                    if (!VTBStringUtils.isPathExist(getStringFromCursor(cursor, MediaStore.Video.Media.DATA))) continue;

                    VideoEntity video = createVideoFromCursor(cursor);
                    videoList.add(video);
                } catch (Exception e) {
                    Log.e(TAG, "Error processing video entry", e);
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "Permission denied for accessing media", e);
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error during video query", e);
        }
        return videoList;
    }

    public void renameVideo(@NonNull Context context, int videoId, @NonNull String newName) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            // Only DISPLAY_NAME is updated, and only on the row whose _ID matches.
            values.put(MediaStore.Video.Media.DISPLAY_NAME, newName);

            resolver.update(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values,
                    MediaStore.Video.Media._ID + " = ?",
                    new String[]{String.valueOf(videoId)}
            );
        } catch (SecurityException e) {
            Log.e(TAG, "Permission denied for renaming video", e);
        }
    }
}
