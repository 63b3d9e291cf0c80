/*
 * Lists the user's videos in a two-column grid and launches the video tools from this home tab.
 * Storage permission decides what is shown: `checkPermissionAndLoadData` either loads videos
 * through `FileManager` into `dataList`, whose observer pushes them to the adapter, or hides the
 * grid and shows a button that starts the permission request. Each editing tool first asks for
 * storage permission, then opens a video-only gallery picker. The first picked file's path and an
 * action key then go to the matching editor activity. The permission check runs in `initView` and
 * again on every `onResume`, so the grid reloads whenever the tab comes back.
 */
package com.ixrotra.new_camera_1580.ui.mime.main.fra;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lsrtjsgx.hygy.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.new_camera_1580.adapter.VideoAdapter;
import com.ixrotra.new_camera_1580.databinding.FraMain02Binding;
import com.ixrotra.new_camera_1580.entitys.VideoEntity;
import com.ixrotra.new_camera_1580.ui.mime.cemara.CameraActivity;
import com.ixrotra.new_camera_1580.ui.mime.video.Upend2Activity;
import com.ixrotra.new_camera_1580.ui.mime.video.VideoCropping2Activity;
import com.ixrotra.new_camera_1580.ui.mime.video.VideoMontage2Activity;
import com.ixrotra.new_camera_1580.ui.mime.video.VideoShowActivity;
import com.ixrotra.new_camera_1580.ui.mime.video.VideoSpeed2Activity;
import com.ixrotra.new_camera_1580.ui.mime.video.WorkVideoActivity;
import com.ixrotra.new_camera_1580.utils.FileManager;
import com.ixrotra.new_camera_1580.utils.GlideEngine2;
import com.ixrotra.new_camera_1580.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {
    private static final int STORAGE_PERMISSION_CODE = 100;

    /**
     * Starts with an empty list so `initView` can give the adapter a non-null list before any
     * load. Because `postValue` is used, new lists reach `dataObserver` later, on the main thread.
     */
    private MutableLiveData<List<VideoEntity>> dataList = new MutableLiveData<>(new ArrayList<>());
    private VideoAdapter videoAdapter;

    // 视频列表变化时刷新适配器
    private final Observer<List<VideoEntity>> dataObserver = list -> {
        // `videoAdapter` is built in `initView` before the observer is registered, so it is
        // already set when this runs.
        videoAdapter.updateData(list);
    };

    // 权限检查方法
    private void checkPermissionAndLoadData() {
        // Only read permission is checked here, though the request asks for write as well. The
        // result picks which of the grid and the permission button is visible.
        if (hasStoragePermission()) {
            loadVideos();
            binding.ivSetPermission.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
        } else {
            binding.ivSetPermission.setVisibility(View.VISIBLE);
            binding.recycler.setVisibility(View.GONE);
        }
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // 通过 FileManager 获取视频列表
    private void loadVideos() {
        // `getVideos` runs on the calling thread, which is the main thread when reached from
        // `initView` or `onResume`.
        List<VideoEntity> videos = FileManager.getInstance().getVideos(mContext);
        dataList.postValue(videos);
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    private void requestStoragePermission() {
        // The check is re-run only when permission is granted. On denial the permission button
        // stays visible and can be tapped again.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                this,
                true,
                true,
                "",
                "当前功能需要使用存储权限,点击确定获取",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean result) {
                        if (result) {
                            // 成功获取权限
                            checkPermissionAndLoadData();
                        }
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * `action` chooses the editor and is also passed on to it as its key. A value outside the four
     * cases opens nothing. `count` becomes the picker's maximum selection.
     */
    private void start(String action, int count) {
        start(count, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first picked item is used. Every caller passes a count of 1, so the
                // list holds at most that one item.
                String path = VTBStringUtils.getPictureSelectorPath(
                        mContext, result.get(0));

                switch (action) {
                    case "cropping":
                        VideoCropping2Activity.startActivity(
                                mContext, path, action);
                        break;
                    case "montage":
                        VideoMontage2Activity.startActivity(
                                mContext, path, action);
                        break;
                    case "shifting":
                        VideoSpeed2Activity.startActivity(
                                mContext, path, action);
                        break;
                    case "upsideDown":
                        Upend2Activity.startActivity(
                                mContext, path, action);
                        break;
                }
            }

            @Override
            public void onCancel() {
                //取消了 相册选择
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // The path is taken from `dataList`'s current value at the clicked position, not from the
        // item object `o`. It matches the tapped cell only while the adapter shows that same list.
        videoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                Intent intent = new Intent(mContext, VideoShowActivity.class);
                intent.putExtra("videourl", dataList.getValue().get(position).getPath());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        // The adapter starts with `dataList`'s initial empty list. Later lists arrive through
        // `updateData` in the observer.
        videoAdapter = new VideoAdapter(mContext, dataList.getValue(), R.layout.item_video);

        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recycler.addItemDecoration(new ItemDecorationPading(16));

        // 设置适配器
        binding.recycler.setAdapter(videoAdapter);

        // 观察数据变化
        dataList.observe(getViewLifecycleOwner(), dataObserver);

        // Runs after the observer is registered, so the posted list reaches the adapter.
        checkPermissionAndLoadData();

        CoreManager.getInstance().showInContainer(getLifecycleActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_works:
                skipAct(WorkVideoActivity.class);
                break;
            // The text entry and the banner share this branch. Both open the camera only after
            // camera permission is granted.
            case R.id.tv_beautyCamera:
            case R.id.iv_bj_banner:
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                        this,
                        true,
                        true,
                        "",
                        "当前功能需要使用相机权限,点击确定获取",
                        true,
                        VTBStringUtils.getPersmissionsPrompt(mContext),
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean result) {
                                if (result) {
                                    // 成功获取权限
                                    skipAct(CameraActivity.class);
                                }
                            }
                        },
                        Manifest.permission.CAMERA);
                break;
            // Each tool below picks a single video and differs only in the action key, which
            // `start` maps to its editor.
            case R.id.tv_video_cut:
                start("cropping", 1);
                break;
            case R.id.iv_set_permission:
                requestStoragePermission();
                break;
            case R.id.tv_video_splicing:
                start("montage", 1);
                break;
            case R.id.tv_video_shifting:
                start("shifting", 1);
                break;
            case R.id.tv_video_upsideDown:
                start("upsideDown", 1);
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any non-empty result for this code re-runs the check. The check reads the current
        // permission state itself rather than `grantResults`.
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.length > 0) {
            checkPermissionAndLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checking here picks up permission granted outside the app and reloads the list each
        // time the fragment resumes.
        checkPermissionAndLoadData();
        CoreManager.getInstance().onPageResume(getLifecycleActivity(), PageType.TWO_MAIN);
    }

    /**
     * The picker shows only videos lasting from 3 to 3600 seconds, hides its camera entry, and
     * caps selection at `maxSelect`. It is opened only after storage permission is granted, and
     * the picked media goes to `listener`.
     */
    private void start(int maxSelect,OnResultCallbackListener<LocalMedia> listener){
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                this,
                true,
                true,
                "",
                "当前功能需要使用存储权限,点击确定获取",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean result) {
                        if (result) {
                            PictureSelector.create(mContext)
                                    .openGallery(SelectMimeType.ofVideo())
                                    .setFilterVideoMaxSecond(3600)
                                    .setFilterVideoMinSecond(3)
                                    .setMaxSelectNum(maxSelect)
                                    .isDisplayCamera(false)
                                    .setImageEngine(GlideEngine2.createGlideEngine())//填充自定义的图片加载引擎
                                    .forResult(listener);
                        }
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }
}
