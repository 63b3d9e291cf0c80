/*
 * Hosts a picture editor: it decodes the input file down to screen size, shows it in a zoomable
 * view, and lets tool panels read and replace the working bitmap through getMainBit and
 * changeMainBitmap. Panels live in a BottomGallery keyed by each fragment's INDEX; onCreate
 * registers the main menu, hue and border panels and shows the menu first. mainBitmap is the one
 * shared piece of state, and save writes whatever the last changeMainBitmap call left there.
 */
package com.xinlan.imageeditlibrary.editimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.fragment.BorderFragment;
import com.xinlan.imageeditlibrary.editimage.fragment.ImageHueFragment;
import com.xinlan.imageeditlibrary.editimage.fragment.MainMenuFragment;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片编辑: opens "file_path", saves to "extra_output" and returns that path as "image".
 */
public class EditImageActivity extends AppCompatActivity {
    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_OUTPUT = "extra_output";
    public static final String IMAGE = "image";

    /** 0 the main menu, else the open tool's mode. */
    public int mode;
    public ImageViewTouch mainImage;
    /** Child 0 the main banner, 1 the tool banner. */
    public ViewFlipper bannerFlipper;
    public BottomGallery bottomGallery;
    private Bitmap mainBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.il_activity_image_edit);
        mainImage = findViewById(R.id.main_image);
        bannerFlipper = findViewById(R.id.banner_flipper);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.save_btn).setOnClickListener(v -> save());

        // A failed decode returns null from BitmapFactory and ends the activity before the gallery
        // is built, so no panel ever starts with a null bitmap.
        mainBitmap = decode(getIntent().getStringExtra(FILE_PATH));
        if (mainBitmap == null) {
            Toast.makeText(this, R.string.il_load_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mainImage.setImageBitmap(mainBitmap);
        // Every panel has to be put into the map before the first setCurrentItem, because that
        // call adds only the fragments already in the map.
        bottomGallery = new BottomGallery(getSupportFragmentManager());
        bottomGallery.panels.put(MainMenuFragment.INDEX, new MainMenuFragment());
        bottomGallery.panels.put(ImageHueFragment.INDEX, ImageHueFragment.newInstance());
        bottomGallery.panels.put(BorderFragment.INDEX, BorderFragment.newInstance());
        bottomGallery.setCurrentItem(MainMenuFragment.INDEX);
    }

    /** Decodes halving the size while it is larger than the screen. */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first pass fills in only outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        options.inSampleSize = 1;
        // Example: a 4000x3000 picture on a 1080x1920 screen gives widths of 4000, then 2000, then
        // 1000, so inSampleSize ends at 4 and the decode yields 1000x750.
        while (options.outWidth / options.inSampleSize > dm.widthPixels
                || options.outHeight / options.inSampleSize > dm.heightPixels) {
            options.inSampleSize *= 2;
        }
        // Clearing the flag makes the second decode return real pixels at the sample size chosen
        // above.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public Bitmap getMainBit() {
        return mainBitmap;
    }

    /** needPush is for an undo history, which this editor does not keep. */
    public void changeMainBitmap(Bitmap bitmap, boolean needPush) {
        if (bitmap == null) {
            return;
        }
        // Both the field and the view are updated, so the picture on screen and the bitmap save
        // writes stay the same.
        mainBitmap = bitmap;
        mainImage.setImageBitmap(bitmap);
    }

    private void save() {
        String path = getIntent().getStringExtra(EXTRA_OUTPUT);
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            mainBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.il_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The caller gets the output path back under IMAGE only after the write succeeded; a
        // failed write toasts and keeps the activity open.
        setResult(RESULT_OK, new Intent().putExtra(IMAGE, path));
        finish();
    }

    /** The bottom panels, one fragment per INDEX in one container; only the current one shows. */
    public static class BottomGallery {
        public final SparseArray<Fragment> panels = new SparseArray<>();
        private final FragmentManager fm;

        BottomGallery(FragmentManager fm) {
            this.fm = fm;
        }

        /**
         * One transaction adds any panel that is not yet attached, shows the panel whose key
         * equals index and hides all the others; an index with no panel hides them all.
         */
        public void setCurrentItem(int index) {
            FragmentTransaction t = fm.beginTransaction();
            for (int i = 0; i < panels.size(); i++) {
                Fragment f = panels.valueAt(i);
                if (!f.isAdded()) {
                    t.add(R.id.bottom_gallery, f);
                }
                if (panels.keyAt(i) == index) {
                    t.show(f);
                } else {
                    t.hide(f);
                }
            }
            // commitNow applies the transaction before returning, so a caller can use the shown
            // fragment straight away, as MainMenuFragment does when it calls onShow.
            t.commitNow();
        }
    }
}
