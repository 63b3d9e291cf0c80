package com.ixrotra.new_camera_1580.widget.view.crop.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CropMathTest {

    @Test
    public void ratioHandlersGetTheSideTheOtherNeeds() {
        // RatioTopHandler: the height a 400 wide crop needs at 2:1.
        assertEquals(200f, CropMath.toRatio(100f, 500f, 2f), 0f);
        // RatioBottomHandler: the width a 300 high crop needs at 4:3.
        assertEquals(400f, CropMath.scaleDelta(0f, 300f, 4f / 3f), 0.001f);
    }
}
