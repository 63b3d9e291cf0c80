package com.ixrotra.new_camera_1580.widget.view.crop.util;

import android.graphics.Rect;

/**
 * 坐标运算辅助类
 */
public final class CropMath {

    /**
     * 矩形宽高比
     */
    public static float getAspectRatio(Rect rect) {
        // A zero-height rect gives Infinity or NaN rather than an exception.
        return (float) rect.width() / (float) rect.height();
    }

    /**
     * @param scale 缩放比例
     */
    public static float remap(float v, float value, float value1, float scale) {
        return value + ((value1 - v) / scale);
    }

    /**
     * 计算两点间斜率
     */
    public static float slope(float x, float y, float x2, float y2) {
        // Divides the x change by the y change. Equal y values give Infinity or NaN.
        return (x2 - x) / (y2 - y);
    }

    /**
     * 给定直线上两点，计算y轴上的交点
     */
    public static float yIntercept(float x, float y, float x2, float slope) {
        return y - slope * (x2 - x);
    }

    /**
     * 任意坐标点值与原点的距离换算比例
     *
     * @param start 相对基准点的坐标偏移值
     * @param end   基准点
     * @param ratio 实际尺寸
     * @return 0~1范围
     */
    public static float toRatio(float start, float end, float ratio) {
        return (end - start) / ratio;
    }

    /**
     * 视觉坐标点转换相应的视觉坐标实际偏移
     *
     * @return end点按scale的比例还原
     */
    public static float scaleDelta(float start, float end, float scale) {
        return (end - start) * scale;
    }

    /**
     * 还原视觉坐标点按实际尺寸坐标转换值
     *
     * @return v1点按v2的比例还原
     */
    public static float unscale(float v, float v1, float v2, float v3) {
        return v2 - (v1 - v) / v3;
    }

    /**
     * 计算起始点与末尾点的差值
     *
     * @param base  基准 起始点
     * @param start 起始点
     * @param end   末尾点
     * @param r     比例
     * @return 计算后的值
     */
    public static float lerp(float base, float start, float end, float r) {
        // With base=10, start=0, end=20 and r=0.5 the result is 20: base shifted by a fraction of
        // the span start..end.
        return base + r * (end - start);
    }
}
