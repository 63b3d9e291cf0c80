/*
 * Connects layout resource ids and root-view tags to the generated binding classes for this
 * module's 19 layouts. A static SparseIntArray turns an R.layout id into a local code from 1 to
 * 19. getDataBinder switches on that code and checks that the root view's tag equals
 * "layout/<name>_0" before building the matching binding. getLayoutId goes the other way, from
 * such a tag to the R.layout id, through the lazily built InnerLayoutIdLookup table.
 * convertBrIdToString reads property names from BrIdNames, and collectDependencies returns three
 * other mappers alongside this one.
 */
package com.ixrotra.new_camera_1580;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsrtjsgx.hygy.R;
import com.ixrotra.new_camera_1580.databinding.ActivityCameraBindingImpl;
import com.ixrotra.new_camera_1580.databinding.ActivityImageFilterBindingImpl;
import com.ixrotra.new_camera_1580.databinding.ActivityImageStickerBindingImpl;
import com.ixrotra.new_camera_1580.databinding.ActivityLauncherBindingImpl;
import com.ixrotra.new_camera_1580.databinding.ActivityMainBindingImpl;
import com.ixrotra.new_camera_1580.databinding.ActivityPictureBindingImpl;
import com.ixrotra.new_camera_1580.databinding.ActivityUpend2BindingImpl;
import com.ixrotra.new_camera_1580.databinding.ActivityVideoCropping2BindingImpl;
import com.ixrotra.new_camera_1580.databinding.ActivityVideoMontage2BindingImpl;
import com.ixrotra.new_camera_1580.databinding.ActivityVideoShowBindingImpl;
import com.ixrotra.new_camera_1580.databinding.ActivityVideoSpeed2BindingImpl;
import com.ixrotra.new_camera_1580.databinding.ActivityWorkVideoBindingImpl;
import com.ixrotra.new_camera_1580.databinding.FraMain01BindingImpl;
import com.ixrotra.new_camera_1580.databinding.FraMain02BindingImpl;
import com.ixrotra.new_camera_1580.databinding.FraMain03BindingImpl;
import com.ixrotra.new_camera_1580.databinding.FraMainMyBindingImpl;
import com.ixrotra.new_camera_1580.databinding.LayoutTitleBarBindingImpl;
import com.ixrotra.new_camera_1580.databinding.VbpActivityJigsawLayoutBindingImpl;
import com.ixrotra.new_camera_1580.databinding.VideoProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table here is static and filled in static initializers, so instances hold no state of
 * their own and any number of them behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes run from 1 to 19 with none repeated; zero is left out on purpose because
     * SparseIntArray.get returns 0 for a missing key, and the callers treat 0 as "not a layout of
     * this module".
     */
    private static final int LAYOUT_ACTIVITYCAMERA = 1;
    private static final int LAYOUT_ACTIVITYIMAGEFILTER = 2;
    private static final int LAYOUT_ACTIVITYIMAGESTICKER = 3;
    private static final int LAYOUT_ACTIVITYLAUNCHER = 4;
    private static final int LAYOUT_ACTIVITYMAIN = 5;
    private static final int LAYOUT_ACTIVITYPICTURE = 6;
    private static final int LAYOUT_ACTIVITYUPEND2 = 7;
    private static final int LAYOUT_ACTIVITYVIDEOCROPPING2 = 8;
    private static final int LAYOUT_ACTIVITYVIDEOMONTAGE2 = 9;
    private static final int LAYOUT_ACTIVITYVIDEOSHOW = 10;
    private static final int LAYOUT_ACTIVITYVIDEOSPEED2 = 11;
    private static final int LAYOUT_ACTIVITYWORKVIDEO = 12;
    private static final int LAYOUT_FRAMAIN01 = 13;
    private static final int LAYOUT_FRAMAIN02 = 14;
    private static final int LAYOUT_FRAMAIN03 = 15;
    private static final int LAYOUT_FRAMAINMY = 16;
    private static final int LAYOUT_LAYOUTTITLEBAR = 17;
    private static final int LAYOUT_VBPACTIVITYJIGSAWLAYOUT = 18;
    private static final int LAYOUT_VIDEOPROGRESS = 19;
    /**
     * Keys are R.layout ids and values are the local codes above; the capacity of 19 equals the
     * number of entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // Each layout needs three matching entries: a put here, a case in the switch of
        // getDataBinder, and a tag in InnerLayoutIdLookup. Adding a layout to only one of them
        // makes it either unreachable or return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_filter, LAYOUT_ACTIVITYIMAGEFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_sticker, LAYOUT_ACTIVITYIMAGESTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture, LAYOUT_ACTIVITYPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upend_2, LAYOUT_ACTIVITYUPEND2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_cropping_2, LAYOUT_ACTIVITYVIDEOCROPPING2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_montage_2, LAYOUT_ACTIVITYVIDEOMONTAGE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_show, LAYOUT_ACTIVITYVIDEOSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_speed_2, LAYOUT_ACTIVITYVIDEOSPEED2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_video, LAYOUT_ACTIVITYWORKVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_jigsaw_layout, LAYOUT_VBPACTIVITYJIGSAWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_progress, LAYOUT_VIDEOPROGRESS);
    }

    /**
     * Builds a new list on every call, with room for exactly the three mappers added; the order of
     * the adds is the order of the list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.library.middle.DataBinderMapperImpl());
        result.add(new com.viterbi.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks the id up in BrIdNames; ids outside 0 to 6 are absent, and SparseArray.get then
     * returns null, so the caller gets null rather than an exception.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String localizedName = BrIdNames.names.get(localId);
        return localizedName;
    }

    /**
     * Resolves the layout id to a local code, then requires a tag on the view and checks it
     * against the one expected string for that layout. For example, R.layout.activity_main gives
     * code 5, and the tag must be "layout/activity_main_0" for an ActivityMainBindingImpl to be
     * built. Ids of other layouts give code 0 and fall straight through to null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The view's tag is read only for layouts known here, so an unknown layout id returns null
        // even when the view has no tag.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag cannot be matched to a binding, so it
                // fails at once instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCAMERA: {
                    // Calling equals on the literal keeps this free of a NullPointerException on
                    // the tag side, and a tag of any type other than an equal String never
                    // matches. A mismatch throws IllegalArgumentException with the received tag in
                    // the message.
                    if ("layout/activity_camera_0".equals(tag)) {
                        return new ActivityCameraBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGEFILTER: {
                    if ("layout/activity_image_filter_0".equals(tag)) {
                        return new ActivityImageFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGESTICKER: {
                    if ("layout/activity_image_sticker_0".equals(tag)) {
                        return new ActivityImageStickerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_sticker is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAUNCHER: {
                    if ("layout/activity_launcher_0".equals(tag)) {
                        return new ActivityLauncherBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPICTURE: {
                    if ("layout/activity_picture_0".equals(tag)) {
                        return new ActivityPictureBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_picture is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUPEND2: {
                    if ("layout/activity_upend_2_0".equals(tag)) {
                        return new ActivityUpend2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upend_2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOCROPPING2: {
                    if ("layout/activity_video_cropping_2_0".equals(tag)) {
                        return new ActivityVideoCropping2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_cropping_2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOMONTAGE2: {
                    if ("layout/activity_video_montage_2_0".equals(tag)) {
                        return new ActivityVideoMontage2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_montage_2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOSHOW: {
                    if ("layout/activity_video_show_0".equals(tag)) {
                        return new ActivityVideoShowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_show is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOSPEED2: {
                    if ("layout/activity_video_speed_2_0".equals(tag)) {
                        return new ActivityVideoSpeed2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_speed_2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWORKVIDEO: {
                    if ("layout/activity_work_video_0".equals(tag)) {
                        return new ActivityWorkVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_work_video is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN01: {
                    if ("layout/fra_main_01_0".equals(tag)) {
                        return new FraMain01BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN02: {
                    if ("layout/fra_main_02_0".equals(tag)) {
                        return new FraMain02BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN03: {
                    if ("layout/fra_main_03_0".equals(tag)) {
                        return new FraMain03BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAINMY: {
                    if ("layout/fra_main_my_0".equals(tag)) {
                        return new FraMainMyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTITLEBAR: {
                    if ("layout/layout_title_bar_0".equals(tag)) {
                        return new LayoutTitleBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPACTIVITYJIGSAWLAYOUT: {
                    if ("layout/vbp_activity_jigsaw_layout_0".equals(tag)) {
                        return new VbpActivityJigsawLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vbp_activity_jigsaw_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOPROGRESS: {
                    if ("layout/video_progress_0".equals(tag)) {
                        return new VideoProgressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_progress is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known
        // code either returns a binding or throws.
        return null;
    }

    /**
     * Maps a tag such as "layout/fra_main_01_0" to R.layout.fra_main_01. The result is the
     * resource id, not the local code. A null tag or a tag not in the table gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check keeps a missing key from unboxing null into a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variant for a layout whose root holds several views: a null or empty array returns null
     * before any lookup. The tag is read from the first view only. The switch has no cases, so a
     * known layout with a tagged first view also returns null. A null tag on that first view still
     * throws RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }
    /**
     * Held in a nested class, so the array is filled the first time convertBrIdToString touches it
     * rather than when the mapper loads. Keys 0 to 6 are dense and each maps to one name; 0 maps
     * to "_all".
     */
    private static class BrIdNames {
        static final SparseArray<String> names = new SparseArray<String>(7);
        static {
            names.put(0, "_all");
            names.put(1, "OnClickListener");
            names.put(2, "checkedIndex");
            names.put(3, "onCheckedChangeListener");
            names.put(4, "onClickListener");
            names.put(5, "titleColor");
            names.put(6, "titleStr");
        }
    }

    /**
     * Held in a nested class so the 19-entry map is built only on the first getLayoutId call. Each
     * key must match, character for character, the string that getDataBinder compares against for
     * the same layout. Otherwise a tag found here would be rejected there.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);
        static {
            sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
            sKeys.put("layout/activity_image_filter_0", R.layout.activity_image_filter);
            sKeys.put("layout/activity_image_sticker_0", R.layout.activity_image_sticker);
            sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_picture_0", R.layout.activity_picture);
            sKeys.put("layout/activity_upend_2_0", R.layout.activity_upend_2);
            sKeys.put("layout/activity_video_cropping_2_0", R.layout.activity_video_cropping_2);
            sKeys.put("layout/activity_video_montage_2_0", R.layout.activity_video_montage_2);
            sKeys.put("layout/activity_video_show_0", R.layout.activity_video_show);
            sKeys.put("layout/activity_video_speed_2_0", R.layout.activity_video_speed_2);
            sKeys.put("layout/activity_work_video_0", R.layout.activity_work_video);
            sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
            sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
            sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
            sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
            sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
            sKeys.put("layout/vbp_activity_jigsaw_layout_0", R.layout.vbp_activity_jigsaw_layout);
            sKeys.put("layout/video_progress_0", R.layout.video_progress);
        }
    }
}
