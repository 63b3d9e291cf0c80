package com.ixrotra.new_camera_1580.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageViewTest {

    @Test
    public void bitmapIsStretchedToTheViewAtLayout() {
        FullScreenImageView view = new FullScreenImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        assertNull(view.getDrawable());

        view.layout(0, 0, 300, 200);

        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        assertEquals(200, shown.getHeight());
    }

    @Test
    public void aBitmapSetAfterLayoutIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenImageView view = new FullScreenImageView(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        view.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(view.getWidth(), ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
