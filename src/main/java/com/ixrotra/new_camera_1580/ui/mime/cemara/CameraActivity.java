/*
 * Runs a full-screen camera preview on CameraView with selectable colour filters, flash,
 * front/back facing and preview aspect ratios. initView records the screen size in static fields,
 * configures the camera and builds the filter strip; bindEvent connects the click handler, the
 * camera listener and the ratio radio group. The shutter path checks storage permission, then take
 * picks a full capture or a preview snapshot. CameraEventListener writes the photo to a file,
 * opens PictureActivity and records an album row; videos are saved to the album and recorded. The
 * camera opens in onResume only with CAMERA permission, closes in onPause and is destroyed in
 * onDestroy.
 */
package com.ixrotra.new_camera_1580.ui.mime.cemara;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lsrtjsgx.hygy.R;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.internal.CropHelper;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.ixrotra.new_camera_1580.common.FilterFactory;
import com.ixrotra.new_camera_1580.dao.DatabaseManager;
import com.ixrotra.new_camera_1580.databinding.ActivityCameraBinding;
import com.ixrotra.new_camera_1580.entitys.AlbumEntity;
import com.ixrotra.new_camera_1580.entitys.FilterEntity;
import com.ixrotra.new_camera_1580.utils.DimenUtil;
import com.ixrotra.new_camera_1580.utils.VTBStringUtils;
import com.ixrotra.new_camera_1580.utils.VTBTimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：拍摄
 */
public class CameraActivity extends BaseActivity<ActivityCameraBinding, BasePresenter> {

    public static final String SIZE9_16 = "9:16";


    public static final String SIZE4_3 = "4:3";  //4:3

    public static final int ACTION_REQUEST_EDITIMAGE = 9;

    public static final String SIZE1_1 = "1:1";  //1:1

    /**
     * Screen size in pixels is written by initView and read by setSize, both for full mode and as
     * the base for ratio crops.
     */
    public static int screenWidth = 0;

    public static int screenHeight = 0;

    public static double screenInches = 0;

