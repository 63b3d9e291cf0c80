package com.ixrotra.new_camera_1580.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.ixrotra.new_camera_1580.entitys.VideoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileManagerTest {

    /** Stands for MediaStore: rows by column name, and the last delete or update it was asked. */
    public static class FakeMedia extends ContentProvider {
        public static final List<ContentValues> rows = new ArrayList<>();
        static File thumb;
        static String op, selection;
        static String[] args;
        static ContentValues values;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] a, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (ContentValues r : rows) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) row[i] = r.get(projection[i]);
                c.addRow(row);
            }
            return c;
        }

        @Override public String getType(Uri uri) { return "image/png"; }

        @Override public Uri insert(Uri uri, ContentValues v) { return null; }

        @Override public int delete(Uri uri, String sel, String[] a) { return record("delete", sel, a, null); }

        @Override public int update(Uri uri, ContentValues v, String sel, String[] a) { return record("update", sel, a, v); }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            if (!uri.getLastPathSegment().equals("7")) throw new FileNotFoundException();
            return ParcelFileDescriptor.open(thumb, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        private static int record(String o, String sel, String[] a, ContentValues v) {
            op = o; selection = sel; args = a; values = v;
            return 1;
        }
    }

    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        FakeMedia.rows.clear();
        Robolectric.buildContentProvider(FakeMedia.class).create("media");
    }

    private static ContentValues row(int id, String path, String name, long duration) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Video.Media._ID, id);
        v.put(MediaStore.Video.Media.DATA, path);
        v.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        v.put(MediaStore.Video.Media.SIZE, 2048L);
        v.put(MediaStore.Video.Media.DURATION, duration);
        return v;
    }

    @Test
    public void getVideosSkipsMissingFilesAndFormatsDurations() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        FakeMedia.rows.add(row(3, file.getPath(), "clip.mp4", 3723500));
        FakeMedia.rows.add(row(4, file.getPath() + ".gone", "gone.mp4", 1000));

        List<VideoEntity> videos = FileManager.getInstance().getVideos(context);

        assertEquals(1, videos.size());
        VideoEntity v = videos.get(0);
        assertEquals(3, v.getId());
        assertEquals("clip.mp4", v.getName());
        assertEquals(file.getPath(), v.getPath());
        assertEquals(2048L, v.getSize());
        assertEquals("01:02:03", v.getTime());
    }

    @Test
    public void deleteAndRenameAddressTheRowById() {
        FileManager.getInstance().deleteVideo(context, 5);
        assertEquals("delete", FakeMedia.op);
        assertEquals(MediaStore.Video.Media._ID + " = ?", FakeMedia.selection);
        assertEquals("5", FakeMedia.args[0]);

        FileManager.getInstance().renameVideo(context, 6, "new.mp4");
        assertEquals("update", FakeMedia.op);
        assertEquals("6", FakeMedia.args[0]);
        assertEquals("new.mp4", FakeMedia.values.getAsString(MediaStore.Video.Media.DISPLAY_NAME));
    }

    @Test
    public void getVideoThumbnailDecodesOrGivesNull() throws Exception {
        FakeMedia.thumb = File.createTempFile("thumb", ".png");
        try (FileOutputStream out = new FileOutputStream(FakeMedia.thumb)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(FileManager.getInstance().getVideoThumbnail(context, 7));
        assertNull(FileManager.getInstance().getVideoThumbnail(context, 8));
    }
}
