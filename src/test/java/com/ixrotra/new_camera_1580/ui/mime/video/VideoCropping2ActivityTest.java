/*
 * Drives VideoCropping2Activity under Robolectric against real ffmpeg and ffprobe processes run on
 * the test machine. The first test makes a one-second 320x240 clip with ffmpeg, starts the screen
 * from a host activity, picks the 3:4 ratio, confirms the save dialog and then waits for the
 * screen to finish before it checks the one stored record and the output's frame size. The second
 * test writes text over a clip and expects the failure message, the screen left open and no
 * record.
 */
package com.ixrotra.new_camera_1580.ui.mime.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ixrotra.new_camera_1580.dao.DatabaseManager;
import com.ixrotra.new_camera_1580.entitys.RecordEntity;
import com.lsrtjsgx.hygy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoCropping2ActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Merges stderr into stdout, reads all output before waitFor so a full pipe cannot stall the
     * process, and fails with that output as the message on a nonzero exit; returns it trimmed,
     * e.g. "180,240".
     */
    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    @Test
    public void savesTheVideoCutToTheWindow() throws Exception {
        String in = tmp.getRoot() + "/in.mp4";
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-t", "1", "-pix_fmt", "yuv420p", in);
        // The metadata shadow answers only keys registered for the path, so the clip's size is
        // given here by hand.
        ShadowMediaMetadataRetriever.addMetadata(in, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(in, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty database makes the later count of exactly one record belong to this save.
        DatabaseManager.getInstance(host).clearAllTables();
        VideoCropping2Activity.startActivity(host, in, "cropping");
        // The Intent the helper started is replayed to build the real screen, so its extras reach
        // it.
        VideoCropping2Activity activity = Robolectric.buildActivity(VideoCropping2Activity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // 3:4 at full height of the 320x240 video is 180x240.
        activity.findViewById(R.id.rb_34).performClick();
        activity.findViewById(R.id.tv_title_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sleeps 50 ms and drains the main looper each round so callbacks posted by the off-thread
        // work run; gives up after 60 s, which the next assertion then reports.
        for (long end = System.currentTimeMillis() + 60000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());

        List<RecordEntity> records = DatabaseManager.getInstance(activity).getRecordDao().getAll();
        assertEquals(1, records.size());
        assertEquals("cropping", records.get(0).getKey());
        // Prints the first video stream's width and height as bare CSV.
        assertEquals("180,240", run("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height", "-of", "csv=p=0", records.get(0).getVideoUrl()));
    }

    @Test
    public void aFailureToastsAndStays() throws Exception {
        // The clip is then overwritten, so the path exists but holds no video.
        File in = VideoTools.clip(tmp.getRoot(), "in", 160, "red", "blue", true);
        Files.write(in.toPath(), "not a video".getBytes());
        VideoTools.freshDatabase();
        VideoCropping2Activity activity = VideoTools.start(VideoCropping2Activity.class, host -> VideoCropping2Activity.startActivity(host, in.getPath(), "cropping"));

        assertEquals("视频裁剪处理失败，请重试", VideoTools.save(activity));

        assertFalse(activity.isFinishing());
        assertTrue(VideoTools.records().isEmpty());
    }
}
