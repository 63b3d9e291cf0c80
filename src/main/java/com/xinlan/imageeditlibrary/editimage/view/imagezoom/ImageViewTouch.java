/*
 * Passes touches to a ScaleGestureDetector and keeps the total zoom in scale, clamped between 1
 * and 4. Each gesture step applies only the ratio of the new total to the old one to the inherited
 * zoom matrix, then refits the picture.
 */
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Pinch zoom between 1x and 4x of the fitted picture, while scaling is enabled.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    private final ScaleGestureDetector detector;
    private boolean scaleEnabled = true;
    private float scale = 1f;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Example: at scale 3.5 a factor of 1.5 would give 5.25, which is clamped to 4, so
                // zoom is scaled by 4 / 3.5, about 1.14.
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                zoom.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                fit();
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    @Override
    public void setDisplayType(DisplayType type) {
        scale = 1f;
        super.setDisplayType(type);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While scaling is off, every touch returns false and the detector never sees it.
        return scaleEnabled && detector.onTouchEvent(event);
    }
}
