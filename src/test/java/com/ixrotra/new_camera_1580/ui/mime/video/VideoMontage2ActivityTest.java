/*
 * Tests VideoMontage2Activity through the statically imported VideoTools helpers: clips are made,
 * the screen starts with the first one, more are added through pick, then save returns the message
 * text that is checked. The checks cover the joined file's duration, frame size, streams and
 * colours at set seconds, a clip without sound, a single clip that is refused and an input that
 * cannot be read. setUp gives each test an empty database first.
 */
package com.ixrotra.new_camera_1580.ui.mime.video;

import static com.ixrotra.new_camera_1580.ui.mime.video.VideoTools.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.new_camera_1580.entitys.RecordEntity;
import com.lsrtjsgx.hygy.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoMontage2ActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        freshDatabase();
    }

    @Test
    public void savesTheStripInItsOrder() throws Exception {
        File red = clip(tmp.getRoot(), "red", 160, "red", "red", true);
        File green = clip(tmp.getRoot(), "green", 160, "green", "green", true);
        File blue = clip(tmp.getRoot(), "blue", 320, "blue", "blue", true);
        VideoMontage2Activity activity = start(VideoMontage2Activity.class, host -> VideoMontage2Activity.startActivity(host, red.getPath(), "montage"));
        pick(activity, green);
        pick(activity, blue);
        // select the green clip and close it
        RecyclerView strip = activity.findViewById(R.id.recycler);
        // Row 1 holds green; it is selected first and idled so the row's close view is then
        // clicked on the selected item, leaving red and blue.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ic_close).performClick();
        idle();
        assertEquals(2, strip.getAdapter().getItemCount());

        assertEquals("保存成功", save(activity));

        assertTrue(activity.isFinishing());
        RecordEntity record = records().get(0);
        assertEquals("montage", record.getKey());
        File out = new File(record.getVideoUrl());
        // Red and blue remain; the expected total is 4 s, with 0.2 s of slack.
        assertEquals(4.0, Double.parseDouble(probe(out, "format=duration")[0]), 0.2);
        // 160x120 is expected even though the blue clip was built with 320 rather than 160; the
        // second stream must be audio.
        assertArrayEquals(new String[]{"160,120", "audio"}, new String[]{probe(out, "stream=width,height")[0], probe(out, "stream=codec_type")[1]});
        assertColour("first clip", colourAt(red, 1), colourAt(out, 1));
        // Second 3 of the output is compared with second 1 of blue, so blue is expected to start 2
        // s in, after red.
        assertColour("second clip", colourAt(blue, 1), colourAt(out, 3));
    }

    @Test
    public void aClipWithoutSoundMakesASilentVideo() throws Exception {
        File red = clip(tmp.getRoot(), "red", 160, "red", "red", true);
        File blue = clip(tmp.getRoot(), "blue", 160, "blue", "blue", false);
        VideoMontage2Activity activity = start(VideoMontage2Activity.class, host -> VideoMontage2Activity.startActivity(host, red.getPath(), "montage"));
        pick(activity, blue);

        assertEquals("保存成功", save(activity));

        File out = new File(records().get(0).getVideoUrl());
        // With the blue clip built without sound, the output has a video stream alone.
        assertArrayEquals(new String[]{"video"}, probe(out, "stream=codec_type"));
        assertEquals(4.0, Double.parseDouble(probe(out, "format=duration")[0]), 0.2);
    }

    @Test
    public void oneClipIsNotSaved() throws Exception {
        File red = clip(tmp.getRoot(), "red", 160, "red", "red", true);
        VideoMontage2Activity activity = start(VideoMontage2Activity.class, host -> VideoMontage2Activity.startActivity(host, red.getPath(), "montage"));

        activity.findViewById(R.id.tv_title_right).performClick();
        idle();

        // One clip is refused with this toast before any confirm dialog, so nothing is saved.
        assertEquals("请至少添加两个视频", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
        assertTrue(records().isEmpty());
    }

    @Test
    public void aFailureToastsAndStays() throws Exception {
        File red = clip(tmp.getRoot(), "red", 160, "red", "red", true);
        File blue = clip(tmp.getRoot(), "blue", 160, "blue", "blue", true);
        // The file stays in place but its content is no longer a video.
        Files.write(blue.toPath(), "not a video".getBytes());
        VideoMontage2Activity activity = start(VideoMontage2Activity.class, host -> VideoMontage2Activity.startActivity(host, red.getPath(), "montage"));
        pick(activity, blue);

        assertEquals("视频拼接处理失败，请重试", save(activity));

        assertFalse(activity.isFinishing());
        assertTrue(records().isEmpty());
    }

    /** Clicks the add button and answers the picker with the clip. */
    private static void pick(VideoMontage2Activity activity, File clip) {
        // the picker ignores a call within 600 ms of its last one, kept from earlier tests too
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000L);
        activity.findViewById(R.id.ic_add).performClick();
        LocalMedia media = new LocalMedia();
        media.setPath(clip.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the picker's result listener straight away with a LocalMedia whose path is the
        // clip, so no picker screen is shown.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        idle();
    }
}
