/*
 * Drives play and pause buttons, an elapsed-time label and a percentage seek bar for a bound
 * VideoView. Two LiveData values carry the state: playState starts or pauses the video and the
 * progress timer, and progress, an elapsed time in milliseconds advanced by an RxJava interval
 * rather than read from the player, updates the label and bar. setVideoView must be called before
 * playing has any effect, and the total duration is known only after the player reports it is
 * prepared.
 */
package com.ixrotra.new_camera_1580.widget.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lsrtjsgx.hygy.R;
import com.ixrotra.new_camera_1580.databinding.VideoProgressBinding;
import com.ixrotra.new_camera_1580.utils.VTBStringUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 视频播放进度显示和控制
 */
public class VideoProgress extends RelativeLayout {
    private final Context context;
    private MediaPlayer mediaPlayer;
    private final Activity activity;

    private MutableLiveData<Boolean> playState = new MutableLiveData<>(false);
    /**
     * Elapsed milliseconds; each timer tick adds one second, and seeking or completion overwrite
     * it.
     */
    private MutableLiveData<Integer> progress = new MutableLiveData<>(0);

    //播放速度, 倍速播放需要转换为程序控制
    private float speed = 1.0f;
    private VideoProgressBinding binding;
    private Disposable progressTimer;
    private VideoView videoView;
    /**
     * Stays 0 until onPrepared, which keeps the progress observer from updating anything.
     */
    private int videoDuration;

    public VideoProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // The context is cast to Activity here and to LifecycleOwner when observers are
        // registered, so hosting this view in any other context throws a ClassCastException;
        // observers then receive updates only while that owner is started.
        activity = (Activity) context;
        initBinding();
        // Needed because the playState observer returns early while no VideoView is bound, so the
        // initial false state never sets the icons.
        hidePauseButton();
        setupListeners();
    }

    /**
     * 初始化数据绑定
     */
    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.video_progress, this, true);
    }

    /**
     * 暂停按钮点击
     */
    private void onPauseClick(View view) {
        playState.setValue(false);
    }

    /**
     * 隐藏暂停按钮
     */
    private void hidePauseButton() {
        binding.icPause.setVisibility(GONE);
    }

    /**
     * 开启timer控制进度条
     */
    private void startProgressTimer() {
        if (progressTimer == null) {
            // The period is one second of video at the current speed: at speed 2.0 it is 500 ms,
            // and each tick still adds 1000 ms. Ticks arrive off the main thread, hence postValue.
            progressTimer = Observable.interval((long) (1.0 / this.speed * 1000.0), TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Throwable {
                    progress.postValue(progress.getValue() + 1000);
                }
            });
        }
    }

    /**
     * 播放按钮点击
     */
    private void onPlayClick(View view) {
        playState.setValue(true);
    }

    /**
     * 停止timer
     */
    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.dispose();
            progressTimer = null;
        }
    }

    /**
     * 处理seekbar拖动和视频播放进度事件
     */
    private void setupListeners() {
        binding.icPlay.setOnClickListener(this::onPlayClick);
        binding.icPause.setOnClickListener(this::onPauseClick);

        //播放状态改变时，控制播放器
        playState.observe((LifecycleOwner) context, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean playing) {
                if (videoView == null) return;
                if (playing) {
                    binding.icPlay.setVisibility(GONE);
                    binding.icPause.setVisibility(VISIBLE);
                    videoView.start();
                    startProgressTimer();
                } else {
                    binding.icPlay.setVisibility(VISIBLE);
                    binding.icPause.setVisibility(GONE);
                    videoView.pause();
                    stopProgressTimer();
                }
            }
        });
        // 进度改变时
        progress.observe((LifecycleOwner) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Skips updates until the duration is known, and once the timer has run more than
                // one tick past the end.
                if (videoDuration <= 0 || progress.getValue() > videoDuration + 1000) return;
                binding.spend.setText(VTBStringUtils.getFileDurationStr(progress.getValue()));
                // Treats the bar as a 0 to 100 scale: 30000 ms of a 120000 ms video gives 25.
                double v = progress.getValue() * 1.0 / videoDuration * 100;
                binding.seekBar.setProgress((int) v);
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Acts only while the bar is still pressed, that is, for a drag by the user.
                if (seekBar.isPressed()) {
                    // Converts back to milliseconds: 25 on a 120000 ms video seeks to 30000.
                    int seekTo = (int) (seekBar.getProgress() * 1.0 / 100 * videoDuration);
                    videoView.seekTo(seekTo);
                    progress.setValue(seekTo);
                }
            }
        });
    }

    /**
     * 暂停
     */
    public void pause() {
        playState.setValue(false);
    }

    /**
     * 重置状态到暂停和开始
     */
    public void reset() {
        playState.setValue(false);
        progress.setValue(0);
    }

    /**
     * 按当前进度更新时间
     */
    public void setSeekTo(int seekTo) {
        videoView.seekTo(seekTo);
        // Posted, so the label and bar update on a later main-thread pass rather than immediately.
        progress.postValue(seekTo);
    }

    /**
     * 设置播放速度
     *
     * @param speed 速度
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (mediaPlayer != null) {
            PlaybackParams params = new PlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
            // Setting playState true starts the video and timer through the observer, so changing
            // speed on a prepared player also resumes playback; before preparation only the stored
            // speed changes.
            playState.setValue(true);
        }
        // The timer period is fixed when the timer is created, so it is disposed first.
        // startProgressTimer does nothing while a timer exists, and it runs only while playing.
        stopProgressTimer();
        if (playState.getValue()) startProgressTimer();
    }

    /**
     * 绑定视频播放器
     */
    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                // This duration in milliseconds is what the percentage and seek conversions divide
                // by.
                videoDuration = videoView.getDuration();
                String durationStr = VTBStringUtils.getFileDurationStr(videoDuration);
                binding.duration.setText(durationStr);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the view returns to the paused state at position 0.
                playState.setValue(false);
                videoView.seekTo(0);
                progress.setValue(0);
            }
        });

    }
}
