/*
 * Checks the frame screen with the helpers shared from ImageFilterActivityTest. The test starts
 * with a 100x80 green photo and taps the item at position 2. It then checks that the overlay view
 * holds a drawable and has exactly the photo view's size. Last, it checks that the saved image
 * shows the frame's colour near its edges and the untouched green in the middle.
 */
package com.ixrotra.new_camera_1580.ui.mime.image;

import static com.ixrotra.new_camera_1580.ui.mime.image.ImageFilterActivityTest.assertBackCancels;
import static com.ixrotra.new_camera_1580.ui.mime.image.ImageFilterActivityTest.assertColor;
import static com.ixrotra.new_camera_1580.ui.mime.image.ImageFilterActivityTest.save;
import static com.ixrotra.new_camera_1580.ui.mime.image.ImageFilterActivityTest.start;
import static com.ixrotra.new_camera_1580.ui.mime.image.ImageFilterActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.lsrtjsgx.hygy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageStickerActivityTest {

    @Test
    public void frameLiesOnTheSavedEdgeAndThePhotoInTheMiddle() throws Exception {
        int green = Color.rgb(40, 160, 60);
        ImageStickerActivity activity = start(ImageStickerActivity.class, 100, 80, green);
        tap(activity, 2);
        ImageView photo = activity.findViewById(R.id.iv_image);
        ImageView sticker = activity.findViewById(R.id.iv_sticker);
        assertNotNull(sticker.getDrawable());
        // A zero width would mean the views were never laid out, and the size comparison that
        // follows would pass without meaning anything.
        assertTrue(photo.getWidth() > 0);
        // The overlay has to match the photo view in both dimensions, or the frame would not line
        // up with the photo's edges.
        assertEquals(photo.getWidth(), sticker.getWidth());
        assertEquals(photo.getHeight(), sticker.getHeight());
        Bitmap saved = save(activity);
        // The saved width matches the 100-pixel photo, so the frame is laid over the photo at its
        // own size.
        assertEquals(100, saved.getWidth());
        // (2, 40) lies next to the left edge and (50, 77) next to the bottom edge, both inside the
        // frame. A tolerance of 12 is used here, against 4 for the plain photo colour.
        assertColor(0xFFFF60A4, saved.getPixel(2, 40), 12);
        assertColor(0xFFFF60A4, saved.getPixel(50, 77), 12);
        // The centre (50, 40) is not covered by the frame, so it must still show the photo's
        // green.
        assertColor(green, saved.getPixel(50, 40), 4);
    }

    @Test
    public void backCancels() throws Exception {
        assertBackCancels(start(ImageStickerActivity.class, 100, 80, Color.RED));
    }
}
