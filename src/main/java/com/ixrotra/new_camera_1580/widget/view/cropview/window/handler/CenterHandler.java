/*
 * Drags the whole window so its center follows the finger, clamping the shift so no side leaves
 * the image. With a fixed ratio it moves the same way, since the size is unchanged.
 */
package com.ixrotra.new_camera_1580.widget.view.cropview.window.handler;

import android.graphics.Rect;

import com.ixrotra.new_camera_1580.widget.view.cropview.window.edge.CropEdge;

/**
 * 拖动中心：整个框平移到(x, y)为中心，不出图片。
 */
class CenterHandler extends EdgeHandler {

    CenterHandler() {
        // No edges are given because all four move together.
        super(null, null);
    }

    @Override
    void move(float x, float y, Rect imageRect, float snapRadius) {
        float left = CropEdge.LEFT.getCoordinate(), top = CropEdge.TOP.getCoordinate();
        float right = CropEdge.RIGHT.getCoordinate(), bottom = CropEdge.BOTTOM.getCoordinate();
        // For example, left 100, right 300, image 0 to 400 and x = 350: the wanted shift of 150 is
        // capped at 400 − 300 = 100.
        float dx = Math.max(imageRect.left - left, Math.min(imageRect.right - right, x - (left + right) / 2));
        float dy = Math.max(imageRect.top - top, Math.min(imageRect.bottom - bottom, y - (top + bottom) / 2));
        CropEdge.LEFT.offset(dx);
        CropEdge.RIGHT.offset(dx);
        CropEdge.TOP.offset(dy);
        CropEdge.BOTTOM.offset(dy);
    }

    @Override
    void fixAspectRatio(float x, float y, float targetAspectRatio, Rect imageRect, float snapRadius) {
        move(x, y, imageRect, snapRadius);
    }
}
