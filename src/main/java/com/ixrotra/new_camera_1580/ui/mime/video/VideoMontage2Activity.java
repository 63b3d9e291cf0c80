/*
 * Joins two or more videos into one. The clip list and the selected clip live in LiveData: add
 * appends a path and selects it, the selected observer plays that clip above the list, and the
 * clips observer reselects the first clip, or none, when the selection is gone. Save needs at
 * least two clips. startFfmpeg snapshots the list, builds a filter_complex concat command with
 * montageCmd and runs it on an io thread. On success it saves to the album, records the file under
 * the "key" extra and closes.
 */
package com.ixrotra.new_camera_1580.ui.mime.video;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.ixrotra.new_camera_1580.adapter.VideoGalleryAdapter;
import com.ixrotra.new_camera_1580.databinding.ActivityVideoMontage2Binding;
import com.ixrotra.new_camera_1580.utils.GlideEngine2;
import com.ixrotra.new_camera_1580.utils.VTBStringUtils;
import com.ixrotra.new_camera_1580.utils.VTBTimeUtils;
import com.lsrtjsgx.hygy.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//视频拼接
public class VideoMontage2Activity extends WrapperBaseActivity<ActivityVideoMontage2Binding, BasePresenter> {
    /**
     * The list inside is changed in place and then set again so observers and the adapter see the
     * change; LiveData requires setValue on the main thread.
     */
    private final MutableLiveData<List<String>> clips = new MutableLiveData<>(new ArrayList<>());
    /**
     * Path of the clip shown in the player, null once the list is empty.
     */
    private final MutableLiveData<String> selected = new MutableLiveData<>();
    private String mKey;

    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;

    /**
     * path becomes the first clip through the "videoPath" extra, and text is stored as "key".
     */
    public static void startActivity(Context mContext, String path, String text) {
        Intent intent = new Intent(mContext, VideoMontage2Activity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("key", text);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_montage_2);
    }

    @Override
    public void initView() {
        initToolBar("视频拼接");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        showRightTitle();
        getRightTitle().setText("保存");

        mKey = getIntent().getStringExtra("key");

        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        binding.videoProgress.setVideoView(binding.videoView);
        binding.recycler.setAdapter(new VideoGalleryAdapter(mContext, clips, selected, R.layout.item_video_gallery));
        // 选中的片段在上方播放；它被删掉后改选第一个
        selected.observe(this, path -> {
            binding.videoProgress.reset();
            if (path == null) binding.videoView.stopPlayback();
            else binding.videoView.setVideoPath(path);
        });
        clips.observe(this, list -> {
            // Also runs after every add, where the new path is already selected and nothing
            // changes.
            if (!list.contains(selected.getValue())) selected.setValue(list.isEmpty() ? null : list.get(0));
        });
        // LiveData delivers only to active observers, so values set here reach the observers once
        // the activity has started.
        add(getIntent().getStringExtra("videoPath"));

        CoreManager.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        binding.icAdd.setOnClickListener(this::onClickCallback);
    }

    private void add(String path) {
        // Order matters: selecting before re-setting clips means the clips observer finds the new
        // path in the list and leaves the selection alone.
        clips.getValue().add(path);
        selected.setValue(path);
        clips.setValue(clips.getValue());
    }

    /**
     * Later clips are scaled to the first one's size (as shown, after rotation) and all to 30 fps
     * (concat of clips at other rates gives no usable output rate). The sound is kept only when
     * every clip has some.
     */
    private String[] montageCmd(List<String> list, String outputPath) throws IOException {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(list.get(0));
        String w = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String h = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String r = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // Example: a first clip of 1920×1080 tagged 90 gives size 1080:1920.
        String size = "90".equals(r) || "270".equals(r) ? h + ":" + w : w + ":" + h;
        StringBuilder cmd = new StringBuilder("ffmpeg -y");
        StringBuilder graph = new StringBuilder();
        boolean audio = true;
        for (int i = 0; i < list.size(); i++) {
            // Index 0 is read again here so its audio flag counts too.
            media.setDataSource(list.get(i));
            // The has-audio value is read as a string, and only "yes" counts.
            audio &= "yes".equals(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
            cmd.append(" -i %s");
            // setsar=1 gives every input square pixels; clip 0 becomes
            // [0:v]scale=1080:1920,setsar=1,fps=30[v0]; in the example above.
            graph.append("[").append(i).append(":v]scale=").append(size).append(",setsar=1,fps=30[v").append(i).append("];");
        }
        media.release();
        // concat takes its inputs interleaved per segment, e.g. [v0][0:a][v1][1:a] with audio or
        // [v0][v1] without.
        for (int i = 0; i < list.size(); i++) graph.append("[v").append(i).append(audio ? "][" + i + ":a]" : "]");
        // Two clips with audio end as concat=n=2:v=1:a=1[v][a], sent to the output by -map [v]
        // -map [a].
        graph.append("concat=n=").append(list.size()).append(audio ? ":v=1:a=1[v][a]" : ":v=1:a=0[v]");
        cmd.append(" -filter_complex ").append(graph).append(audio ? " -map [v] -map [a]" : " -map [v]").append(" -preset superfast %s");
        List<String> args = new ArrayList<>(list);
        // args holds the clip paths and then the output path, the same order as the %s
        // placeholders in cmd.
        args.add(outputPath);
        return VTBStringUtils.getFFmpegCmd(cmd.toString(), args.toArray(new String[0]));
    }

    private void startFfmpeg() {
        builder.setTitle("视频拼接").setProgress(0);
        dialog.show();
        // A copy, so the io thread works on the list as it was when save was confirmed.
        List<String> list = new ArrayList<>(clips.getValue());
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                String outputPath = VtbFileUtil.getBaseFilePath(mContext, getString(R.string.file_name)) + File.separator + VTBStringUtils.getSaveFileName("视频拼接") + VTBTimeUtils.getNowDate() + ".mp4";
                new FFmpegHandler(null).executeSync(montageCmd(list, outputPath), new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onMsg(String msg) {
                    }

                    @Override
                    public void onProgress(int progress, int max) {
                        // Posted to the UI thread before touching the dialog.
                        mContext.runOnUiThread(() -> builder.setProgress(progress));
                    }

                    @Override
                    public void onEnd(int result, String msg) {
                        // A non-zero result becomes an exception, caught below when it is raised
                        // within executeSync, so failure shows up as an empty path.
                        if (result != 0) throw new IllegalStateException(msg);
                    }
                });
                emitter.onNext(outputPath);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(savedPath -> {
            dialog.dismiss();
            // An empty path is the failure value emitted by the catch above.
            if (savedPath.isEmpty()) {
                ToastUtils.showShort("视频拼接处理失败，请重试");
                return;
            }
            ToastUtils.showShort("保存成功");
            VtbFileUtil.saveVideoToAlbum(mContext, savedPath);
            VTBStringUtils.insert(mContext, mKey, savedPath);
            finish();
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // The check runs before the confirm dialog, so a single clip never reaches ffmpeg.
                if (clips.getValue().size() < 2) {
                    ToastUtils.showShort("请至少添加两个视频");
                    return;
                }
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
            case R.id.ic_add:
                // Opens the gallery for one video between 3 and 3600 seconds long, with no camera
                // entry; the picked item's path is appended and selected.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofVideo())
                        .setFilterVideoMaxSecond(3600)
                        .setFilterVideoMinSecond(3)
                        .setMaxSelectNum(1)
                        .isDisplayCamera(false)
                        .setImageEngine(GlideEngine2.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                add(VTBStringUtils.getPictureSelectorPath(mContext, result.get(0)));
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
        }
    }
}
