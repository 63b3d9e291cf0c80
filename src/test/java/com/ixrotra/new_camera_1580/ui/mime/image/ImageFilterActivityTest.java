/*
 * Robolectric tests, run with native graphics, for the photo filter screen. start writes a
 * one-colour PNG into the app cache, launches the activity with that file's path under the "path"
 * extra and drains the main looper. tap, save, assertColor and assertBackCancels then drive the
 * item strip, the save and back buttons and the returned result. The helpers are static and
 * package-visible, so ImageStickerActivityTest reuses them.
 */
package com.ixrotra.new_camera_1580.ui.mime.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lsrtjsgx.hygy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFilterActivityTest {

    /** Writes a w x h PNG of one colour and starts cls with its path. */
    static <T extends Activity> T start(Class<T> cls, int w, int h, int color) throws Exception {
        // Every call writes the same fixed file name, so each start overwrites the previous photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setup() takes the activity through create, start and resume. The idle that follows runs
        // any work those steps posted to the main looper before the activity is returned.
        T activity = Robolectric.buildActivity(cls, new Intent().putExtra("path", file.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void tap(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // findViewHolderForAdapterPosition returns null for an item that has not been laid out, so
        // a position outside the visible strip fails here with a NullPointerException.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps save and reads back the returned "image". */
    static Bitmap save(Activity activity) {
        activity.findViewById(R.id.tv_save).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // A save counts only if the screen sets RESULT_OK and finishes. The file path it hands
        // back under "image" is then decoded for pixel checks.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        return BitmapFactory.decodeFile(shadow.getResultIntent().getStringExtra("image"));
    }

    /**
     * Compares only red, green and blue, each within the tolerance, and ignores alpha.
     */
    static void assertColor(int expected, int actual, int tolerance) {
        assertEquals(Color.red(expected), Color.red(actual), tolerance);
        assertEquals(Color.green(expected), Color.green(actual), tolerance);
        assertEquals(Color.blue(expected), Color.blue(actual), tolerance);
    }

    static void assertBackCancels(Activity activity) {
        activity.findViewById(R.id.tv_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sepiaChangesTheSavedPixelsAsItsMatrixSays() throws Exception {
        ImageFilterActivity activity = start(ImageFilterActivity.class, 40, 30, Color.rgb(200, 120, 60));
        tap(activity, 2);
        Bitmap saved = save(activity);
        // A width of 40 shows the image was saved at the photo's own size, not at the size of the
        // on-screen view.
        assertEquals(40, saved.getWidth());
        // Expected channels for the input (200, 120, 60): r = 78.6 + 92.28 + 11.34 = 182.22, which
        // rounds to 182. g = 69.8 + 82.32 + 10.08 = 162.2, which rounds to 162. b = 54.4 + 64.08 +
        // 7.86 = 126.34, which rounds to 126. None of these passes 255, so Color.rgb gets them
        // unclamped.
        int r = Math.round(.393f * 200 + .769f * 120 + .189f * 60);
        int g = Math.round(.349f * 200 + .686f * 120 + .168f * 60);
        int b = Math.round(.272f * 200 + .534f * 120 + .131f * 60);
        // Samples the centre pixel of the 40x30 image and allows 4 per channel for rounding in the
        // filter and in PNG encoding.
        assertColor(Color.rgb(r, g, b), saved.getPixel(20, 15), 4);
    }

    @Test
    public void backCancels() throws Exception {
        // Back must give RESULT_CANCELED and finish the screen without anything being saved.
        assertBackCancels(start(ImageFilterActivity.class, 40, 30, Color.RED));
    }
}
