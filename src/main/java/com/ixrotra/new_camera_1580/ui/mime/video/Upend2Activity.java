/*
 * Reverses a picked video with FFmpeg and saves the result. `initView` reads the video path and
 * key put in the intent by `startActivity`, starts the preview and builds the progress dialog.
 * Tapping the save title asks for confirmation, and only then does `startFfmpeg` run FFmpeg
 * synchronously on an I/O thread. While it runs, progress is fed to the dialog on the UI thread,
 * and at the end either the output path or an empty string is emitted. On the main thread the
 * subscriber closes the dialog; on success it saves to the album, records the file under the key
 * and closes the screen.
 */
package com.ixrotra.new_camera_1580.ui.mime.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.lsrtjsgx.hygy.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.ixrotra.new_camera_1580.databinding.ActivityUpend2Binding;
import com.ixrotra.new_camera_1580.utils.VTBStringUtils;
import com.ixrotra.new_camera_1580.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

//视频倒放
public class Upend2Activity extends WrapperBaseActivity<ActivityUpend2Binding, BasePresenter>  {
    private String videoPath;
    /**
     * Passed to `VTBStringUtils.insert` with the output path. When this screen is opened from the
     * home tab's reverse tool, it holds "upsideDown".
     */
    private String mKey;
    private int mode = 1;

    private FFmepgProgressDialog dialog;
    /**
     * Kept beside the dialog because the title and progress are set through the builder after the
     * dialog has been created.
     */
    private FFmepgProgressDialog.Builder builder;
    private boolean isVideoPlaying;

    /**
     * false makes the output silent; true reverses the audio along with the video. Default false
     * unless rb_df is checked.
     */
    private boolean isPlayedUpsideDown = false;
    /**
     * `text` is stored under the extra "key", which `initView` reads into `mKey`.
     */
    public static void startActivity(Context mContext, String path, String text) {
        Intent intent = new Intent(mContext, Upend2Activity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("key", text);
        mContext.startActivity(intent);
    }
    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        binding.setOnClickListener(this::onClickCallback);

        // Any checked id other than the two radio buttons leaves the audio choice unchanged.
        binding.rgDf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.rb_df){
                    isPlayedUpsideDown=true;
                }else if(checkedId==R.id.rb_bdf){
                    isPlayedUpsideDown=false;
                }
            }
        });
    }

    @Override
    public void initView() {
        initToolBar("视频倒放");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        showRightTitle();
        getRightTitle().setText("保存");

        // Both extras are read once here. A missing extra leaves the field null.
        videoPath = getIntent().getStringExtra("videoPath");
        mKey= getIntent().getStringExtra("key");

        builder=new FFmepgProgressDialog.Builder(mContext);
        dialog=builder.create();

        //播放
        binding.videoView.setVideoPath(videoPath);

        // Links the progress view to the preview player.
        binding.videoProgress.setVideoView(binding.videoView);

        CoreManager.getInstance().attach(this);
    }

    private void startFfmpeg() {
        builder.setTitle("视频倒放");
        // The dialog is shown on the main thread before the work starts. The subscriber dismisses
        // it when the single result arrives.
        dialog.show();
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // The output goes in the app's base folder under `file_name`. Its name
                            // joins the save-file prefix, the current date from `VTBTimeUtils` and
                            // ".mp4".
                            String outputPath = VtbFileUtil.getBaseFilePath(mContext, getString(R.string.file_name)) + File.separator + VTBStringUtils.getSaveFileName("视频倒放") + VTBTimeUtils.getNowDate() + ".mp4";

                            // 无声倒放用 -an 去掉音频；有声倒放用 -af areverse 同时倒放音频
                            String cmd = !isPlayedUpsideDown?"ffmpeg -i %s -vf reverse -an -preset superfast %s":"ffmpeg -y -threads 5 -i %s -vf reverse -af areverse -preset superfast %s";

                            // The two %s slots are filled in order, input path first and output
                            // path second, and the command is split into an argument array.
                            String[] dataCmd = VTBStringUtils.getFFmpegCmd(cmd, videoPath, outputPath);

                            FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                            // `executeSync` blocks this I/O thread until FFmpeg finishes. The
                            // `onNext` with the path is therefore reached only after `onEnd`
                            // returns normally.
                            ffmpegHandler.executeSync(dataCmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                }

                                @Override
                                public void onEnd(int result, @NonNull String msg) {
                                    VtbLogUtil.e("--------------------", "onEnd");
                                    // A failed run goes to the catch below, which signals failure.
                                    if (result != 0) throw new IllegalStateException(msg);
                                }

                                @Override
                                public void onProgress(final int progress, int max) {
                                    VtbLogUtil.e("--------------------", progress + "onProgress" + max);
                                    // Progress arrives off the main thread, so the builder update
                                    // is posted to the UI thread.
                                    mContext.runOnUiThread(new Runnable() {
                                        public void run() {
                                            builder.setProgress(progress);
                                        }
                                    });

                                }

                                @Override
                                public void onMsg(@NonNull String msg) {
                                }
                            });
                            // Each run emits exactly one value: the output path here or an empty
                            // string in the catch.
                            emitter.onNext(outputPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The empty string is the failure signal, which the subscriber detects
                            // with `StringUtils.isEmpty`.
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String savedPath) throws Exception {
                                   // Dismissed in both outcomes, so the dialog never stays open
                                   // after a run.
                                   dialog.dismiss();
                                   if (!StringUtils.isEmpty(savedPath)) {
                                       ToastUtils.showShort("保存成功");
                                       VtbLogUtil.e("------------------", savedPath);
                                       //保存到相册
                                       VtbFileUtil.saveVideoToAlbum(mContext, savedPath);
                                       // The output is recorded under `mKey` after it is copied to
                                       // the album. `finish` then closes the editor.
                                       VTBStringUtils.insert(mContext,mKey,savedPath);
                                       finish();

                                   } else {
                                       // On failure the screen stays open with the same input, so
                                       // saving can be retried.
                                       ToastUtils.showShort("视频倒放处理失败，请重试");
                                   }
                               }
                           }
                );

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Confirming this dialog is the only path into `startFfmpeg`.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        startFfmpeg();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding used by `initView` and `bindEvent` comes from this layout.
        setDataBindingLayout(R.layout.activity_upend_2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