    private long firstTime = 0;
    /**
     * Holds the last value passed to setSize; it starts as "full".
     */
    private String nowSize = "full";
    private Flash flash;
    private Facing facing;
    private CameraEventListener listener;
    private ArrayList<View> mViews = new ArrayList<>();
    private RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Each call to openEffectAnimation replaces this reference, and earlier animators are not
     * cancelled, so they run to the end.
     */
    private ValueAnimator mEffectAnimator;

    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                result.getData();
            }
        }
    });

    @Override
    public void initView() {
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        //得到屏幕宽度
        screenWidth = metrics.widthPixels;
        //得到屏幕高度
        screenHeight = metrics.heightPixels;
        //屏幕尺寸
        double x = Math.pow(screenWidth, 2);
        double y = Math.pow(screenHeight, 2);
        // Diagonal in pixels divided by dpi; for example, 1080 x 1920 at 480 dpi gives
        // sqrt(1166400 + 3686400) ≈ 2202.9, / 480 ≈ 4.59.
        screenInches = Math.sqrt(x + y) / metrics.densityDpi;
        // The listener is created here but attached to the camera only in bindEvent.
        listener = new CameraEventListener();
        setCamera();
        addEffectView();
        com.viterbi.basecore.CoreManager.getInstance().attach(this);
    }

    //添加filters
    private void addEffectView() {
        // Child index i in the container matches index i in this list, and the click handler
        // depends on that match because it uses j for both.
        List<FilterEntity> filterEntity = FilterFactory.buildFilterList(mContext);
        // Clearing first keeps a repeat call from adding a second set of items.
        binding.llEffectContainer.removeAllViews();
        for (int i = 0; i < filterEntity.size(); i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.ve_item_video_effect, binding.llEffectContainer, false);
            TextView tv = item.findViewById(R.id.tv);
            ImageView iv = item.findViewById(R.id.iv);
            FilterEntity filter = filterEntity.get(i);
            iv.setImageResource(filter.getImg());
            tv.setText(filter.getName());

            // A final copy of the loop index for the lambda to capture.
            int finalI = i;
            // A click expands the tapped item's label if it is not already checked and collapses
            // every other label that is checked, keeping the checked flags in line with the label
            // heights.
            item.setOnClickListener(view -> {
                for (int j = 0; j < binding.llEffectContainer.getChildCount(); j++) {
                    View child = binding.llEffectContainer.getChildAt(j);
                    TextView label = child.findViewById(R.id.tv);
                    FilterEntity entity = filterEntity.get(j);
                    if (j == finalI) {
                        if (!entity.isChecked()) {
                            openEffectAnimation(label, entity, true);
                        }
                        // The filter is rebuilt and applied even when the tapped item was already
                        // checked, so a second tap applies it again.
                        Filter cameraFilter = FilterFactory.createFilter(entity.getKey());
                        // The flash button is shown only while the first filter in the list is
                        // selected; selecting any other filter hides it.
                        if (j != 0) {
                            binding.light.setVisibility(View.INVISIBLE);
                        } else {
                            binding.light.setVisibility(View.VISIBLE);
                        }
                        binding.camera.setFilter(cameraFilter);
                        // Closes the filter panel after a choice; the filter button opens it
                        // again.
                        binding.layout.setVisibility(View.INVISIBLE);
                    } else {
                        if (entity.isChecked()) {
                            openEffectAnimation(label, entity, false);
                        }
                    }
                }
            });
            binding.llEffectContainer.addView(item);
        }
    }
    //添加filters的Animation
    private void openEffectAnimation(TextView tvEffect, FilterEntity bean, boolean checked) {
        // The checked flag is set before the animation starts, so the click handler sees the new
        // state at once.
        bean.setChecked(checked);
        int minH = DimenUtil.dp2px(mContext, 30);
        int maxH = DimenUtil.dp2px(mContext, 100);
        int beginH = minH, endH = maxH;
        // Unchecking runs the same animation in reverse, from 100 dp down to 30 dp.
        if(!checked){
            beginH = maxH;
            endH = minH;
        }
        mEffectAnimator = ValueAnimator.ofInt(beginH, endH);
        mEffectAnimator.setDuration(300);
        mEffectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                // Gravity.BOTTOM keeps the label pinned to the bottom edge while its height
                // changes on every animation frame.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        h, Gravity.BOTTOM);
                tvEffect.setLayoutParams(lp);
                tvEffect.requestLayout();
            }
        });
        mEffectAnimator.start();
    }

    /**
     * Resizes the preview view to the chosen ratio and updates the size icon; the ratio panel's
     * radio group calls it.
     */
    private void setSize(String size) {
        nowSize = size;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if ("full".equals(size)) {
            params.width = screenWidth;
            params.height = screenHeight;
            binding.size.setImageResource(R.mipmap.ic_camera_size_01);
        } else {
            // Any unrecognised size string falls to the default branch and is treated as 9:16.
            AspectRatio aspectRatio = null;
            switch (size) {
                case "1:1":
                    aspectRatio = AspectRatio.parse("1:1");
                    binding.size.setImageResource(R.mipmap.ic_camera_size_07);
                    break;
                case "3:4":
                    aspectRatio = AspectRatio.parse("3:4");
                    binding.size.setImageResource(R.mipmap.ic_camera_size_05);
                    break;
                case "9:16":
                default:
                    aspectRatio = AspectRatio.parse("9:16");
                    binding.size.setImageResource(R.mipmap.ic_camera_size_03);
                    break;
            }
            // Takes the largest rectangle of the ratio that fits the screen; on a 1080 x 1920
            // screen, 1:1 gives 1080 x 1080 and 3:4 gives 1080 x 1440.
            Rect cal = CropHelper.computeCrop(new Size(screenWidth, screenHeight), aspectRatio);
            params.width = cal.width();
            params.height = cal.height();
        }
        // Centering keeps the cropped preview in the middle of the parent, with equal bands above
        // and below.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.camera.setLayoutParams(params);
    }

    private void setCamera() {
        binding.camera.setFrameProcessingExecutors(3);
        binding.camera.setFrameProcessingPoolSize(3);
        binding.camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        binding.camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        // A long tap calls takePicture directly, skipping the permission check and the flash and
        // snapshot choice in take.
        binding.camera.mapGesture(Gesture.LONG_TAP, GestureAction.TAKE_PICTURE);
        binding.camera.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.EXPOSURE_CORRECTION);

        binding.camera.setMode(Mode.PICTURE);
        // No filter is applied at start; the filter strip changes it later.
        binding.camera.setFilter(Filters.NONE.newInstance());

        // CameraView applies filters only with a GL surface preview, which the filter strip
        // depends on.
        binding.camera.setPreview(Preview.GL_SURFACE);
        binding.camera.setEngine(Engine.CAMERA2);
        binding.camera.setPreviewFrameRate(60F);   //相机帧率60FPS
    }


    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.reversal) {
            setFacing();
        } else if (v.getId() == R.id.light) {
            setFlash();
        } else if (v.getId() == R.id.size) {
            toggleSizePanel();
        } else if (v.getId() == R.id.take) {
            // The shutter works only when both storage permissions are granted; otherwise a prompt
            // is shown, and its callback is empty, so the user must tap again after granting.
            if (XXPermissionManager.isGranted(mContext, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                take();
            } else {
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true,
                        "", String.format(getString(R.string.vbv_hint_57), getString(R.string.vbv_hint_58)), true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean result) {

                            }
                        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        } else if (v.getId() == R.id.filter) {
            binding.layout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Cycles OFF to AUTO to ON and back to OFF; it does nothing while the camera is closed, and a
     * flash value outside these three is left unchanged.
     */
    private void setFlash() {
        if (!binding.camera.isOpened())
            return;

        flash = binding.camera.getFlash();

        if (flash.equals(Flash.OFF)) {
            binding.camera.setFlash(Flash.AUTO);
            binding.light.setImageResource(R.mipmap.ic_camera_light_auto);
        } else if (flash.equals(Flash.ON)) {
            binding.camera.setFlash(Flash.OFF);
            binding.light.setImageResource(R.mipmap.ic_camera_light_off);
            ToastUtils.showShort("注意：添加滤镜之后不能打开闪关灯");
        } else if (flash.equals(Flash.AUTO)) {
            binding.camera.setFlash(Flash.ON);
            binding.light.setImageResource(R.mipmap.ic_camera_light_on);
            ToastUtils.showShort("注意：添加滤镜之后不能打开闪关灯");
        }
    }

    private void setFacing() {
        // Any facing other than BACK switches to BACK.
        facing = binding.camera.getFacing();

        if (facing.equals(Facing.BACK)) {
            binding.camera.setFacing(Facing.FRONT);
        } else {
            binding.camera.setFacing(Facing.BACK);
        }
    }

    /**
     * Toggles between VISIBLE and GONE; choosing a ratio also sets it to GONE.
     */
    private void toggleSizePanel() {
        if (binding.conSetting.getVisibility() == View.VISIBLE) {
            binding.conSetting.setVisibility(View.GONE);
        } else {
            binding.conSetting.setVisibility(View.VISIBLE);
        }
    }

    private void hide() {
        binding.reversal.setVisibility(View.INVISIBLE);
        binding.light.setVisibility(View.INVISIBLE);
        binding.filter.setVisibility(View.INVISIBLE);
        binding.pic.setVisibility(View.INVISIBLE);
        binding.layout.setVisibility(View.INVISIBLE);
    }

    /**
     * The filter panel is not restored here, so it stays hidden after hide until the filter button
     * is tapped.
     */
    private void show() {
        binding.reversal.setVisibility(View.VISIBLE);
        binding.light.setVisibility(View.VISIBLE);
        binding.filter.setVisibility(View.VISIBLE);
        binding.pic.setVisibility(View.VISIBLE);
    }

    //保存到相册记录
    private void insert(String type, String path) {
        AlbumEntity entity = new AlbumEntity();
        entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
        entity.setPath(path);
        entity.setName(new File(path).getName());
        entity.setType(type);
        DatabaseManager.getInstance(mContext).getAlbumDao().insert(entity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set only after super.onCreate has run.
        setDataBindingLayout(R.layout.activity_camera);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without CAMERA permission the preview stays closed, and no request is made here.
        if (XXPermissionManager.isGranted(mContext, "android.permission.CAMERA")) {
            binding.camera.open();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the foreground and reopened in
        // onResume.
        binding.camera.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.camera.destroy();
    }
    /**
     * Acts only in picture mode; any other mode ignores the shutter.
     */
    private void take() {
        if (binding.camera.getMode().equals(Mode.PICTURE)) {
            // A full takePicture is used only when flash is not OFF and mViews is empty. Otherwise
            // flash is forced OFF, its icon updated, and a snapshot of the preview is taken.
            if (!binding.camera.getFlash().equals(Flash.OFF) && mViews.size() <= 0) {
                binding.camera.takePicture();
            } else {
                binding.light.setImageResource(R.mipmap.ic_camera_light_off);
                binding.camera.setFlash(Flash.OFF);
                binding.camera.takePictureSnapshot();
            }
        }
    }



    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.camera.addCameraListener(listener);
        // Each ratio choice resizes the preview and then closes the ratio panel.
        binding.rgRatio.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_full) {
                setSize("full");
            } else if (checkedId == R.id.rb_916) {
                setSize("9:16");
            } else if (checkedId == R.id.rb_34) {
                setSize("3:4");
            } else if (checkedId == R.id.rb_11) {
                setSize("1:1");
            }

            //隐藏比例设置面板
            binding.conSetting.setVisibility(View.GONE);
        });
    }
    /**
     * Receives the camera callbacks once bindEvent attaches it; the close and error overrides only
     * call the defaults.
     */
    class CameraEventListener extends CameraListener {

        @Override
        public void onCameraClosed() {
            super.onCameraClosed();
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            // The photo is written as a .jpg named after the current date in the "dearxy" folder;
            // the result arrives in the FileCallback.
            result.toFile(new File(VtbFileUtil.getBaseFilePath(mContext, "dearxy"), VTBTimeUtils.getNowDate() + ".jpg"), new FileCallback() {
                @Override
                public void onFileReady(@Nullable File file) {
                    // null when the photo could not be written
                    if (file == null) {
                        ToastUtils.showShort("保存失败");
                        return;
                    }
                    // PictureActivity gets type 1 plus the file's absolute path and name; the
                    // album row is inserted right after the activity is started.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("path", file.getAbsolutePath());
                    bundle.putString("name", file.getName());
                    skipAct(PictureActivity.class, bundle);
                    insert("photo", file.getPath());
                    VTBStringUtils.playerScanWav(mContext);
                }
            });
        }

        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
            String path = result.getFile().getAbsolutePath();
            VtbLogUtil.e("--------------", path);
            // The video path is loaded into the gallery button as its thumbnail, then the file is
            // saved to the system album and recorded.
            Glide.with(mContext).load(path).into(binding.pic);
            VtbFileUtil.saveVideoToAlbum(mContext, path);
            insert("video", path);
        }

    }


    private void startEditImage() {
    }


}
