package com.ixrotra.new_camera_1580.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaActionSound;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.ixrotra.new_camera_1580.dao.DatabaseManager;
import com.ixrotra.new_camera_1580.entitys.RecordEntity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBStringUtils {

    private static MediaActionSound shutterSound;

    public static String getPersmissionsPrompt(Context context) {
        return "为了拍摄照片和视频、读取和保存相册中的图片与视频，需要获取相机和存储权限。拒绝后相关功能将无法使用。";
    }

    /**
     * The file path of a picked item. A content:// item with no readable real path is copied into
     * the cache folder.
     */
    public static String getPictureSelectorPath(Context context, LocalMedia media) {
        String path = media.getAvailablePath();
        if (path == null || !path.startsWith("content://")) return path;
        if (isPathExist(media.getRealPath())) return media.getRealPath();
        File out = new File(context.getCacheDir(), "pick_" + media.getId() + "_" + media.getFileName());
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path));
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getPath();
        } catch (Exception e) {
            return path;
        }
    }

    public static String getCurrentPkgName(Context context) {
        return context.getPackageName();
    }

    /**
     * Plays the system shutter sound.
     */
    public static void playerScanWav(Context context) {
        if (shutterSound == null) shutterSound = new MediaActionSound();
        shutterSound.play(MediaActionSound.SHUTTER_CLICK);
    }

    /**
     * A drawable or mipmap by resource name, or null when there is none.
     */
    public static Drawable getImageByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    public static String getSaveFileName(String prefix) {
        return prefix + "_";
    }

    /**
     * Splits the format on spaces into ffmpeg's arguments, then fills each %s in order inside the
     * argument that holds it.
     */
    public static String[] getFFmpegCmd(String format, String... args) {
        String[] cmd = format.split(" +");
        int next = 0;
        for (int i = 0; i < cmd.length; i++) {
            StringBuilder arg = new StringBuilder();
            int from = 0;
            for (int at; (at = cmd[i].indexOf("%s", from)) >= 0; from = at + 2) arg.append(cmd[i], from, at).append(args[next++]);
            cmd[i] = arg.append(cmd[i].substring(from)).toString();
        }
        return cmd;
    }

    /**
     * Stores a saved video as a RecordEntity: file name, duration (mm:ss, "00:00" if unreadable),
     * the date now and the tool key.
     */
    public static void insert(Context context, String key, String path) {
        RecordEntity entity = new RecordEntity();
        entity.setName(new File(path).getName());
        entity.setVideoUrl(path);
        entity.setKey(key);
        entity.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            entity.setDuration(getFileDurationStr(Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
        } catch (Exception e) {
            entity.setDuration("00:00");
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        DatabaseManager.getInstance(context).getRecordDao().insert(entity);
    }

    public static boolean isPathExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Milliseconds as mm:ss; minutes go past 59 rather than wrap.
     */
    public static String getFileDurationStr(long ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
