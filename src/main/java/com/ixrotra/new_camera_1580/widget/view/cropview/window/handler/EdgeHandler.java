/*
 * Turns a dragged crop-window handle into edge moves. The static factory of picks a handler
 * subclass from the handle, and updateCropWindow then sends each new touch point one of two ways.
 * With no ratio it goes to move, which adjusts each edge the handler holds on its own. With a
 * ratio set it goes to the subclass's fixAspectRatio.
 */
package com.ixrotra.new_camera_1580.widget.view.cropview.window.handler;

import android.graphics.Rect;

import com.ixrotra.new_camera_1580.widget.view.cropview.window.CropWindowHandler;
import com.ixrotra.new_camera_1580.widget.view.cropview.window.edge.CropEdge;

/**
 * 拖动一个手柄时移动它的边；自由比例时各边直接跟随，固定比例时由fixAspectRatio保持比例。
 */
public abstract class EdgeHandler {
    final CropEdge horizontalEdge;
    final CropEdge verticalEdge;

    EdgeHandler(CropEdge horizontalEdge, CropEdge verticalEdge) {
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
    }

    /**
     * Each corner handle passes its horizontal and vertical edge, and each side handle passes its
     * one edge. Any other handle value falls to the default branch.
     */
    public static EdgeHandler of(CropWindowHandler.Handle handle) {
        switch (handle) {
            case TOP_LEFT: return new CornerHandler(CropEdge.TOP, CropEdge.LEFT);
            case TOP_RIGHT: return new CornerHandler(CropEdge.TOP, CropEdge.RIGHT);
            case BOTTOM_LEFT: return new CornerHandler(CropEdge.BOTTOM, CropEdge.LEFT);
            case BOTTOM_RIGHT: return new CornerHandler(CropEdge.BOTTOM, CropEdge.RIGHT);
            case LEFT: return new RatioTopHandler(CropEdge.LEFT);
            case RIGHT: return new RatioTopHandler(CropEdge.RIGHT);
            case TOP: return new RatioBottomHandler(CropEdge.TOP);
            case BOTTOM: return new RatioBottomHandler(CropEdge.BOTTOM);
            default: return new CenterHandler();
        }
    }

    /**
     * (x, y)为手柄的新位置；aspectRatio为宽/高，0为自由比例。
     */
    public void updateCropWindow(float x, float y, float aspectRatio, Rect imageRect, float snapRadius) {
        // A negative ratio is treated like 0, since only a positive value takes the fixed-ratio
        // path.
        if (aspectRatio > 0) {
            fixAspectRatio(x, y, aspectRatio, imageRect, snapRadius);
        } else {
            move(x, y, imageRect, snapRadius);
        }
    }

    void move(float x, float y, Rect imageRect, float snapRadius) {
        // The null checks let a handler carry only one edge; the trailing 0 is passed for both
        // edges alike.
        if (horizontalEdge != null) horizontalEdge.adjustCoordinate(x, y, imageRect, snapRadius, 0);
        if (verticalEdge != null) verticalEdge.adjustCoordinate(x, y, imageRect, snapRadius, 0);
    }

    abstract void fixAspectRatio(float x, float y, float targetAspectRatio, Rect imageRect, float snapRadius);
}
