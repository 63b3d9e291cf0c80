/*
 * Holds the crop window's four coordinates as enum state shared by the view and the handlers. It
 * moves one side with snapping and length limits, checks sides against the image, and fits a side
 * to an aspect ratio from the other three.
 */
package com.ixrotra.new_camera_1580.widget.view.cropview.window.edge;

import android.graphics.Rect;

/**
 * 裁剪框的四条边，坐标为视图坐标；同一时间只有一个裁剪框。
 */
public enum CropEdge {
    /**
     * The order matters: ordinals index the coordinate arrays, and the opposite side is found at
     * ordinal + 2.
     */
    LEFT, TOP, RIGHT, BOTTOM;

    // 裁剪框最短边长(px)
    public static final int MIN_CROP_LENGTH_PX = 40;

    private float coordinate;

    public float getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public void offset(float distance) {
        coordinate += distance;
    }

    public static float getWidth() {
        return RIGHT.coordinate - LEFT.coordinate;
    }

    public static float getHeight() {
        return BOTTOM.coordinate - TOP.coordinate;
    }

    private boolean isVertical() {
        return this == LEFT || this == RIGHT;
    }

    private CropEdge opposite() {
        // LEFT(0) maps to RIGHT(2), TOP(1) to BOTTOM(3), and back again.
        return values()[(ordinal() + 2) % 4];
    }

    // 图片矩形上与本边同侧的边
    private float sideOf(Rect rect) {
        switch (this) {
            case LEFT: return rect.left;
            case TOP: return rect.top;
            case RIGHT: return rect.right;
            default: return rect.bottom;
        }
    }

    /**
     * 把本边移到触摸点：贴近图片边界时吸附，保持最短边长；aspectRatio>0时，
     * 另一方向按比例算出的长度也不超出图片。
     */
    public void adjustCoordinate(float x, float y, Rect imageRect, float snapRadius, float aspectRatio) {
        boolean vertical = isVertical();
        float v = vertical ? x : y;
        float lo = vertical ? imageRect.left : imageRect.top;
        float hi = vertical ? imageRect.right : imageRect.bottom;
        if (v - lo < snapRadius) v = lo;
        else if (hi - v < snapRadius) v = hi;
        float min = MIN_CROP_LENGTH_PX, max = hi - lo;
        if (aspectRatio > 0) {
            // 本边所在方向的长度 = 另一方向长度 * k
            float k = vertical ? aspectRatio : 1 / aspectRatio;
            min *= Math.max(1, k);
            max = Math.min(max, (vertical ? imageRect.height() : imageRect.width()) * k);
        }
        float o = opposite().coordinate;
        // The min bound is applied last, so it wins if min exceeds max. For example, with RIGHT at
        // 500, max 400 and min 40, LEFT at v = 50 is clamped to 100.
        coordinate = this == LEFT || this == TOP
                ? Math.min(Math.max(v, o - max), o - min)
                : Math.max(Math.min(v, o + max), o + min);
    }

    // 本边在图片边界内侧snapRadius之内或已越界
    public boolean isOutsideMargin(Rect rect, float snapRadius) {
        float d = coordinate - sideOf(rect);
        // For example, LEFT at 105 with the image left at 100 and snapRadius 8 gives d = 5 < 8, so
        // true. Right and bottom negate d.
        return (this == LEFT || this == TOP ? d : -d) < snapRadius;
    }

    /**
     * edge吸附到图片边界、对边随之平移、本边再按比例调整后，裁剪框是否超出图片。
     */
    public boolean isNewRectangleOutOfBounds(CropEdge edge, Rect rect, float aspectRatio) {
        // Works on a copy, so the real coordinates are left unchanged.
        float[] c = {LEFT.coordinate, TOP.coordinate, RIGHT.coordinate, BOTTOM.coordinate};
        float move = edge.sideOf(rect) - edge.coordinate;
        c[edge.ordinal()] += move;
        c[edge.opposite().ordinal()] += move;
        c[ordinal()] = fitted(c, aspectRatio);
        // 留1px余量，免得浮点误差让贴满图片的框吸附不上
        return c[0] < rect.left - 1 || c[1] < rect.top - 1 || c[2] > rect.right + 1 || c[3] > rect.bottom + 1;
    }

    /**
     * 吸附到图片边界，返回原坐标减新坐标：对边offset(-返回值)即随之平移。
     */
    public float snapToRect(Rect rect) {
        float old = coordinate;
        coordinate = sideOf(rect);
        // For example, a coordinate at 95 with the rect side at 100 returns -5.
        return old - coordinate;
    }

    // 按比例由另三边确定本边
    public void adjustToAspectRatio(float aspectRatio) {
        coordinate = fitted(new float[]{LEFT.coordinate, TOP.coordinate, RIGHT.coordinate, BOTTOM.coordinate}, aspectRatio);
    }

    /**
     * Left and right come from height × ratio, and top and bottom from width / ratio, so ratio
     * must be above 0. For example, top 0, bottom 100, left 0 and ratio 1.5 give right = 150.
     */
    private float fitted(float[] c, float ratio) {
        switch (this) {
            case LEFT: return c[2] - (c[3] - c[1]) * ratio;
            case RIGHT: return c[0] + (c[3] - c[1]) * ratio;
            case TOP: return c[3] - (c[2] - c[0]) / ratio;
            default: return c[1] + (c[2] - c[0]) / ratio;
        }
    }
}
