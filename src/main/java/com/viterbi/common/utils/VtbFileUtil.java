package com.viterbi.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the app live in folders under its external files dir; the album copies go through
 * MediaStore.
 */
public class VtbFileUtil {

    public static String getBaseFilePath(Context context, String folder) {
        File dir = new File(context.getExternalFilesDir(null), folder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Writes bitmap as a JPG named name into the folder and, when toAlbum, into the album too.
     * Returns the saved file's path, or null if it could not be written.
     */
    public static String saveImageToGalleryJPG(Context context, Bitmap bitmap, String folder, String name, boolean toAlbum) {
        File file = new File(getBaseFilePath(context, folder), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        if (toAlbum) {
            copyToMediaStore(context, file, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", Environment.DIRECTORY_PICTURES);
        }
        return file.getAbsolutePath();
    }

    public static boolean saveVideoToAlbum(Context context, String path) {
        return copyToMediaStore(context, new File(path), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", Environment.DIRECTORY_MOVIES);
    }

    private static boolean copyToMediaStore(Context context, File file, Uri collection, String mimeType, String directory) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
        } else {
            // Before Android 10 the album entry names its own file in the public folder.
            File dir = Environment.getExternalStoragePublicDirectory(directory);
            dir.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(dir, file.getName()).getAbsolutePath());
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return false;
        }
    }
}
