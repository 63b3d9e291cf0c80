package com.ixrotra.new_camera_1580.widget.view.cropview.window.handler;

import android.graphics.Rect;

import com.ixrotra.new_camera_1580.widget.view.crop.util.CropMath;
import com.ixrotra.new_camera_1580.widget.view.cropview.window.edge.CropEdge;

/**
 * Keeps the aspect ratio by moving the top and bottom edges after an edge is dragged.
 */
class RatioTopHandler extends EdgeHandler {
    /**
     * Same edge that is passed to the superclass constructor; kept here so fixAspectRatio can move
     * it and read it back.
     */
    private CropEdge cropEdge;

    RatioTopHandler(CropEdge edge) {
        super(null, edge);
        this.cropEdge = edge;
    }

    @Override
    void fixAspectRatio(float x, float y, float targetAspectRatio, Rect imageRect,
                        float snapRadius) {

        // Move the dragged edge to the touch point
        cropEdge.adjustCoordinate(x, y, imageRect, snapRadius, targetAspectRatio);

        // Get the top and bottom
        float top = CropEdge.TOP.getCoordinate();
        float bottom = CropEdge.BOTTOM.getCoordinate();

        // Get the left and right and the height they require at the aspect ratio
        float left = CropEdge.LEFT.getCoordinate();
        float right = CropEdge.RIGHT.getCoordinate();
        float targetHeight = CropMath.toRatio(left, right, targetAspectRatio);

        // Try to match top and bottom to the aspect ratio
        float currentHeight = bottom - top;
        // Half the difference goes to each side so the vertical centre stays put. Example:
        // targetHeight 200 and currentHeight 160 give adjust 20, so top moves up 20 and bottom
        // down 20. A negative adjust shrinks the height instead.
        float adjust = (targetHeight - currentHeight) / 2.0f;

        top -= adjust;
        bottom += adjust;

        CropEdge.TOP.setCoordinate(top);
        CropEdge.BOTTOM.setCoordinate(bottom);

        // If either top or bottom exceeds bounds then fix it and pull in the opposite side
        if (CropEdge.TOP.isOutsideMargin(imageRect, snapRadius)) {
            // The snap happens only when the rectangle it would produce stays in bounds; otherwise
            // TOP is left past the margin. Top is handled before bottom, so the bottom check sees
            // the corrected top.
            if (!cropEdge.isNewRectangleOutOfBounds(CropEdge.TOP, imageRect, targetAspectRatio)) {
                CropEdge.BOTTOM.offset(-CropEdge.TOP.snapToRect(imageRect));
                cropEdge.adjustToAspectRatio(targetAspectRatio);
            }
        }

        if (CropEdge.BOTTOM.isOutsideMargin(imageRect, snapRadius)) {
            if (!cropEdge.isNewRectangleOutOfBounds(CropEdge.BOTTOM, imageRect, targetAspectRatio)) {
                CropEdge.TOP.offset(-CropEdge.BOTTOM.snapToRect(imageRect));
                cropEdge.adjustToAspectRatio(targetAspectRatio);
            }
        }
    }
}
