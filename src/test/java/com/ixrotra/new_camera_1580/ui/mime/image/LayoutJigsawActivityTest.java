/*
 * Tests the collage screen with three generated 40x40 photos, red, green and blue, each with a
 * black top-left quarter, passed in through the "pathList" extra. Photos are decoded off the main
 * thread, so setUp polls the PuzzleView until the third piece is drawn. Each check samples pixels
 * at points given as fractions of the view's size, so the checks do not depend on the size the
 * view is laid out at. The tests cover piece order, switching layouts, the per-piece tools,
 * replacing a photo through the picker's result listener, and the saved JPEG.
 */
package com.ixrotra.new_camera_1580.ui.mime.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrtjsgx.hygy.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaopo.flying.puzzle.PuzzleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutJigsawActivityTest {
    /**
     * Index i is the photo's colour, its position in pathList and the piece it must fill.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};
    // Three photos open the first slant layout: a top band, then two pieces cut by a tilted line.
    // Points as fractions of the puzzle: right of and below each piece's centre (its colour), and
    // up and left (the photo's black top-left quarter).
    private static final float[][] BASE = {{.6f, .38f}, {.33f, .85f}, {.85f, .85f}};
    private static final float[][] MARK = {{.4f, .18f}, {.2f, .65f}, {.65f, .62f}};

    private LayoutJigsawActivity activity;
    private PuzzleView puzzle;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots it found first, but each test gets its own folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so it is reached through reflection and cleared.
        // Otherwise a root cached by an earlier test's cache folder would be used for this test's
        // files.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ArrayList<String> paths = new ArrayList<>();
        for (int colour : COLOURS) paths.add(photo(colour));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LayoutJigsawActivity.class).putStringArrayListExtra("pathList", paths);
        activity = Robolectric.buildActivity(LayoutJigsawActivity.class, intent).setup().get();
        puzzle = activity.findViewById(R.id.puzzle_view);
        // setUp treats the blue third piece being drawn as the sign that the photos have loaded.
        // It fails after about five seconds if that never happens.
        waitFor(() -> near(pixel(puzzle, BASE[2]), COLOURS[2]));
    }

    @Test
    public void photosFillThePiecesInOrder() {
        Bitmap shot = shot(puzzle);
        for (int i = 0; i < COLOURS.length; i++) {
            assertTrue("piece " + i, near(pixel(shot, BASE[i]), COLOURS[i]));
            // The colour at BASE and black at MARK together show that each photo lies in its own
            // piece the right way up and not mirrored.
            assertTrue("piece " + i, near(pixel(shot, MARK[i]), Color.BLACK));
        }
    }

    @Test
    public void aThemeTapSwitchesTheLayoutWithTheSamePhotos() {
        RecyclerView strip = activity.findViewById(R.id.recycler);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.con_more).getVisibility());
        // For three photos the strip offers four layout themes.
        assertEquals(4, strip.getAdapter().getItemCount());
        // The second slant theme stands the bands up: the first photo fills the left column.
        strip.getChildAt(1).performClick();
        idle();
        Bitmap shot = shot(puzzle);
        assertTrue(near(pixel(shot, new float[]{.25f, .75f}), COLOURS[0]));
        assertTrue(near(pixel(shot, new float[]{.75f, .35f}), COLOURS[1]));
        assertTrue(near(pixel(shot, new float[]{.75f, .85f}), COLOURS[2]));
    }

    @Test
    public void pieceToolsChangeTheSelectedPieceOnly() {
        View tools = activity.findViewById(R.id.con_bitmap);
        // Tapping inside piece 1 selects it, which shows the tool bar and sets the handling piece.
        tap(BASE[1]);
        assertEquals(View.VISIBLE, tools.getVisibility());
        assertNotNull(puzzle.getHandlingPiece());
        // Each tool is pressed twice. After the first press, piece 1's black quarter has moved
        // away from MARK[1] while pieces 0 and 2 still show black there, so the tool touched the
        // selected piece only. For iv_bitmap_03 and iv_bitmap_04, the second press brings the
        // black quarter back to MARK[1].
        for (int tool : new int[]{R.id.iv_bitmap_03, R.id.iv_bitmap_04, R.id.iv_bitmap_05}) {
            activity.findViewById(tool).performClick();
            // A fresh snapshot is taken after every press, because earlier snapshots no longer
            // show the current state.
            Bitmap shot = shot(puzzle);
            assertTrue(near(pixel(shot, MARK[1]), COLOURS[1]));
            assertTrue(near(pixel(shot, MARK[0]), Color.BLACK));
            assertTrue(near(pixel(shot, MARK[2]), Color.BLACK));
            activity.findViewById(tool).performClick();
            if (tool == R.id.iv_bitmap_05) {
                // A half turn puts the black quarter at the bottom right.
                assertTrue(near(pixel(puzzle, BASE[1]), Color.BLACK));
            } else {
                assertTrue(near(pixel(puzzle, MARK[1]), Color.BLACK));
            }
        }
        // Tapping the selected piece again clears the selection and hides the tools.
        tap(BASE[1]);
        assertEquals(View.GONE, tools.getVisibility());
        assertNull(puzzle.getHandlingPiece());
        // After piece 0 is selected, iv_bitmap_01 hides the tool bar as well.
        tap(BASE[0]);
        activity.findViewById(R.id.iv_bitmap_01).performClick();
        assertEquals(View.GONE, tools.getVisibility());
    }

    @Test
    public void replaceAsksForAPieceThenPutsThePickedPhotoInIt() throws Exception {
        // With no piece selected, the replace button shows only a toast.
        activity.findViewById(R.id.iv_bitmap_02).performClick();
        assertEquals("请先点击拼图区域选择要替换的图片", ShadowToast.getTextOfLatestToast());

        // The permissions are granted up front, so opening the picker asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker ignores a call within 600 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(BASE[2]);
        activity.findViewById(R.id.iv_bitmap_02).performClick();
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo(Color.YELLOW));
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // The test calls the picker's stored result listener directly, as if the yellow photo had
        // been picked for the selected third piece.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // The new photo is decoded off the main thread like the first ones, so the test polls for
        // it. The other two pieces must be left unchanged.
        waitFor(() -> near(pixel(puzzle, BASE[2]), Color.YELLOW));
        assertTrue(near(pixel(puzzle, BASE[0]), COLOURS[0]));
        assertTrue(near(pixel(puzzle, BASE[1]), COLOURS[1]));
        // Another layout keeps the replaced photo in its place.
        ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(1).performClick();
        idle();
        assertTrue(near(pixel(puzzle, new float[]{.75f, .85f}), Color.YELLOW));
    }

    @Test
    public void saveReturnsAJpgOfThePuzzle() {
        // The title's right button opens a confirm dialog, and its positive button starts the
        // save.
        activity.findViewById(R.id.iv_title_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("image");
        assertTrue(path.endsWith(".jpg"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved width equals the view's width, so the JPEG is the puzzle at view size. That
        // lets the same fractional points be sampled in it.
        assertEquals(puzzle.getWidth(), saved.getWidth());
        for (int i = 0; i < COLOURS.length; i++) {
            assertTrue("piece " + i, near(pixel(saved, BASE[i]), COLOURS[i]));
        }
    }

    // A 40x40 photo of the colour with a black top-left quarter.
    private static String photo(int colour) throws Exception {
        // Only the pixel at MARK and BASE matters, so a small 40x40 photo is enough.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        Canvas canvas = new Canvas(bitmap);
        // The clip limits drawColor to the 20x20 top-left square, which leaves the other three
        // quarters in the colour.
        canvas.clipRect(0, 0, 20, 20);
        canvas.drawColor(Color.BLACK);
        // createTempFile gives each photo its own name, so the three photos and the yellow
        // replacement do not overwrite one another.
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private void tap(float[] at) {
        // Turns the fractions into view pixels. For example, {.33, .85} on a 900x600 view is (297,
        // 510).
        float x = at[0] * puzzle.getWidth(), y = at[1] * puzzle.getHeight();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share one time and one spot, so the view gets a tap with no drag.
        puzzle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        puzzle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Bitmap shot(View view) {
        // createBitmap throws on a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int pixel(View view, float[] at) {
        return pixel(shot(view), at);
    }

    private static int pixel(Bitmap bitmap, float[] at) {
        // The fractions are scaled to the bitmap and cut down to whole pixels. For example, {.6,
        // .38} on 1000x800 gives (600, 304). A fraction of 1 would point past the last pixel.
        return bitmap.getPixel((int) (at[0] * bitmap.getWidth()), (int) (at[1] * bitmap.getHeight()));
    }

    private static boolean near(int a, int b) {
        // Each of red, green and blue must differ by less than 40, and alpha is ignored. For
        // example, (230, 20, 10) is near Color.RED, with differences of 25, 20 and 10.
        return Math.abs(Color.red(a) - Color.red(b)) < 40 && Math.abs(Color.green(a) - Color.green(b)) < 40
                && Math.abs(Color.blue(a) - Color.blue(b)) < 40;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Idles the main looper until the decode thread's work has shown.
    private static void waitFor(BooleanSupplier shown) {
        // Allows up to 500 rounds of 10 ms. The sleep lets the decoding thread run, and idle then
        // runs whatever it posted to the main looper.
        for (int i = 0; i < 500 && !shown.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        // If the condition never holds, the test fails here rather than at a later pixel check.
        assertTrue(shown.getAsBoolean());
    }
}
