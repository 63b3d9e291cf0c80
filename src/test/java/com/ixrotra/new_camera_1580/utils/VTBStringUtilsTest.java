package com.ixrotra.new_camera_1580.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class VTBStringUtilsTest {

    @Test
    public void aPathWithASpaceStaysOneArgument() {
        String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -filter:v setpts=PTS/%s -filter:a atempo=%s %s",
                "/sdcard/holiday clip.mp4", "2.0", "2.0", "/out/a b.mp4");
        assertArrayEquals(new String[]{"ffmpeg", "-y", "-i", "/sdcard/holiday clip.mp4", "-filter:v", "setpts=PTS/2.0",
                "-filter:a", "atempo=2.0", "/out/a b.mp4"}, cmd);
    }
}
