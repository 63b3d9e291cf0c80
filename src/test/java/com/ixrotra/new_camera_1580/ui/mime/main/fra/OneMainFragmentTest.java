/*
 * Tests the first tab of MainActivity. setUp resets the database singleton and the picker's
 * click-guard time, so each test gets a fresh database and can click at once. The tests cover the
 * edit-history grid, the camera entry points, each image tool's path through the storage
 * permission and the picker to its screen, and saving a tool's result to the history. click
 * accepts the permission dialog when permissions are expected and returns the started screen's
 * class. pick builds on click by handing photos to the picker's result listener and returning the
 * tool screen's intent.
 */
package com.ixrotra.new_camera_1580.ui.mime.main.fra;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.ixrotra.new_camera_1580.dao.*;
import com.ixrotra.new_camera_1580.entitys.EditHistoryEntity;
import com.ixrotra.new_camera_1580.ui.mime.cemara.CameraActivity;
import com.ixrotra.new_camera_1580.ui.mime.image.*;
import com.ixrotra.new_camera_1580.ui.mime.main.MainActivity;
import com.lsrtjsgx.hygy.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.*;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept as a field so that a test can pause and resume the same activity to
     * force a reload.
     */
    private final ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class);
    private MainActivity main;

    @Before
    public void setUp() {
        // Clearing the instance makes getInstance build a new database for this test's
        // application.
        ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        main = ctl.setup().get();
    }

    // The grid once RxJava's io thread has answered.
    private void assertGrid(int rows) throws Exception {
        // Both the counter and the 20 ms sleep sit in the loop's update part, so the loop runs 20
        // rounds of idling, each followed by a sleep that lets the io thread answer.
        for (int i = 0; i < 20; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, ((RecyclerView) main.findViewById(R.id.recycler)).getChildCount());
        // The empty-state text must be shown exactly when the grid has no rows.
        assertEquals(rows == 0, main.findViewById(R.id.tv_nothing).isShown());
    }

    // Past the picker's double-click guard; grants what is asked; returns the screen started.
    private String click(int id, String... ask) {
        // Moving the looper clock forward two seconds gets past the picker's double-click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.findViewById(id).performClick();
        // When permissions are expected, the test accepts the explanation dialog and checks that
        // exactly ask was requested, in order. It then grants ask and reports the result. new
        // int[ask.length] is all zeros, which is PERMISSION_GRANTED for each permission.
        if (ask.length > 0) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest r = shadowOf(main).getLastRequestedPermission();
            assertArrayEquals(ask, r.requestedPermissions);
            shadowOf(app).grantPermissions(ask);
            main.onRequestPermissionsResult(r.requestCode, ask, new int[ask.length]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity uses up the recorded intent. If nothing was started, it returns
        // null and this line throws.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    // Hands n photos to the listener the fragment gave the picker.
    private Intent pick(int id, int n, int max, Class<?> screen, String... ask) {
        // Each tool first opens the picker screen.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), click(id, ask));
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        // maxSelectNum is 1 for the single-photo tools and 9 for the puzzle.
        assertEquals(max, config.maxSelectNum);
        ArrayList<LocalMedia> photos = new ArrayList<>();
        while (photos.size() < n) photos.add(LocalMedia.generateLocalMedia("/p" + photos.size() + ".jpg", "image/jpeg"));
        config.onResultCallListener.onResult(photos);
        // The tool screen is started for a result, so the fragment later receives the edited
        // image.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void gridShowsHistoryAndReloadsOnResume() throws Exception {
        assertGrid(0);
        EditHistoryEntity e = new EditHistoryEntity();
        e.setImagePath("/a.jpg");
        EditHistoryDao dao = DatabaseManager.getInstance(app).getEditHistoryDao();
        dao.insert(e);
        // Inserting the same entity twice gives two rows in the grid, so duplicates are not
        // merged.
        dao.insert(e);
        // Pausing and resuming alone must reload the grid from the database.
        ctl.pause().resume();
        assertGrid(2);
    }

    @Test
    public void cameraAsksForCamera() {
        // Only the first entry point asks for the camera. Once it is granted, tv_beautyCamera
        // opens the camera with no dialog.
        assertEquals(CameraActivity.class.getName(), click(R.id.iv_sy_banner, CAMERA));
        assertEquals(CameraActivity.class.getName(), click(R.id.tv_beautyCamera));
    }

    @Test
    public void toolsAskForStoragePickAndOpenTheirScreen() {
        // Storage is asked for on the first tool only. Once it is granted, the later picks pass
        // straight to the picker.
        Intent edit = pick(R.id.tv_beautyImage, 1, 1, EditImageActivity.class, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        assertEquals("/p0.jpg", edit.getStringExtra("file_path"));
        // The editor's output path is a run of digits plus .jpg inside a dearxy folder.
        assertTrue(edit.getStringExtra("extra_output").matches(".*/dearxy/\\d+\\.jpg"));
        assertEquals("/p0.jpg", pick(R.id.tv_filter, 1, 1, ImageFilterActivity.class).getStringExtra("path"));
        assertEquals("/p0.jpg", pick(R.id.tv_picture_frame, 1, 1, ImageStickerActivity.class).getStringExtra("path"));
        assertEquals(Arrays.asList("/p0.jpg", "/p1.jpg"), pick(R.id.tv_puzzle, 2, 9, LayoutJigsawActivity.class).getStringArrayListExtra("pathList"));
    }

    @Test
    public void screenResultIsSavedAndShown() throws Exception {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        Intent out = new Intent().putExtra("image", "/out.jpg");
        // Result code 0 is RESULT_CANCELED, so nothing may be saved. The later -1, RESULT_OK,
        // saves one row with the "image" path.
        shadowOf(main).receiveResult(pick(R.id.tv_filter, 1, 1, ImageFilterActivity.class), 0, out);
        assertGrid(0);
        long before = System.currentTimeMillis();
        shadowOf(main).receiveResult(pick(R.id.tv_filter, 1, 1, ImageFilterActivity.class), -1, out);
        assertGrid(1);
        EditHistoryEntity saved = DatabaseManager.getInstance(app).getEditHistoryDao().getAll().get(0);
        assertEquals("/out.jpg", saved.getImagePath());
        // The timestamp is taken when the result arrives, so it cannot be earlier than before.
        assertTrue(saved.getTimestamp() >= before);
    }
}
