/*
 * Home tab that lists saved edit results in a three-column grid and starts the camera or one of
 * four image-editing flows. A tool button asks for storage permission, opens an image-only gallery
 * picker with a selection limit, and sends the chosen path or paths to the matching editor through
 * one shared result launcher. When an editor returns RESULT_OK with an "image" extra, the path is
 * stored as a new edit-history row and the list is reloaded. Loading reads the database on an IO
 * thread and updates the list, adapter and empty-state text on the main thread. It runs from
 * initView, after each saved result, and on every resume.
 */
package com.ixrotra.new_camera_1580.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lsrtjsgx.hygy.R;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.new_camera_1580.adapter.ImageRecordAdapter;
import com.ixrotra.new_camera_1580.dao.DatabaseManager;
import com.ixrotra.new_camera_1580.databinding.FraMain01Binding;
import com.ixrotra.new_camera_1580.entitys.EditHistoryEntity;
import com.ixrotra.new_camera_1580.ui.mime.cemara.CameraActivity;
import com.ixrotra.new_camera_1580.ui.mime.image.ImageFilterActivity;
import com.ixrotra.new_camera_1580.ui.mime.image.ImageStickerActivity;
import com.ixrotra.new_camera_1580.ui.mime.image.LayoutJigsawActivity;
import com.ixrotra.new_camera_1580.utils.GlideEngine2;
import com.ixrotra.new_camera_1580.utils.VTBStringUtils;
import com.ixrotra.new_camera_1580.utils.VTBTimeUtils;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {
    private ImageRecordAdapter imageRecordAdapter;
    /**
     * This is the backing list given to the adapter in initView. showList refills it in place, so
     * the adapter keeps the same list object.
     */
    private List<EditHistoryEntity> list = new ArrayList<>();
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }


    /**
     * Queries every edit-history row on Schedulers.io(), then on the main thread replaces the
     * contents of list and hands it to the adapter. With 0 rows the "nothing" text is shown; with
     * 1 or more it is hidden.
     */
    private void showList() {
        Observable.create((ObservableOnSubscribe<List<EditHistoryEntity>>) emitter -> {
            emitter.onNext(DatabaseManager.getInstance(mContext).getEditHistoryDao().getAll());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<EditHistoryEntity>>() {
            @Override
            public void accept(List<EditHistoryEntity> rows) throws Exception {
                list.clear();
                list.addAll(rows);
                imageRecordAdapter.addAllAndClear(list);

                // The empty-state text is decided after each reload, so it hides as soon as the
                // first row is saved.
                if(list.size()==0){
                    binding.tvNothing.setVisibility(View.VISIBLE);
                }else{
                    binding.tvNothing.setVisibility(View.GONE);
                }
            }
        }, e -> {

        });

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        imageRecordAdapter = new ImageRecordAdapter(mContext, list, R.layout.item_image_record);
        binding.recycler.addItemDecoration(new ItemDecorationPading(16));
        // Items are laid out in three columns, with a 16-unit padding decoration around each one.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));

        binding.recycler.setAdapter(imageRecordAdapter);

        showList();

        // Places CoreManager content into container5 on this page.
        CoreManager.getInstance().showInContainer(getLifecycleActivity(), binding.container5);

    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();

        // The banner and the camera button take the same path: camera permission is requested, and
        // CameraActivity opens only if it is granted.
        if (viewId == R.id.iv_sy_banner || viewId == R.id.tv_beautyCamera) {
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用相机权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {

                @Override
                public void requestResult(boolean success) {
                    if (success) {
                        skipAct(CameraActivity.class);
                    }
                }
            }, Manifest.permission.CAMERA);


        } else if (viewId == R.id.tv_beautyImage) {
            // Each type string must match a case in start(String, int), or the picked images are
            // dropped. The count sets the picker limit: 1 for the single-image tools and 9 for the
            // puzzle.
            start("beautify", 1);

        } else if (viewId == R.id.tv_filter) {
            start("Filter", 1);

        } else if (viewId == R.id.tv_picture_frame) {
            start("XIANGKUAN", 1);

        } else if (viewId == R.id.tv_puzzle) {
            start("Puzzle", 9);
        }
    }

    /**
     * Asks for read and write storage permission, then opens the picker for images only, with no
     * camera cell, capped at newSelectNum. The picked media go to the given listener. If
     * permission is refused, nothing opens.
     */
    private void start(int newSelectNum, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean success) {
                if (success) {
                    PictureSelector.create(mContext)
                            .openGallery(SelectMimeType.ofImage())

                            .setMaxSelectNum(newSelectNum)

                            .isDisplayCamera(false)

                            .setImageEngine(GlideEngine2.createGlideEngine())
                            .forResult(onResultCallbackListener);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * path holds the first picked image, and pathList holds every picked image in picker order.
     * The single-image editors use path, and the puzzle uses pathList.
     */
    private void start(String type, int newSelectNum) {
        start(newSelectNum, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                String path = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                ArrayList<String> pathList = new ArrayList<>();
                for (LocalMedia media : result) {
                    pathList.add(VTBStringUtils.getPictureSelectorPath(mContext, media));
                }
                // A type with no matching case launches nothing.
                switch (type) {
                    case "Filter":
                        Intent filterIntent = new Intent(mContext, ImageFilterActivity.class);
                        filterIntent.putExtra("path", path);
                        launcher.launch(filterIntent);
                        break;
                    case "XIANGKUAN":
                        Intent stickerIntent = new Intent(mContext, ImageStickerActivity.class);
                        stickerIntent.putExtra("path", path);
                        launcher.launch(stickerIntent);
                        break;
                    case "beautify":
                        Intent editIntent = new Intent(mContext, EditImageActivity.class);
                        editIntent.putExtra("file_path", path);
                        // The editor gets its input under "file_path" and an output path built
                        // from a folder under the app's base path plus the current time value plus
                        // ".jpg", so each edit writes a new file.
                        editIntent.putExtra("extra_output", VtbFileUtil.getBaseFilePath(mContext, "dearxy") + "/" + VTBTimeUtils.currentDateParserLong() + ".jpg");//输出的图片路径
                        launcher.launch(editIntent);
                        break;
                    case "Puzzle":
                        Intent puzzleIntent = new Intent(mContext, LayoutJigsawActivity.class);
                        puzzleIntent.putStringArrayListExtra("pathList", pathList);
                        launcher.launch(puzzleIntent);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, which the Activity Result API requires before the fragment is created. All four
     * editors report back through this one callback.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

        @Override
        public void onActivityResult(ActivityResult result) {
            // A row is saved only when the result is RESULT_OK, the data intent is present, and it
            // carries a non-null "image" path. Cancelled or empty results add nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    String path = result.getData().getStringExtra("image");
                    if (path != null) {
                        EditHistoryEntity entity = new EditHistoryEntity();
                        entity.setImagePath(path);
                        // The timestamp is the moment the result is saved, not the time the image
                        // was taken.
                        entity.setTimestamp(System.currentTimeMillis());
                        DatabaseManager.getInstance(mContext).getEditHistoryDao().insert(entity);
                        // Reloads from the database so the new row appears in the grid right away.
                        showList();
                    }
                }
            }
        }

    });

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the grid in step with the database whenever the tab
        // becomes visible again.
        showList();
        CoreManager.getInstance().onPageResume(getLifecycleActivity(), PageType.ONE_MAIN);
    }



    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }
}
