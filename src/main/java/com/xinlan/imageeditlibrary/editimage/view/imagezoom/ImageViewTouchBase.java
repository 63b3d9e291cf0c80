/*
 * Draws its drawable through a matrix that fit recomputes: the picture is first centred and fitted
 * inside the view, then the zoom matrix is applied on top. fit runs on a new drawable, on a size
 * change and on a display type reset, so the fit follows the view while the zoom is kept.
 */
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its picture fitted to the view, then scaled by the zoom matrix.
 */
public class ImageViewTouchBase extends AppCompatImageView {

    public enum DisplayType { FIT_TO_SCREEN }

    protected final Matrix zoom = new Matrix();

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with setImageMatrix instead of its own
        // fitting.
        setScaleType(ScaleType.MATRIX);
    }

    /** Drops the zoom and fits the picture again. */
    public void setDisplayType(DisplayType type) {
        zoom.reset();
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    protected void fit() {
        Drawable d = getDrawable();
        // Before layout the width or height is still zero, so fit waits until onSizeChanged calls
        // it again.
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // postConcat applies zoom after the fit, so zoom works in view coordinates, the same ones
        // as the gesture focus points.
        m.postConcat(zoom);
        setImageMatrix(m);
    }
}
