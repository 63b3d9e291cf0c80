package com.ixrotra.new_camera_1580.widget.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.lsrtjsgx.hygy.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoProgressTest {

    private final TestScheduler clock = new TestScheduler();
    private VideoView videoView;
    private VideoProgress progress;
    private MediaPlayer player;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        LinearLayout root = new LinearLayout(activity);
        videoView = new VideoView(activity);
        progress = new VideoProgress(activity, null);
        root.addView(videoView);
        root.addView(progress);
        activity.setContentView(root);
        shadowOf(videoView).setDuration(60000);
        progress.setVideoView(videoView);
        player = new MediaPlayer();
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Lets the timer tick n times, the main thread taking each tick before the next. */
    private void tick(int n, long periodMs) {
        for (int i = 0; i < n; i++) {
            clock.advanceTimeBy(periodMs, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String text(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) progress.findViewById(id)).getText().toString();
    }

    private int state() {
        return shadowOf(videoView).getCurrentVideoState();
    }

    @Test
    public void playPauseSeekAndResetOnCompletion() {
        View play = progress.findViewById(R.id.ic_play), pause = progress.findViewById(R.id.ic_pause);
        SeekBar bar = progress.findViewById(R.id.seek_bar);
        assertEquals("01:00", text(R.id.duration));

        play.performClick();
        assertEquals(ShadowVideoView.START, state());
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.VISIBLE, pause.getVisibility());
        tick(3, 1000);
        assertEquals("00:03", text(R.id.spend));
        assertEquals(5, bar.getProgress());

        pause.performClick();
        assertEquals(ShadowVideoView.PAUSE, state());
        assertEquals(View.VISIBLE, play.getVisibility());

        // The user lets go of the bar at a quarter.
        bar.setProgress(25);
        bar.setPressed(true);
        SeekBar.OnSeekBarChangeListener listener = ReflectionHelpers.getField(bar, "mOnSeekBarChangeListener");
        listener.onStopTrackingTouch(bar);
        assertEquals(15000, videoView.getCurrentPosition());
        assertEquals("00:15", text(R.id.spend));

        play.performClick();
        shadowOf(videoView).getOnCompletionListener().onCompletion(player);
        assertEquals(ShadowVideoView.PAUSE, state());
        assertEquals(0, videoView.getCurrentPosition());
        assertEquals("00:00", text(R.id.spend));
        assertEquals(0, bar.getProgress());
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    @Test
    public void setSpeedResumesAndRunsTheClockFaster() {
        progress.setSpeed(2f);
        assertEquals(ShadowVideoView.START, state());
        tick(2, 500);
        assertEquals("00:02", text(R.id.spend));
    }

    @Test
    public void setSeekToMovesThePlayerToTheGivenTime() {
        progress.setSeekTo(30000);
        assertEquals(30000, videoView.getCurrentPosition());
        assertEquals("00:30", text(R.id.spend));
    }

    @Test
    public void aSpeedSetBeforeTheVideoIsPreparedLeavesTheTimeStill() {
        VideoProgress unprepared = new VideoProgress(progress.getContext(), null);
        VideoView view = new VideoView(progress.getContext());
        unprepared.setVideoView(view);
        TextView spend = unprepared.findViewById(R.id.spend);
        String before = spend.getText().toString();

        unprepared.setSpeed(2f);
        tick(2, 500);
        shadowOf(view).setDuration(60000);
        shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer());
        tick(2, 500);

        assertEquals(before, spend.getText().toString());
    }
}
