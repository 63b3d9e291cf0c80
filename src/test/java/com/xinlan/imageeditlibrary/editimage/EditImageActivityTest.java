/*
 * Exercises the image editor under Robolectric with native graphics, so bitmaps hold real pixels.
 * Each test writes a 40x30 PNG of one colour, starts EditImageActivity on it with an output path,
 * and clicks buttons inside the bottom panels found by fragment INDEX, idling the main looper
 * after each click. Tool previews arrive later from the io scheduler, so await polls the shown
 * bitmap. The checks cover the hue and border tools' preview, apply and back, saving and its
 * failure, an unreadable photo, and PhotoEnhance on its own.
 */
package com.xinlan.imageeditlibrary.editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.fragment.BorderFragment;
import com.xinlan.imageeditlibrary.editimage.fragment.ImageHueFragment;
import com.xinlan.imageeditlibrary.editimage.fragment.MainMenuFragment;
import com.xinlan.imageeditlibrary.editimage.utils.PhotoEnhance;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {
    /**
     * Three different channel values, so a change to any one channel, or a move to grey, shows in
     * a single pixel.
     */
    private static final int PHOTO = Color.rgb(200, 60, 40);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File photo, output;
    private EditImageActivity activity;

    @Before
    public void setUp() throws Exception {
        // PNG is lossless, so loaded pixels equal PHOTO exactly; the saved output is JPEG, hence
        // the ranges in the save test.
        photo = tmp.newFile("photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Its dearxy folder does not exist yet, so the save test passes only if saving creates the
        // folder.
        output = new File(tmp.getRoot(), "dearxy/out.jpg");
    }

    private void start(String path) {
        Intent intent = new Intent().putExtra("file_path", path).putExtra("extra_output", output.getPath());
        activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the io thread's result has arrived. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks first, then fails once five seconds have passed, then idles and sleeps 10 ms
        // before the next check.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    private void click(int panel, int id) {
        // requireView throws if that panel's view has not been created yet.
        activity.bottomGallery.panels.get(panel).requireView().findViewById(id).performClick();
        idle();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap();
    }

    @Test
    public void opensThePhotoAndOffersBothTools() {
        start(photo.getPath());

        assertEquals(40, activity.getMainBit().getWidth());
        assertEquals(PHOTO, activity.getMainBit().getPixel(5, 5));
        assertSame(activity.getMainBit(), shown());
        assertTrue(activity.bottomGallery.panels.get(MainMenuFragment.INDEX).isVisible());
        assertEquals("色调", ((TextView) activity.findViewById(R.id.btn_hue)).getText().toString());
        assertEquals("边框", ((TextView) activity.findViewById(R.id.btn_border)).getText().toString());

        click(MainMenuFragment.INDEX, R.id.btn_hue);
        // The hue tool sets mode 8; the flipper moves to its second child and the hue panel
        // replaces the main menu.
        assertEquals(8, activity.mode);
        assertEquals(1, activity.bannerFlipper.getDisplayedChild());
        assertTrue(activity.bottomGallery.panels.get(ImageHueFragment.INDEX).isVisible());
        assertFalse(activity.bottomGallery.panels.get(MainMenuFragment.INDEX).isVisible());
    }

    @Test
    public void huePreviewsTheBarsAndApplyKeepsItWhileBackDropsIt() throws Exception {
        start(photo.getPath());
        Bitmap original = activity.getMainBit();
        click(MainMenuFragment.INDEX, R.id.btn_hue);

        // − on brightness steps the bar from 127 to 126: every channel one darker.
        click(ImageHueFragment.INDEX, R.id.iv_brightness_subtract);
        // The preview is a new bitmap, so the wait ends when the rendered one replaces the
        // original in the view.
        await(() -> shown() != original);
        assertEquals(Color.rgb(199, 59, 39), shown().getPixel(5, 5));

        SeekBar saturation = activity.findViewById(R.id.saturation_bar);
        // Saturation at 0 makes every pixel grey; the wait ends when red, green and blue match.
        saturation.setProgress(0);
        await(() -> {
            int c = shown().getPixel(5, 5);
            return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c);
        });
        Bitmap grey = shown();
        click(ImageHueFragment.INDEX, R.id.apply_btn);
        // Apply commits the preview object itself as the main bitmap, and returns to mode 0 and
        // the first flipper child.
        assertSame(grey, activity.getMainBit());
        assertEquals(0, activity.mode);
        assertEquals(0, activity.bannerFlipper.getDisplayedChild());

        click(MainMenuFragment.INDEX, R.id.btn_hue);
        click(ImageHueFragment.INDEX, R.id.iv_brightness_add);
        await(() -> shown() != grey);
        // Back must discard the brightened preview, restoring the committed grey in both the main
        // bitmap and the view.
        click(ImageHueFragment.INDEX, R.id.back_to_main);
        assertSame(grey, activity.getMainBit());
        assertSame(grey, shown());

        // Applying untouched after a back keeps the main picture.
        click(MainMenuFragment.INDEX, R.id.btn_hue);
        click(ImageHueFragment.INDEX, R.id.apply_btn);
        assertSame(grey, activity.getMainBit());
    }

    @Test
    public void borderPlusWidensAWhiteBorderAndApplyKeepsItWhileBackDropsIt() throws Exception {
        start(photo.getPath());
        click(MainMenuFragment.INDEX, R.id.btn_border);
        assertEquals(9, activity.mode);

        click(BorderFragment.INDEX, R.id.iv_border_add);
        // One press widens the border by 5 pixels a side, so 40x30 becomes 50x40, pixel (4,4) is
        // border white and (5,5) is the first photo pixel.
        await(() -> shown().getWidth() == 50);
        assertEquals(40, shown().getHeight());
        assertEquals(Color.WHITE, shown().getPixel(4, 4));
        assertEquals(PHOTO, shown().getPixel(5, 5));
        click(BorderFragment.INDEX, R.id.iv_border_add);
        await(() -> shown().getWidth() == 60);
        click(BorderFragment.INDEX, R.id.apply_btn);
        assertEquals(60, activity.getMainBit().getWidth());

        click(MainMenuFragment.INDEX, R.id.btn_border);
        // Re-entering resets the bar to 0, while the border already applied stays in the picture.
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.border_width_bar)).getProgress());
        click(BorderFragment.INDEX, R.id.iv_border_add);
        // One press now borders the committed 60-wide picture: 60 + 2 x 5 = 70.
        await(() -> shown().getWidth() == 70);
        click(BorderFragment.INDEX, R.id.back_to_main);
        assertEquals(60, activity.getMainBit().getWidth());
        assertSame(activity.getMainBit(), shown());
    }

    @Test
    public void anApplyBeforeThePreviewCommitsNoBorderFromAnEarlierVisit() throws Exception {
        start(photo.getPath());
        click(MainMenuFragment.INDEX, R.id.btn_border);
        click(BorderFragment.INDEX, R.id.iv_border_add);
        click(BorderFragment.INDEX, R.id.iv_border_add);
        await(() -> shown().getWidth() == 60);
        click(BorderFragment.INDEX, R.id.back_to_main);

        // The new render waits on a held io scheduler, so apply comes first.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        try {
            click(MainMenuFragment.INDEX, R.id.btn_border);
            click(BorderFragment.INDEX, R.id.iv_border_add);
            click(BorderFragment.INDEX, R.id.apply_btn);
        } finally {
            // Reset in finally, so later tests get the real io scheduler even if a click throws.
            RxJavaPlugins.reset();
        }
        // The earlier visit's 60-wide preview must not be committed; with no new preview yet,
        // apply keeps the 40-wide original.
        assertEquals(40, activity.getMainBit().getWidth());
    }

    @Test
    public void saveWritesTheEditedPictureAndReturnsItsPath() throws Exception {
        start(photo.getPath());
        click(MainMenuFragment.INDEX, R.id.btn_border);
        click(BorderFragment.INDEX, R.id.iv_border_add);
        await(() -> shown().getWidth() == 50);
        click(BorderFragment.INDEX, R.id.apply_btn);

        activity.findViewById(R.id.save_btn).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(output.getPath(), shadowOf(activity).getResultIntent().getStringExtra("image"));
        Bitmap saved = BitmapFactory.decodeFile(output.getPath());
        assertEquals(50, saved.getWidth());
        assertEquals(40, saved.getHeight());
        // JPEG is lossy, so colours are checked by range; (1,1) lies in the white border.
        assertTrue(Color.red(saved.getPixel(1, 1)) > 240 && Color.blue(saved.getPixel(1, 1)) > 240);
        // (25,20) lies in the photo, whose red is 200 and blue is 40.
        assertTrue(Color.red(saved.getPixel(25, 20)) > 180 && Color.blue(saved.getPixel(25, 20)) < 70);
    }

    @Test
    public void backLeavesWithoutSaving() {
        start(photo.getPath());
        activity.findViewById(R.id.back_btn).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(output.exists());
    }

    @Test
    public void aFailedSaveStaysOpenWithNoResult() throws Exception {
        // The parent of out.jpg is a plain file, so the output cannot be created and saving must
        // fail.
        output = new File(tmp.newFile("plain"), "out.jpg");
        start(photo.getPath());
        activity.findViewById(R.id.save_btn).performClick();

        assertFalse(activity.isFinishing());
        // The editor stays open and shows the save-failed toast, whose exact text is matched.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoThatCannotBeReadClosesTheEditor() {
        start(new File(tmp.getRoot(), "missing.jpg").getPath());

        assertTrue(activity.isFinishing());
        // The gallery stays null, so the activity closes before building its panels when the photo
        // file is missing.
        assertNull(activity.bottomGallery);
    }

    @Test
    public void enhanceLeavesThePhotoAt127AndFlattensContrastAt0() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        PhotoEnhance enhance = new PhotoEnhance();
        enhance.setmBitmap(bitmap);
        enhance.setSaturation(127);
        enhance.setContrast(127);
        enhance.setBrightness(127);
        // At 127 on all three bars, each processing type from 0 to 2 returns the pixel unchanged,
        // so 127 is the neutral value.
        for (int type = 0; type < 3; type++) {
            assertEquals(PHOTO, enhance.handleImage(type).getPixel(0, 0));
        }
        enhance.setContrast(0);
        // Type 1 uses the contrast value: at 0, every channel collapses to 128, a flat mid grey.
        assertEquals(Color.rgb(128, 128, 128), enhance.handleImage(1).getPixel(0, 0));
    }
}
