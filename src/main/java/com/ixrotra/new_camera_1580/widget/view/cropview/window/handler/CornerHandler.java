/*
 * Drags a corner under a fixed ratio. Both of the corner's edges move to the point within their
 * ratio limits. Then whichever dimension is too long for the ratio is recomputed from the other.
 */
package com.ixrotra.new_camera_1580.widget.view.cropview.window.handler;

import android.graphics.Rect;

import com.ixrotra.new_camera_1580.widget.view.cropview.window.edge.CropEdge;

/**
 * 拖动角：两条边跟随，固定比例时再收回较长的一边。
 */
class CornerHandler extends EdgeHandler {

    CornerHandler(CropEdge horizontalEdge, CropEdge verticalEdge) {
        super(horizontalEdge, verticalEdge);
    }

    @Override
    void fixAspectRatio(float x, float y, float targetAspectRatio, Rect imageRect, float snapRadius) {
        horizontalEdge.adjustCoordinate(x, y, imageRect, snapRadius, targetAspectRatio);
        verticalEdge.adjustCoordinate(x, y, imageRect, snapRadius, targetAspectRatio);
        // For example, ratio 1 with width 300 and height 200: 300 > 200, so the vertical edge is
        // refit and the width becomes 200.
        if (CropEdge.getWidth() > CropEdge.getHeight() * targetAspectRatio) {
            verticalEdge.adjustToAspectRatio(targetAspectRatio);
        } else {
            horizontalEdge.adjustToAspectRatio(targetAspectRatio);
        }
    }
}
