/*
 * Tests the video tab, the player screen and My works. setUp fills the fake media provider from
 * FileManagerTest with one 65-second clip row and registers it under the "media" authority. tab
 * creates MainActivity on its first call and switches to the second tab, then finds views inside
 * TwoMainFragment. The tests cover the storage gate in front of the list, how a list row is shown,
 * the intent for playing a row, the player's release when the screen pauses, works loaded from the
 * record table, and each video tool passing on the picked path and its key.
 */
package com.ixrotra.new_camera_1580.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.new_camera_1580.dao.DatabaseManager;
import com.ixrotra.new_camera_1580.entitys.RecordEntity;
import com.ixrotra.new_camera_1580.ui.mime.cemara.CameraActivity;
import com.ixrotra.new_camera_1580.ui.mime.main.MainActivity;
import com.ixrotra.new_camera_1580.ui.mime.video.Upend2Activity;
import com.ixrotra.new_camera_1580.ui.mime.video.VideoCropping2Activity;
import com.ixrotra.new_camera_1580.ui.mime.video.VideoMontage2Activity;
import com.ixrotra.new_camera_1580.ui.mime.video.VideoShowActivity;
import com.ixrotra.new_camera_1580.ui.mime.video.VideoSpeed2Activity;
import com.ixrotra.new_camera_1580.ui.mime.video.WorkVideoActivity;
import com.ixrotra.new_camera_1580.utils.FileManagerTest;
import com.lsrtjsgx.hygy.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

/** The video tab, the player and My works. */
@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private MainActivity main;
    /**
     * An empty temp file. The tests only compare its path.
     */
    private File video;

    @Before
    public void setUp() throws Exception {
        video = File.createTempFile("clip", ".mp4");
        // The fake provider's rows are static and shared between tests, so they are cleared and
        // exactly one clip is added.
        FileManagerTest.FakeMedia.rows.clear();
        ContentValues row = new ContentValues();
        row.put("_id", 1);
        row.put("_data", video.getPath());
        row.put("_display_name", "clip.mp4");
        // 65000 ms is 65 seconds, which the list shows as "00:01:05".
        row.put("duration", 65000L);
        FileManagerTest.FakeMedia.rows.add(row);
        Robolectric.buildContentProvider(FileManagerTest.FakeMedia.class).create("media");
    }

    private View tab(int id) {
        // MainActivity is built only when a test first needs a tab view, so the player test never
        // starts it.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.rb_two).performClick();
            idle();
        }
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TwoMainFragment) return f.requireView().findViewById(id);
        }
        // The fragment was not found among the activity's fragments.
        throw new AssertionError();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheVideosOnceStorageIsGranted() {
        // Before storage is granted, the permission button is shown and the list is hidden.
        assertEquals(View.VISIBLE, tab(R.id.iv_set_permission).getVisibility());
        assertEquals(View.GONE, tab(R.id.recycler).getVisibility());

        tab(R.id.iv_set_permission).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        // {0, 0} gives PERMISSION_GRANTED for two requested permissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        idle();

        RecyclerView list = (RecyclerView) tab(R.id.recycler);
        assertEquals(View.GONE, tab(R.id.iv_set_permission).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying the list out at a fixed 1080x1920 makes it create its item views.
        // Without that, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View item = list.getChildAt(0);
        assertEquals("clip.mp4", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("00:01:05", ((TextView) item.findViewById(R.id.tv_time)).getText().toString());

        item.performClick();
        // The row's file path reaches the player under "videourl".
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("videourl"));
    }

    @Test
    public void thePlayerPlaysTheUrlAndReleasesItOnLeaving() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShowActivity.class).putExtra("videourl", video.getPath());
        ActivityController<VideoShowActivity> controller = Robolectric.buildActivity(VideoShowActivity.class, intent).setup();
        JZVideoPlayerStandard player = controller.get().findViewById(R.id.mJC);
        assertEquals(video.getPath(), player.getCurrentUrl());
        // After setup the player is the current one in JZVideoPlayerManager.
        assertEquals(player, JZVideoPlayerManager.getCurrentJzvd());

        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // Back only finishes the screen. The player is released once the screen pauses.
        controller.pause();
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
    }

    @Test
    public void myWorksShowsEmptyThenOpensATappedWork() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // Tables are cleared so that records from earlier tests do not appear.
        db.clearAllTables();
        tab(R.id.tv_works).performClick();
        Intent works = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkVideoActivity.class.getName(), works.getComponent().getClassName());
        ActivityController<WorkVideoActivity> controller = Robolectric.buildActivity(WorkVideoActivity.class, works).setup();
        View empty = controller.get().findViewById(R.id.tv_data_empty);
        // Works load asynchronously, so the test polls for the empty text.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        RecordEntity record = new RecordEntity();
        record.setVideoUrl(video.getPath());
        db.getRecordDao().insert(record);
        // Pausing and resuming reloads the records and shows the new one.
        controller.pause().resume();
        waitFor(() -> empty.getVisibility() == View.GONE);
        RecyclerView list = controller.get().findViewById(R.id.data_rec);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        assertEquals(video.getPath(), shadowOf(controller.get()).getNextStartedActivity().getStringExtra("videourl"));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Allows up to 300 rounds of a 10 ms sleep plus an idle before the check fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            SystemClock.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theCameraAndEachToolOpenTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, READ, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tab(R.id.iv_bj_banner).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Object[][] tools = {{R.id.tv_video_cut, VideoCropping2Activity.class, "cropping"}, {R.id.tv_video_splicing, VideoMontage2Activity.class, "montage"},
                {R.id.tv_video_shifting, VideoSpeed2Activity.class, "shifting"}, {R.id.tv_video_upsideDown, Upend2Activity.class, "upsideDown"}};
        // The picker's double-tap guard keeps its last time across tests.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        for (Object[] tool : tools) {
            // Each tool tap waits a second first, so the double-tap guard does not swallow it.
            SystemClock.sleep(1000);
            idle();
            tab((Integer) tool[0]).performClick();
            idle();
            // Throws away the picker's intent, so the next call returns the tool screen.
            shadowOf(main).getNextStartedActivity();
            LocalMedia media = new LocalMedia();
            media.setPath(video.getPath());
            media.setRealPath(video.getPath());
            // The listener is given one picked video, whose path and real path are both the temp
            // file.
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tool[1]).getName(), intent.getComponent().getClassName());
            assertEquals(video.getPath(), intent.getStringExtra("videoPath"));
            // Each tool passes its own key, for example "cropping" for the cut screen.
            assertEquals(tool[2], intent.getStringExtra("key"));
        }
    }
}
