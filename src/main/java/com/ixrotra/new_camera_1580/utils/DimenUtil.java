/*
 * Converts dp to whole pixels by screen density, rounding half up; for example, 10dp at density
 * 2.75 gives 28px.
 */
package com.ixrotra.new_camera_1580.utils;

import android.content.Context;

public class DimenUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
