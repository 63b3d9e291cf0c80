package com.ixrotra.new_camera_1580.widget.view.cropview.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropViewTest {
    private CropView view;

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    // The window keeps 3:4 and stays in the 400x300 picture; returns it.
    private RectF window() {
        RectF r = view.getCropRect();
        assertEquals(0.75f, r.width() / r.height(), 0.001f);
        assertTrue(r.toString(), r.left >= 0 && r.top >= 0 && r.right <= 400 && r.bottom <= 300);
        return r;
    }

    @Test
    public void draggedEdgesKeepTheRatioWithinThePicture() {
        view = new CropView(RuntimeEnvironment.getApplication(), null);
        new FrameLayout(view.getContext()).addView(view);
        view.setImageRect(new Rect(0, 0, 400, 300));
        view.setAspectRatio(3, 4);
        assertEquals(new RectF(87.5f, 0, 312.5f, 300), window());

        // The right edge in: the height follows about the middle.
        drag(312.5f, 150, 200, 150);
        assertEquals(new RectF(87.5f, 75, 200, 225), window());
        // The window up against the top, then the right edge out: the taller window is pushed
        // down to stay in the picture.
        drag(143.75f, 150, 143.75f, 0);
        drag(200, 75, 275, 75);
        assertEquals(new RectF(87.5f, 0, 275, 250), window());
        // The bottom edge far out: the height stops at the picture's, the width follows.
        drag(181.25f, 250, 181.25f, 900);
        assertEquals(new RectF(68.75f, 0, 293.75f, 300), window());
    }
}
