/*
 * Changes a video's playback speed and saves the result. The slider gives a speed from 0.5x to 2x,
 * which drives the preview player's speed. After the user confirms Save, ffmpeg runs on an io
 * thread while a progress dialog shows. The worker emits the output path, or an empty string on
 * failure. On the main thread the result is toasted, saved to the album, and recorded under the
 * caller's key before the screen closes.
 */
package com.ixrotra.new_camera_1580.ui.mime.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.ixrotra.new_camera_1580.databinding.ActivityVideoSpeed2Binding;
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
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

//视频变速
public class VideoSpeed2Activity extends WrapperBaseActivity<ActivityVideoSpeed2Binding, BasePresenter> {
    /**
     * Path of the source video, taken from the "videoPath" extra that startActivity puts in.
     */
    private String videoPath;
    /**
     * Tool key from the "key" extra, stored with the saved record.
     */
    private String mKey;
    /**
     * Starts at 1x, which matches the slider's initial tick, so saving without touching the slider
     * keeps the normal speed.
     */
    private float speed = 1f;

    private FFmepgProgressDialog dialog;
    /**
     * The builder is kept so progress can be pushed into the dialog it created.
     */
    private FFmepgProgressDialog.Builder builder;

    public static void startActivity(Context mContext, String path, String text) {
        Intent intent = new Intent(mContext, VideoSpeed2Activity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("key", text);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_speed_2);
    }

    @Override
    public void initView() {
        initToolBar("视频变速");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        showRightTitle();
        getRightTitle().setText("保存");

        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        binding.videoView.setVideoPath(videoPath);
        binding.videoProgress.setVideoView(binding.videoView);

        // 0.5 到 2 倍，每档 0.25，默认 1 倍
        binding.seekBar.setTickTexts("0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x");
        // Tick 2 is 1x: 0.5 + 2 × 0.25 = 1.0.
        binding.seekBar.setProgress(2);

        CoreManager.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each tick adds 0.25. For example, tick 0 gives 0.5x and tick 6 gives 2.0x, so
                // the speed always stays within one atempo's range.
                speed = 0.5f + progress * 0.25f;
                binding.videoProgress.setSpeed(speed);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    // 画面用 setpts、声音用 atempo 变速（atempo 一次可在 0.5 到 2 倍之间）
    private void startFfmpeg() {
        // The builder is reused across saves, so progress is reset to 0 before the dialog shows.
        builder.setTitle("视频变速").setProgress(0);
        dialog.show();
        // The speed is read once here, so moving the slider while ffmpeg runs does not change this
        // job.
        String rate = String.valueOf(speed);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                // The output name combines the prefix with "_" and a yyyyMMddHHmmss timestamp,
                // which keeps it unique per second.
                String outputPath = VtbFileUtil.getBaseFilePath(mContext, getString(R.string.file_name)) + File.separator + VTBStringUtils.getSaveFileName("视频变速") + VTBTimeUtils.getNowDate() + ".mp4";
                // The format is split on spaces before each %s is filled, so a path containing
                // spaces stays one argument. The same rate divides the video timestamps and speeds
                // up the audio. For example, at 2 the PTS is halved and atempo=2.
                String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -filter:v setpts=PTS/%s -filter:a atempo=%s -preset superfast %s", videoPath, rate, rate, outputPath);
                new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onMsg(String msg) {
                    }

                    @Override
                    public void onProgress(int progress, int max) {
                        // Progress arrives on the worker thread, so it is posted to the UI thread
                        // before updating the dialog.
                        mContext.runOnUiThread(() -> builder.setProgress(progress));
                    }

                    @Override
                    public void onEnd(int result, String msg) {
                        if (result != 0) throw new IllegalStateException(msg);
                    }
                });
                emitter.onNext(outputPath);
            } catch (Exception e) {
                e.printStackTrace();
                // An empty string is the failure signal that the subscriber checks.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(savedPath -> {
            dialog.dismiss();
            if (savedPath.isEmpty()) {
                ToastUtils.showShort("视频变速处理失败，请重试");
                return;
            }
            ToastUtils.showShort("保存成功");
            // The saved file is first copied to the album, then recorded in the database with
            // mKey, and only then is the screen closed.
            VtbFileUtil.saveVideoToAlbum(mContext, savedPath);
            VTBStringUtils.insert(mContext, mKey, savedPath);
            finish();
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_title_right) {
            // ffmpeg starts only from confirm; cancel does nothing.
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
}
