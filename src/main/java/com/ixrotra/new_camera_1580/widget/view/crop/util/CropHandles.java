/*
 * Hit-tests a touch against a rectangular crop window and reports offsets for dragging it.
 * getHandleAt checks candidates in a fixed order, so where zones overlap the earlier one wins:
 * corners first, then the interior only when CropView.isEdgeFirst is false, then the four edges,
 * then the interior in the other mode. getHandleDelta gives the offset from the touch to the
 * chosen handle's anchor point, and getTouchTolerance supplies the hit radius in pixels.
 */
package com.ixrotra.new_camera_1580.widget.view.crop.util;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;

import com.ixrotra.new_camera_1580.widget.view.cropview.window.CropView;
import com.ixrotra.new_camera_1580.widget.view.cropview.window.CropWindowHandler;

public final class CropHandles {

    // 返回触摸位置对应的裁剪框手柄，不在任何手柄上时返回null
    public static CropWindowHandler.Handle getHandleAt(float x, float y, float left, float top, float right, float bottom, float tolerance) {

        // Example with the window at 100..300 on both axes and tolerance 48: a touch at (120, 110)
        // is within 48 of the top-left corner on both axes, so TOP_LEFT.
        if (isNearCorner(x, y, left, top, tolerance)) {
            return CropWindowHandler.Handle.TOP_LEFT;
        } else if (isNearCorner(x, y, right, top, tolerance)) {
            return CropWindowHandler.Handle.TOP_RIGHT;
        } else if (isNearCorner(x, y, left, bottom, tolerance)) {
            return CropWindowHandler.Handle.BOTTOM_LEFT;
        } else if (isNearCorner(x, y, right, bottom, tolerance)) {
            return CropWindowHandler.Handle.BOTTOM_RIGHT;
        } else if (isInsideWindow(x, y, left, top, right, bottom) && isCropWindowFree()) {
            // A touch at (200, 110) is near no corner but is inside the window, so it becomes
            // CENTER here in free mode and TOP in edge-first mode.
            return CropWindowHandler.Handle.CENTER;
        } else if (isOnHorizontalEdge(x, y, left, right, top, tolerance)) {
            return CropWindowHandler.Handle.TOP;
        } else if (isOnHorizontalEdge(x, y, left, right, bottom, tolerance)) {
            return CropWindowHandler.Handle.BOTTOM;
        } else if (isOnVerticalEdge(x, y, left, top, bottom, tolerance)) {
            return CropWindowHandler.Handle.LEFT;
        } else if (isOnVerticalEdge(x, y, right, top, bottom, tolerance)) {
            return CropWindowHandler.Handle.RIGHT;
        } else if (isInsideWindow(x, y, left, top, right, bottom) && !isCropWindowFree()) {
            return CropWindowHandler.Handle.CENTER;
        }

        // Touches outside every zone, including beyond the tolerance outside the window, return
        // null.
        return null;
    }

    // 为true时中心区域优先于边线判定
    private static boolean isCropWindowFree() {
        return !CropView.isEdgeFirst();
    }

    // 触摸点到所选手柄位置的偏移
    public static Pair<Float, Float> getHandleDelta(CropWindowHandler.Handle handle, float touchX, float touchY, float left, float top, float right, float bottom) {
        // No handle yields no offset rather than a zero one.
        if (handle == null) {
            return null;
        }
        float centerX;
        float centerY;
        float dx;
        float dy;
        switch (handle) {
            case TOP_LEFT:
                // Adding the offset to the touch gives the anchor: left 100 and touch x 110 give
                // dx -10, and 110 + -10 is 100.
                dx = left - touchX;
                dy = top - touchY;
                break;
            case TOP_RIGHT:
                dx = right - touchX;
                dy = top - touchY;
                break;
            case BOTTOM_LEFT:
                dx = left - touchX;
                dy = bottom - touchY;
                break;
            case BOTTOM_RIGHT:
                dx = right - touchX;
                dy = bottom - touchY;
                break;
            // Side handles carry an offset only across their edge; the other axis stays 0.
            case LEFT:
                dx = left - touchX;
                dy = 0;
                break;
            case RIGHT:
                dx = right - touchX;
                dy = 0;
                break;
            case TOP:
                dx = 0;
                dy = top - touchY;
                break;
            case BOTTOM:
                dx = 0;
                dy = bottom - touchY;
                break;
            case CENTER:
                // The centre handle is anchored at the window's midpoint, not at any edge.
                centerX = (right + left) / 2f;
                centerY = (top + bottom) / 2f;
                dx = centerX - touchX;
                dy = centerY - touchY;
                break;
            default:
                dx = 0;
                dy = 0;
                break;
        }
        return new Pair<>(dx, dy);
    }

    /**
     * 24 dp converted to pixels for the screen density, for example 72 px at density 3.
     */
    public static float getTouchTolerance(Context context) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24,
                context.getResources().getDisplayMetrics()
        );
    }

    private static boolean isOnVerticalEdge(float x, float y,
                                            float edgeX, float top, float bottom,
                                            float tolerance) {
        return Math.abs(x - edgeX) <= tolerance
                && y > top
                && y < bottom;
    }

    private static boolean isOnHorizontalEdge(float x, float y,
                                              float left, float right, float edgeY,
                                              float tolerance) {
        // Strictly between the ends and within tolerance on either side of the edge line, so a
        // touch just outside the window still counts; the ends themselves are left to the corner
        // checks.
        return x > left
                && x < right
                && Math.abs(y - edgeY) <= tolerance;
    }

    private static boolean isNearCorner(float x, float y,
                                        float cx, float cy, float tolerance) {
        return (Math.abs(x - cx) <= tolerance
                && Math.abs(y - cy) <= tolerance);
    }

    // 是否在裁剪框内部
    private static boolean isInsideWindow(float x, float y,
                                          float left, float top, float right,
                                          float bottom) {
        return x > left && x < right
                && y > top && y < bottom;
    }
}
