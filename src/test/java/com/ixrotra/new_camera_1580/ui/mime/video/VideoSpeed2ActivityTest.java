package com.ixrotra.new_camera_1580.ui.mime.video;

import static com.ixrotra.new_camera_1580.ui.mime.video.VideoTools.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ixrotra.new_camera_1580.entitys.RecordEntity;
import com.lsrtjsgx.hygy.R;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoSpeed2ActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        freshDatabase();
    }

    @Test
    public void twiceTheSpeedHalvesPictureAndSound() throws Exception {
        File in = clip(tmp.getRoot(), "in", 160, "red", "blue", true);
        VideoSpeed2Activity activity = start(VideoSpeed2Activity.class, host -> VideoSpeed2Activity.startActivity(host, in.getPath(), "shifting"));
        // the player bar holds a seek_bar of its own, so the speed bar is looked up in the footer
        IndicatorSeekBar seekBar = (IndicatorSeekBar) ((ViewGroup) activity.findViewById(R.id.footer)).getChildAt(1);
        seekBar.setProgress(seekBar.getMax());

        assertEquals("保存成功", save(activity));

        assertTrue(activity.isFinishing());
        RecordEntity record = records().get(0);
        assertEquals("shifting", record.getKey());
        // one duration per stream: the picture and the sound
        String[] durations = probe(new File(record.getVideoUrl()), "stream=duration");
        assertEquals(2, durations.length);
        for (String d : durations) assertEquals(1.0, Double.parseDouble(d), 0.15);
    }

    @Test
    public void aFailureToastsAndStays() throws Exception {
        File in = clip(tmp.getRoot(), "in", 160, "red", "blue", true);
        Files.write(in.toPath(), "not a video".getBytes());
        VideoSpeed2Activity activity = start(VideoSpeed2Activity.class, host -> VideoSpeed2Activity.startActivity(host, in.getPath(), "shifting"));

        assertEquals("视频变速处理失败，请重试", save(activity));

        assertFalse(activity.isFinishing());
        assertTrue(records().isEmpty());
    }
}
