/*
 * Keeps the last three bar settings and, on each call, draws the source bitmap through one colour
 * matrix into a new ARGB_8888 bitmap of the same size, leaving the source unchanged. setmBitmap
 * must be called before handleImage.
 */
package com.xinlan.imageeditlibrary.editimage.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 饱和度, 对比度, 亮度调节. The setters take a bar's 0-255, 127 leaving the picture unchanged.
 */
public class PhotoEnhance {
    private Bitmap mBitmap;
    private float saturation = 1f, contrast = 1f, brightness = 0f;

    public void setmBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setSaturation(int progress) {
        // Example: 127 gives 1 (unchanged), 0 gives full grey and 255 gives about 2.01.
        saturation = progress / 127f;
    }

    public void setContrast(int progress) {
        contrast = progress / 127f;
    }

    public void setBrightness(int progress) {
        // The offset added to each channel ranges from -127 to 128.
        brightness = progress - 127;
    }

    /** type 0 saturation, 1 contrast, 2 brightness; returns a new bitmap. */
    public Bitmap handleImage(int type) {
        ColorMatrix matrix = new ColorMatrix();
        if (type == 0) {
            matrix.setSaturation(saturation);
        } else {
            // Contrast scales round mid-grey 128, brightness shifts every channel.
            float scale = type == 1 ? contrast : 1f;
            matrix.setScale(scale, scale, scale, 1f);
            float[] m = matrix.getArray();
            // Example: progress 254 gives contrast 2 and an offset of 128 * (1 - 2) = -128, so the
            // value 128 maps to 2 * 128 - 128 = 128 and mid-grey stays put.
            m[4] = m[9] = m[14] = type == 1 ? 128 * (1 - contrast) : brightness;
        }
        Bitmap out = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(mBitmap, 0, 0, paint);
        return out;
    }
}
