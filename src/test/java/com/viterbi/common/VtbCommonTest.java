/*
 * Drives two app flows under Robolectric. The first is the works list, which loads database
 * records into its RecyclerView and reloads them on resume. The second is the home tab's camera
 * button, which opens CameraActivity at once when the camera permission is held, and otherwise
 * goes through a confirmation dialog and then the system's request. The helpers share one Host
 * activity per test and idle the main looper after each step, so posted work runs before the next
 * check.
 */
package com.viterbi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.new_camera_1580.dao.DatabaseManager;
import com.ixrotra.new_camera_1580.entitys.RecordEntity;
import com.ixrotra.new_camera_1580.ui.mime.cemara.CameraActivity;
import com.ixrotra.new_camera_1580.ui.mime.main.fra.OneMainFragment;
import com.ixrotra.new_camera_1580.ui.mime.video.WorkVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VtbCommonTest {
    private static final String CAMERA = Manifest.permission.CAMERA;

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so AppCompat's window setup already sees an AppCompat
            // theme, which AppCompatActivity requires.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Null at the start of every test, since JUnit makes a new instance per test.
     */
    private Host host;

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 rounds, each sleeping 10 ms and idling the main looper, before giving
        // up.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The home tab in a bare activity, its camera button clicked. */
    private void clickHomeCamera() {
        // A second click in the same test reuses this activity and fragment, so the permission
        // state and recorded requests carry over between clicks.
        if (host == null) {
            host = Robolectric.buildActivity(Host.class).setup().get();
            // commitNow runs the transaction at once, so the fragment's views exist for the
            // findViewById below.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, OneMainFragment.newInstance()).commitNow();
        }
        host.findViewById(R.id.tv_beautyCamera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前功能需要使用相机权限,点击确定获取", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** Answers the system's camera request the way the activity hears it. */
    private void systemAnswers(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(Arrays.asList(CAMERA), Arrays.asList(request.requestedPermissions));
        // Only a grant is recorded in the application, so later permission checks see it; a denial
        // leaves the permission unheld.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(host.getApplication()).grantPermissions(CAMERA);
        }
        // The result goes straight to the activity with the request's own code, as the system
        // would deliver it.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started, passing over the system's permission request. */
    private String started() {
        // Each call pops the next recorded intent, so intents read here are consumed; those with
        // no component, such as the permission request's, are skipped.
        for (Intent next; (next = shadowOf(host).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void worksListRefillsTheAdaptersOwnListOnEachLoad() throws Exception {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"a", "b"}) {
            RecordEntity record = new RecordEntity();
            record.setName(name);
            record.setVideoUrl("/none/" + name + ".mp4");
            db.getRecordDao().insert(record);
        }
        ActivityController<WorkVideoActivity> controller = Robolectric.buildActivity(WorkVideoActivity.class).setup();
        WorkVideoActivity works = controller.get();
        RecyclerView list = works.findViewById(R.id.data_rec);
        // The count is read from the DAO rather than assumed to be two, so the check holds
        // whatever rows the database already had.
        int stored = db.getRecordDao().getAll().size();
        waitFor(() -> list.getAdapter().getItemCount() == stored);
        assertEquals(View.GONE, works.findViewById(R.id.tv_data_empty).getVisibility());

        RecordEntity third = new RecordEntity();
        third.setName("c");
        db.getRecordDao().insert(third);
        // Pausing and resuming reloads the list. With two rows stored the adapter must now show
        // three, where appending to its old list would show five.
        controller.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == stored + 1);

        assertEquals("我的作品", ((TextView) works.findViewById(R.id.tv_title)).getText().toString());
        works.findViewById(R.id.iv_title_back).performClick();
        assertTrue(works.isFinishing());
    }

    @Test
    public void grantedPermissionOpensTheCameraAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        clickHomeCamera();
        assertEquals(CameraActivity.class.getName(), started());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(host).getLastRequestedPermission());
    }

    @Test
    public void confirmedThenGrantedOpensTheCamera() {
        clickHomeCamera();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming only asks the system; nothing starts until it answers.
        assertNull(started());
        systemAnswers(PackageManager.PERMISSION_GRANTED);
        assertEquals(CameraActivity.class.getName(), started());
    }

    @Test
    public void refusedBySystemOrAtTheDialogOpensNothing() {
        clickHomeCamera();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        systemAnswers(PackageManager.PERMISSION_DENIED);
        assertNull(started());

        // Kept to show that the later refusal at the dialog asks the system nothing new.
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // The permission is still unheld after the denial, so this click shows the dialog again.
        clickHomeCamera();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertNull(started());
        assertEquals(asked, shadowOf(host).getLastRequestedPermission());
    }
}
