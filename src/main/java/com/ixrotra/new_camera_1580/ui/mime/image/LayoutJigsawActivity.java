/*
 * Builds a photo collage from the image paths passed in the "pathList" extra and returns the saved
 * result to the caller. initView reads the screen size and the paths first, then setupPuzzleView
 * decodes every image on a background thread into bitmaps while the puzzle layout is set on the
 * main thread; the pieces are added once decoding ends and the view has a measured height. The
 * layout list, piece replacement, flips and rotation all act on the piece the view has selected,
 * with handlingPos and bitmaps kept in step for replacements. Saving captures conRoot to a JPG and
 * finishes with its path.
 */
package com.ixrotra.new_camera_1580.ui.mime.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lsrtjsgx.hygy.R;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.ixrotra.new_camera_1580.adapter.PuzzleAdapter;
import com.ixrotra.new_camera_1580.databinding.VbpActivityJigsawLayoutBinding;
import com.ixrotra.new_camera_1580.utils.BitmapUtils;
import com.ixrotra.new_camera_1580.utils.GlideEngine2;
import com.ixrotra.new_camera_1580.utils.UriUtils;
import com.ixrotra.new_camera_1580.utils.VTBStringUtils;
import com.ixrotra.new_camera_1580.utils.VTBTimeUtils;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleUtils;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.io.File;
import java.util.ArrayList;

/**
 * 拼图
 */
public class LayoutJigsawActivity extends WrapperBaseActivity<VbpActivityJigsawLayoutBinding, BasePresenter> {

    /**
     * Image paths from the "pathList" extra. Their count sets how many pieces every offered layout
     * has, and each decoded image lands in bitmaps at the same index.
     */
    private ArrayList<String> pathList;
    private PuzzleAdapter puzzleAdapter;

    /**
     * Filled in path order by the decoding thread and handed whole to addPieces. A replacement is
     * written back at handlingPos, so switching layouts re-adds the replaced image rather than the
     * first one.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    // Position of the selected piece, where a replacement goes in bitmaps too.
    private int handlingPos;

    /**
     * These stay 0 until initView reads the display metrics, which it does before setupPuzzleView
     * starts any decoding.
     */
    private int deviceWidth = 0;
    private int deviceHeight = 0;

    /**
     * Registered in initLauncher; a returned "image" path list replaces the selected piece.
     */
    private ActivityResultLauncher launcher;

    /**
     * Blocks until Glide finishes decoding, so callers run it on a worker thread. On a 1080 by
     * 2340 screen the requested target is 540 by 1170. Any exception falls back to a full-size
     * BitmapFactory decode of the file path, which yields null if the file cannot be decoded.
     */
    private Bitmap getScaleBitmap(String filePath, Uri uri) {
        try {
            return Glide.with(this).asBitmap().load(uri)
                    .submit(deviceWidth / 2, deviceHeight / 2)
                    .get();
        }catch (Exception e){
            return BitmapFactory.decodeFile(filePath);
        }
    }

