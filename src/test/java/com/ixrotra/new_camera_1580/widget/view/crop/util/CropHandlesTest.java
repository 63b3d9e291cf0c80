package com.ixrotra.new_camera_1580.widget.view.crop.util;

import static com.ixrotra.new_camera_1580.widget.view.cropview.window.CropWindowHandler.Handle.CENTER;
import static com.ixrotra.new_camera_1580.widget.view.cropview.window.CropWindowHandler.Handle.LEFT;
import static com.ixrotra.new_camera_1580.widget.view.cropview.window.CropWindowHandler.Handle.TOP;
import static com.ixrotra.new_camera_1580.widget.view.cropview.window.CropWindowHandler.Handle.TOP_RIGHT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.RectF;

import com.ixrotra.new_camera_1580.widget.view.cropview.window.CropView;
import com.ixrotra.new_camera_1580.widget.view.cropview.window.CropWindowHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropHandlesTest {
    private CropView view;

    // The window fills the picture rect; the tolerance is 24 px at mdpi.
    private CropWindowHandler.Handle at(Rect window, float x, float y) {
        view = new CropView(RuntimeEnvironment.getApplication(), null);
        view.setImageRect(window);
        RectF r = view.getCropRect();
        return CropHandles.getHandleAt(x, y, r.left, r.top, r.right, r.bottom, CropHandles.getTouchTolerance(view.getContext()));
    }

    @Test
    public void aLargeWindowGivesItsInsideToTheCentre() {
        Rect window = new Rect(0, 0, 400, 300);
        assertEquals(TOP_RIGHT, at(window, 390, -20));
        assertEquals(TOP, at(window, 200, -20));
        assertFalse(CropView.isEdgeFirst());
        assertEquals(CENTER, at(window, 200, 10));
        assertNull(at(window, 200, 330));
    }

    @Test
    public void aNarrowWindowGivesTheBandsInsideItsEdgesToTheEdges() {
        Rect window = new Rect(0, 0, 70, 300);
        assertEquals(LEFT, at(window, 10, 150));
        assertTrue(CropView.isEdgeFirst());
        assertEquals(CENTER, at(window, 35, 150));
    }
}
