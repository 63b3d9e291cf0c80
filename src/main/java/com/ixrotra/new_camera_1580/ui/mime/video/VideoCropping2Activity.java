/*
 * Crops a video to a rectangle the user draws and saves it as a new file. readVideoSize reads the
 * pixel size and swaps it for 90 or 270 degree rotation. A layout listener fits that size into the
 * crop view and stores where the picture sits as imageRect, and the ratio buttons constrain the
 * crop box. On a confirmed save, startFfmpeg maps the crop box from view units back to video
 * pixels and runs an ffmpeg crop on an io thread. Back on the main thread it saves the output to
 * the album, records it under the "key" extra and closes.
 */
package com.ixrotra.new_camera_1580.ui.mime.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.ixrotra.new_camera_1580.databinding.ActivityVideoCropping2Binding;
import com.ixrotra.new_camera_1580.utils.VTBStringUtils;
import com.ixrotra.new_camera_1580.utils.VTBTimeUtils;
import com.lsrtjsgx.hygy.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

//视频裁剪
public class VideoCropping2Activity extends WrapperBaseActivity<ActivityVideoCropping2Binding, BasePresenter> {
    private String videoPath;
    /**
     * The "key" extra, later passed to VTBStringUtils.insert together with the saved path.
     */
    private String mKey;
    // 画面的像素尺寸(按旋转后的显示方向)
    private int videoWidth;
    private int videoHeight;
    // 画面在裁剪框视图中的显示区域
    private Rect imageRect;

    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;

    public static void startActivity(Context mContext, String path, String key) {
        Intent intent = new Intent(mContext, VideoCropping2Activity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("key", key);
        mContext.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        binding.rgRatio.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_11) {
                binding.cropView.setAspectRatio(1, 1);
            } else if (checkedId == R.id.rb_34) {
                binding.cropView.setAspectRatio(3, 4);
            } else if (checkedId == R.id.rb_916) {
                binding.cropView.setAspectRatio(9, 16);
            } else {
                // Any other checked id passes 0, 0 to the crop view.
                binding.cropView.setAspectRatio(0, 0);
            }
        });
        // 画面按比例居中放入，与VideoView的显示区域一致
        binding.cropView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            int w = r - l, h = b - t;
            // Skips when the size is unknown (0 after a failed read) or when the view kept its
            // size and only moved, since imageRect would come out the same.
            if (videoWidth == 0 || (w == or - ol && h == ob - ot)) return;
            float scale = Math.min((float) w / videoWidth, (float) h / videoHeight);
            int iw = Math.round(videoWidth * scale), ih = Math.round(videoHeight * scale);
            // Example: a 1080×1920 picture in a 1000×1000 view gives scale min(0.926, 0.521) =
            // 0.521, a 563×1000 image and imageRect (218, 0, 781, 1000).
            imageRect = new Rect((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
            binding.cropView.setImageRect(imageRect);
        });
    }

    @Override
    public void initView() {
        initToolBar("视频裁剪");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        showRightTitle();
        getRightTitle().setText("保存");

        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        // Must run before the crop view's first layout, because the listener returns early while
        // videoWidth is 0 and fires again only on a size change.
        readVideoSize();
        binding.videoView.setVideoPath(videoPath);
        binding.videoProgress.setVideoView(binding.videoView);

        CoreManager.getInstance().attach(this);
    }

    private void readVideoSize() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // ffmpeg按旋转后的画面裁剪
            if ("90".equals(rotation) || "270".equals(rotation)) {
                // Example: a 1920×1080 stream tagged 90 is treated as 1080×1920.
                int w = videoWidth;
                videoWidth = videoHeight;
                videoHeight = w;
            }
        } catch (Exception e) {
            // 0 keeps the layout listener from computing imageRect for a screen that is closing.
            videoWidth = 0;
            ToastUtils.showShort("无法读取视频");
            finish();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    // 视图中的长度换成视频像素，取最近的偶数，不超过画面
    private static int toEven(float length, int max) {
        // max & ~1 clears the low bit, so an odd 1081 caps at 1080; a length of 575.4 halves to
        // 287.7, rounds to 288 and doubles to 576.
        return Math.min(max & ~1, Math.round(length / 2) * 2);
    }

    private void startFfmpeg() {
        RectF c = binding.cropView.getCropRect();
        // imageRect is set only by the layout listener, so the crop view must have been laid out
        // with a known video size before this runs; these are the per-axis factors from view units
        // to video pixels.
        float sx = (float) videoWidth / imageRect.width(), sy = (float) videoHeight / imageRect.height();
        int w = toEven(c.width() * sx, videoWidth), h = toEven(c.height() * sy, videoHeight);
        // Offsets are measured from imageRect's corner and then clamped so the crop stays inside
        // the frame. With sx ≈ 1.918, sy = 1.92, imageRect (218, 0, 781, 1000) and a 300×400 crop
        // box at (300, 100): w = 576, h = 768, x = round(82 × 1.918) = 157 and y = 192.
        int x = Math.max(0, Math.min(videoWidth - w, Math.round((c.left - imageRect.left) * sx)));
        int y = Math.max(0, Math.min(videoHeight - h, Math.round((c.top - imageRect.top) * sy)));
        // The input and output paths are passed to getFFmpegCmd in the order of the two %s
        // placeholders.
        String cmd = "ffmpeg -y -i %s -vf crop=" + w + ":" + h + ":" + x + ":" + y + " -preset superfast %s";

        builder.setTitle("视频裁剪");
        dialog.show();
        Observable.<String>create(emitter -> {
            try {
                String outputPath = VtbFileUtil.getBaseFilePath(mContext, getString(R.string.file_name)) + File.separator + VTBStringUtils.getSaveFileName("视频裁剪") + VTBTimeUtils.getNowDate() + ".mp4";
                new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd(cmd, videoPath, outputPath), new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onEnd(int result, @NonNull String msg) {
                        // A non-zero result becomes an exception, so that when it is raised within
                        // executeSync the catch below reports failure.
                        if (result != 0) throw new IllegalStateException(msg);
                    }

                    @Override
                    public void onProgress(int progress, int max) {
                        // Posted to the UI thread before touching the dialog.
                        mContext.runOnUiThread(() -> builder.setProgress(progress));
                    }

                    @Override
                    public void onMsg(@NonNull String msg) {
                    }
                });
                emitter.onNext(outputPath);
            } catch (Exception e) {
                e.printStackTrace();
                // An empty path is the failure value the subscriber checks for.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(savedPath -> {
                    dialog.dismiss();
                    if (!StringUtils.isEmpty(savedPath)) {
                        ToastUtils.showShort("保存成功");
                        VtbFileUtil.saveVideoToAlbum(mContext, savedPath);
                        // Records the new file under the key this screen was opened with.
                        VTBStringUtils.insert(mContext, mKey, savedPath);
                        finish();
                    } else {
                        ToastUtils.showShort("视频裁剪处理失败，请重试");
                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_title_right) {
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    startFfmpeg();
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_cropping_2);
    }
}
