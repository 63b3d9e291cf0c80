/*
 * Plays the video at the URL passed in the "videourl" extra in a JZVideoPlayer as soon as the view
 * is set up. Back first lets the player handle the press, and pausing the screen releases every
 * player.
 */
package com.ixrotra.new_camera_1580.ui.mime.video;

import android.os.Bundle;
import android.view.View;

import com.lsrtjsgx.hygy.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.ixrotra.new_camera_1580.databinding.ActivityVideoShowBinding;

import cn.jzvd.JZVideoPlayer;

/**
 * 视频播放
 */
public class VideoShowActivity extends BaseActivity<ActivityVideoShowBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_show);
    }

    @Override
    public void initView() {
        // The player is set up in the normal windowed mode with an empty title, then started right
        // away.
        binding.mJC.setUp(getIntent().getStringExtra("videourl"), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        binding.mJC.startVideo();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void onBackPressed() {
        // Full screen is left first; a second back closes the screen.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback and frees the players whenever the screen stops being in
        // front.
        JZVideoPlayer.releaseAllVideos();
    }
}