    private void initLauncher() {
        // Acts only on RESULT_OK with data carrying an "image" list, and uses only its first path.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int resultCode = result.getResultCode();
                    Intent data = result.getData();
                    if ((resultCode == Activity.RESULT_OK) && data != null) {
                        ArrayList<String> paths = data.getStringArrayListExtra("image");
                        if (paths != null) {
                            new Thread(() -> {
                                // The file is turned into a content Uri under the
                                // "<package>.fileProvider" authority for Glide; the raw path is
                                // kept for the fallback decode.
                                Bitmap bitmap = getScaleBitmap(paths.get(0), UriUtils.getUri(mContext, new File(paths.get(0)), VTBStringUtils.getCurrentPkgName(mContext)+".fileProvider"));
                                runOnUiThread(() -> {
                                    // The list and the view are both updated on the main thread,
                                    // so bitmaps keeps matching the piece shown at handlingPos.
                                    bitmaps.set(handlingPos, bitmap);
                                    binding.puzzleView.replace(bitmap);
                                });
                            }).start();
                        }
                    }
                });
    }


    private void initPuzzleView() {
        // More than three images picks theme 1, otherwise theme 0. For example, 4 paths give
        // getPuzzleLayout(1, 4, 0) and 2 paths give getPuzzleLayout(0, 2, 0).
        int theme = pathList.size() > 3 ? 1 : 0;
        binding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(theme, pathList.size(), 0));
        binding.puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece piece, int pos) {
                // Remembers which piece a later replacement targets and shows the edit bar.
                handlingPos = pos;
                binding.conBitmap.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPieceUnSelected() {
                binding.conBitmap.setVisibility(View.GONE);
            }
        });
    }

    private void loadPhoto() {
        // Runs through puzzleView.post, so the view has been laid out and getHeight returns its
        // measured height, which then caps conRoot.
        binding.puzzleView.addPieces(bitmaps);
        binding.conRoot.setMaxHeight(binding.puzzleView.getHeight());
    }

    private void setupPuzzleView() {
        binding.conMore.setVisibility(View.VISIBLE);
        puzzleAdapter = new PuzzleAdapter();
        binding.recycler.setAdapter(puzzleAdapter);
        // Lists every layout for this image count. Picking one rebuilds the view and re-adds the
        // current bitmaps, so earlier replacements carry over.
        puzzleAdapter.refreshData(PuzzleUtils.getPuzzleLayouts(pathList.size()));
        puzzleAdapter.setOnItemClickListener((type, theme) -> {
            binding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, pathList.size(), theme));
            binding.puzzleView.addPieces(bitmaps);
        });
        // Decodes sequentially off the main thread. The post then defers loadPhoto until after the
        // view's next layout pass.
        new Thread(() -> {
            for (int i = 0; i < pathList.size(); i++) {
                Bitmap bitmap = getScaleBitmap(pathList.get(i), UriUtils.getUri(mContext, new File(pathList.get(i)), VTBStringUtils.getCurrentPkgName(mContext)+".fileProvider"));
                bitmaps.add(bitmap);
            }

            runOnUiThread(() -> {
                binding.puzzleView.post(this::loadPhoto);
            });
        }).start();

        // Runs right away on the main thread, so the layout and selection listener are in place
        // before loadPhoto adds pieces.
        initPuzzleView();
    }

    /**
     * Opens the picker for num images but reads only the first result. Only the "replace" action
     * applies the decoded bitmap, at handlingPos.
     */
    private void start(String action, int num) {
        start(num, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                String path = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                Uri uri = UriUtils.getUri(mContext, new File(path), VTBStringUtils.getCurrentPkgName(mContext)+".fileProvider");

                new Thread(() -> {
                    Bitmap bitmap = getScaleBitmap(path, uri);
                    runOnUiThread(() -> {
                        if ("replace".equals(action)) {
                            bitmaps.set(handlingPos, bitmap);
                            binding.puzzleView.replace(bitmap);
                        }
                    });
                }).start();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 申请存储权限后打开相册选择图片
     */
    private void start(int num, OnResultCallbackListener<LocalMedia> listener) {
        // Asks for storage permission behind a confirm prompt. The gallery opens only when
        // granted, images only and without a camera entry; a refusal does nothing further.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean granted) {
                if (granted) {
                    PictureSelector.create(mContext)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(num)
                            .isDisplayCamera(false)
                            .setImageEngine(GlideEngine2.createGlideEngine())
                            .forResult(listener);
                }
            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Captures conRoot as a JPG named by the current time. The saved path goes back to the caller
     * in the "image" extra with RESULT_OK, and then this screen closes; a failed write only toasts.
     */
    private void saveBitmap() {
        // Draws the whole conRoot container, so whatever it holds around the puzzle is captured
        // too.
        Bitmap bitmap = BitmapUtils.createBitmapFromView(binding.conRoot);
        String path = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true);
        if (path == null) {
            ToastUtils.showShort("保存失败");
            return;
        }
        ToastUtils.showShort("保存成功");
        Intent intent = new Intent();
        intent.putExtra("image", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_jigsaw_layout);
    }


    @Override
    public void initView() {
        // Read first because getScaleBitmap sizes every decode from these values.
        deviceWidth = getResources().getDisplayMetrics().widthPixels;
        deviceHeight = getResources().getDisplayMetrics().heightPixels;

        initToolBar("拼图");
        getRightImageRight().setImageResource(R.mipmap.ic_download);
        showRightImage();

        // Must be read before setupPuzzleView, which uses its size and contents.
        pathList = getIntent().getStringArrayListExtra("pathList");
        setupPuzzleView();

        initLauncher();
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        // Every bound clickable view goes through onClickCallback, which dispatches on the view
        // id.
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        // Saving runs only after confirmation and after the interstitial ad reports it has
        // finished.
        if (viewId == R.id.iv_title_right) {
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    AdManager.getInstance().showInterstitialAd(LayoutJigsawActivity.this, new AdManager.OnAdFinishListener() {
                        @Override
                        public void onFinish() {
                            saveBitmap();
                        }
                    });
                }

                @Override
                public void cancel() {

                }
            });
        } else if (viewId == R.id.iv_bitmap_01) {
            binding.conBitmap.setVisibility(View.GONE);
        } else if (viewId == R.id.iv_bitmap_02) {
            // Replacement needs a selected piece; otherwise it only prompts the user to tap a
            // region.
            if (binding.puzzleView.getHandlingPiece() == null) {
                ToastUtils.showShort("请先点击拼图区域选择要替换的图片");
                return;
            }
            start("replace", 1);
        } else if (viewId == R.id.iv_bitmap_03) {
            // Flips and rotation change only the piece in the view; the matching entry in bitmaps
            // is left as it was.
            binding.puzzleView.flipHorizontally();
        } else if (viewId == R.id.iv_bitmap_04) {
            binding.puzzleView.flipVertically();
        } else if (viewId == R.id.iv_bitmap_05) {
            binding.puzzleView.rotate(90);
        }
    }
}
