/*
 * Tests Upend2Activity with the shared VideoTools helpers, which build clips, start the screen,
 * press save and read frames and records. Each test begins with a fresh database. A good input
 * must be saved reversed, with one record keyed "upsideDown", and the screen finishes. A file that
 * is not a video must leave a toast, no record and the screen still open.
 */
package com.ixrotra.new_camera_1580.ui.mime.video;

import static com.ixrotra.new_camera_1580.ui.mime.video.VideoTools.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrotra.new_camera_1580.entitys.RecordEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class Upend2ActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        freshDatabase();
    }

    @Test
    public void saveWritesTheFramesBackwardsAndRecordsIt() throws Exception {
        // The check compares frames sampled near the two ends of this clip, so it needs visibly
        // different colours at its start and end.
        File in = clip(tmp.getRoot(), "in", 160, "red", "blue", true);
        Upend2Activity activity = start(Upend2Activity.class, host -> Upend2Activity.startActivity(host, in.getPath(), "upsideDown"));

        // save returns the text of the toast shown.
        assertEquals("保存成功", save(activity));

        assertTrue(activity.isFinishing());
        RecordEntity record = records().get(0);
        assertEquals("upsideDown", record.getKey());
        File out = new File(record.getVideoUrl());
        // The output's first frame must match the input at 1.9 s, and its last frame must match
        // the input's start.
        assertColour("first frame", colourAt(in, 1.9), colourAt(out, 0));
        assertColour("last frame", colourAt(in, 0), colourAt(out, 1.9));
        // The reversed file keeps the input's length, about 2 s, give or take 0.2.
        assertEquals(2.0, Double.parseDouble(probe(out, "format=duration")[0]), 0.2);
    }

    @Test
    public void aFailureToastsAndStays() throws Exception {
        File in = tmp.newFile("broken.mp4");
        // Text bytes with a .mp4 name make the reversal fail.
        Files.write(in.toPath(), "not a video".getBytes());
        Upend2Activity activity = start(Upend2Activity.class, host -> Upend2Activity.startActivity(host, in.getPath(), "upsideDown"));

        assertEquals("视频倒放处理失败，请重试", save(activity));

        assertFalse(activity.isFinishing());
        // A failed run must not write any record.
        assertTrue(records().isEmpty());
    }
}
