/*
 * Supplies the filter choices shown to the user and rebuilds a CameraView filter from a saved
 * choice. Each entry carries a label, a thumbnail resource and a key equal to a Filters constant
 * name, and createFilter turns that key back into a filter with valueOf.
 */
package com.ixrotra.new_camera_1580.common;

import android.content.Context;

import com.ixrotra.new_camera_1580.entitys.FilterEntity;
import com.lsrtjsgx.hygy.R;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera filters. A key is the name of a CameraView Filters constant; the first entry is no
 * filter.
 */
public class FilterFactory {

    /**
     * Returns a new list of eight entries in display order, with the no-filter entry at index 0.
     */
    public static List<FilterEntity> buildFilterList(Context context) {
        List<FilterEntity> list = new ArrayList<>();
        list.add(new FilterEntity("原图", R.mipmap.ic_filter_none, Filters.NONE.name()));
        list.add(new FilterEntity("黑白", R.mipmap.ic_filter_bw, Filters.BLACK_AND_WHITE.name()));
        list.add(new FilterEntity("怀旧", R.mipmap.ic_filter_sepia, Filters.SEPIA.name()));
        list.add(new FilterEntity("复古", R.mipmap.ic_filter_lomo, Filters.LOMOISH.name()));
        list.add(new FilterEntity("胶片", R.mipmap.ic_filter_cross, Filters.CROSS_PROCESS.name()));
        list.add(new FilterEntity("暖色", R.mipmap.ic_filter_warm, Filters.TEMPERATURE.name()));
        list.add(new FilterEntity("暗角", R.mipmap.ic_filter_vignette, Filters.VIGNETTE.name()));
        list.add(new FilterEntity("反色", R.mipmap.ic_filter_invert, Filters.INVERT_COLORS.name()));
        return list;
    }

    /**
     * Throws IllegalArgumentException for any string that is not a constant name, and
     * NullPointerException for null; each call creates a new filter instance.
     */
    public static Filter createFilter(String key) {
        return Filters.valueOf(key).newInstance();
    }
}
