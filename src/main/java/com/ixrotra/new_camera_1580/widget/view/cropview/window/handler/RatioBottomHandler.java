package com.ixrotra.new_camera_1580.widget.view.cropview.window.handler;

import android.graphics.Rect;

import com.ixrotra.new_camera_1580.widget.view.crop.util.CropMath;
import com.ixrotra.new_camera_1580.widget.view.cropview.window.edge.CropEdge;

/**
 * Keeps the aspect ratio by moving the left and right edges after an edge is dragged.
 */
class RatioBottomHandler extends EdgeHandler {
    /**
     * Same edge that is passed to the superclass constructor; kept here so fixAspectRatio can move
     * it and read it back.
     */
    private CropEdge cropEdge;

    RatioBottomHandler(CropEdge edge) {
        super(edge, null);
        this.cropEdge = edge;
    }

    @Override
    void fixAspectRatio(float x, float y, float targetAspectRatio, Rect imageRect,
                        float snapRadius) {

        // Move the dragged edge to the touch point
        cropEdge.adjustCoordinate(x, y, imageRect, snapRadius, targetAspectRatio);

        // Get the left and right
        float left = CropEdge.LEFT.getCoordinate();
        float right = CropEdge.RIGHT.getCoordinate();

        // Get the top and bottom and the width they require at the aspect ratio
        float top = CropEdge.TOP.getCoordinate();
        float bottom = CropEdge.BOTTOM.getCoordinate();
        float targetWidth = CropMath.scaleDelta(top, bottom, targetAspectRatio);

        // Try to match left and right to the aspect ratio
        float currentWidth = right - left;
        // Half the difference goes to each side so the horizontal centre stays put. Example:
        // targetWidth 300 and currentWidth 260 give adjust 20, so left moves 20 left and right
        // moves 20 right. A negative adjust narrows the width instead.
        float adjust = (targetWidth - currentWidth) / 2.0f;

        left -= adjust;
        right += adjust;

        CropEdge.LEFT.setCoordinate(left);
        CropEdge.RIGHT.setCoordinate(right);

        // If either left or right exceeds bounds then fix it and push in the opposite side
        if (CropEdge.LEFT.isOutsideMargin(imageRect, snapRadius)) {
            // The snap happens only when the resulting rectangle stays in bounds; otherwise LEFT
            // stays past the margin. Left is handled before right, so the right check sees the
            // corrected left.
            if (!cropEdge.isNewRectangleOutOfBounds(CropEdge.LEFT, imageRect, targetAspectRatio)) {
                CropEdge.RIGHT.offset(-CropEdge.LEFT.snapToRect(imageRect));
                cropEdge.adjustToAspectRatio(targetAspectRatio);
            }
        }

        if (CropEdge.RIGHT.isOutsideMargin(imageRect, snapRadius)) {
            if (!cropEdge.isNewRectangleOutOfBounds(CropEdge.RIGHT, imageRect, targetAspectRatio)) {
                CropEdge.LEFT.offset(-CropEdge.RIGHT.snapToRect(imageRect));
                cropEdge.adjustToAspectRatio(targetAspectRatio);
            }
        }
    }
}
