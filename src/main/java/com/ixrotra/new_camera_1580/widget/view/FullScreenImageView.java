/*
 * Displays a bitmap stretched to exactly fill the view: setImageBitmap records the bitmap and
 * raises a pending flag, and the next onLayout, once the size is known, scales a copy with
 * separate horizontal and vertical factors and gives it to the base image view.
 */
package com.ixrotra.new_camera_1580.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FullScreenImageView extends AppCompatImageView {

    public static final String TAG = FullScreenImageView.class.getSimpleName();

    public FullScreenImageView(Context context) {
        this(context, null);
    }

    private boolean mScalePending;
    private Bitmap mBitmap;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBitmap != null) {
            if (mScalePending) {
                // Cleared before scaling so later layout passes keep the scaled copy instead of
                // rebuilding it each time.
                mScalePending = false;
                float viewW = getWidth();
                float viewH = getHeight();
                int w = mBitmap.getWidth();
                int h = mBitmap.getHeight();
                // The two factors differ whenever the aspect ratios differ, so the image is
                // stretched: a 100x200 bitmap in a 400x400 view gets factors 4 and 2 and becomes
                // 400x400.
                float scaleW = viewW / w;
                float scaleH = viewH / h;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleW, scaleH);
                // Calls the base setter directly, because the override would only store this copy
                // and request yet another layout.
                super.setImageBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true));
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // This only stores the bitmap and asks for a layout; the next onLayout displays it.
        mBitmap = bm;
        mScalePending = true;
        requestLayout();
    }

    public FullScreenImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
