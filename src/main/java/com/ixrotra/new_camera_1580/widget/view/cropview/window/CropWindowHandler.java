/*
 * Names the nine grab points of the crop window: four corners, four sides and the center.
 */
package com.ixrotra.new_camera_1580.widget.view.cropview.window;

/**
 * 裁剪框上可拖动的位置；拖动由handler.EdgeHandler.of(handle)处理。
 */
public final class CropWindowHandler {

    public enum Handle {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER
    }
}
