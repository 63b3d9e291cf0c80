/*
 * Drives CameraActivity under Robolectric with two shadow cameras. It checks that the camera opens
 * with only the camera permission, that the filter strip, facing switch and ratio settings change
 * the CameraView, and that a delivered JPEG is saved, stored in the album table and shown by
 * PictureActivity. A picture that cannot be written must toast instead of moving on. Camera work
 * runs off the main thread, so several tests poll with 10 ms sleeps and looper idles, giving up
 * after 200 rounds.
 */
package com.ixrotra.new_camera_1580.ui.mime.cemara;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.view.*;
import android.widget.*;

import com.ixrotra.new_camera_1580.common.FilterFactory;
import com.ixrotra.new_camera_1580.dao.DatabaseManager;
import com.ixrotra.new_camera_1580.entitys.FilterEntity;
import com.lsrtjsgx.hygy.R;
import com.otaliastudios.cameraview.*;
import com.viterbi.common.utils.VtbFileUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {
    Activity a;

    @Before
    public void start() {
        // Granting the permission in advance lets the activity open the camera without asking,
        // which the first test confirms by finding no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // A back and a front camera, each with the video profile CameraView reads when it opens.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // facing takes the loop index, so camera 0 faces back and camera 1 faces front.
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(
                    10, CamcorderProfile.QUALITY_LOW, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
        }
        a = Robolectric.buildActivity(CameraActivity.class).setup().get();
    }

    <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    void click(View view) {
        view.performClick();
        // Running 400 ms of main-looper time lets posted and delayed UI work finish before the
        // next assertion.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    void shown(int visibility, int... ids) {
        for (int id : ids) assertEquals(visibility, v(id).getVisibility());
    }

    int label(int i) {
        // The label height of a strip item shows which filter is selected; the tests expect the
        // selected label to be the taller one.
        return this.<ViewGroup>v(R.id.ll_effect_container).getChildAt(i).findViewById(R.id.tv).getLayoutParams().height;
    }

    @Test
    public void opensWithTheCameraPermissionAlone() throws Exception {
        assertNull(shadowOf(a).getLastRequestedPermission());
        CameraView camera = v(R.id.camera);
        // Opening is asynchronous, so this waits up to about two seconds.
        for (int i = 0; i < 200 && !camera.isOpened(); i++) Thread.sleep(10);
        assertTrue(camera.isOpened());
    }

    @Test
    public void filtersFacingRatio() {
        ViewGroup strip = v(R.id.ll_effect_container);
        CameraView camera = v(R.id.camera);
        List<FilterEntity> f = FilterFactory.buildFilterList(a);
        assertEquals(f.size(), strip.getChildCount());
        assertEquals(f.get(1).getName(), ((TextView) strip.getChildAt(1).findViewById(R.id.tv)).getText());
        click(strip.getChildAt(2));
        assertEquals(FilterFactory.createFilter(f.get(2).getKey()).getClass(), camera.getFilter().getClass());
        assertTrue(label(2) > label(0));
        // With filter 2 selected, the layout and light controls stay invisible; pressing filter
        // shows the layout, and choosing filter 0 brings light back.
        shown(View.INVISIBLE, R.id.layout, R.id.light);
        click(v(R.id.filter));
        shown(View.VISIBLE, R.id.layout);
        click(strip.getChildAt(0));
        assertTrue(label(0) > label(2));
        shown(View.VISIBLE, R.id.light);
        Object facing = camera.getFacing();
        click(v(R.id.reversal));
        assertNotEquals(facing, camera.getFacing());
        click(v(R.id.reversal));
        assertEquals(facing, camera.getFacing());
        // size toggles the settings panel; picking a ratio hides it as well, 1:1 makes the camera
        // square and full sets its height to screenHeight.
        click(v(R.id.size));
        shown(View.VISIBLE, R.id.con_setting);
        click(v(R.id.size));
        shown(View.GONE, R.id.con_setting);
        click(v(R.id.size));
        click(v(R.id.rb_11));
        shown(View.GONE, R.id.con_setting);
        assertEquals(camera.getLayoutParams().width, camera.getLayoutParams().height);
        click(v(R.id.rb_full));
        assertEquals(CameraActivity.screenHeight, camera.getLayoutParams().height);
    }

    @Test
    public void photo() throws Exception {
        byte[] jpeg = TestPictures.deliver(v(R.id.camera));
        Intent next = null;
        for (int i = 0; i < 200 && (next = shadowOf(a).getNextStartedActivity()) == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(next.filterEquals(new Intent(a, PictureActivity.class)));
        // PictureActivity gets type 1 and the path, and the path must be the name extra inside the
        // base folder.
        assertEquals(1, next.getIntExtra("type", 0));
        File file = new File(next.getStringExtra("path"));
        assertEquals(new File(VtbFileUtil.getBaseFilePath(a, "dearxy"), next.getStringExtra("name")), file);
        assertArrayEquals(jpeg, Files.readAllBytes(file.toPath()));
        Cursor c = DatabaseManager.getInstance(a).getOpenHelper().getReadableDatabase()
                .query("SELECT type, path FROM AlbumEntity");
        assertTrue(c.moveToFirst());
        // Joining the two columns checks both in one assertion: the first row must read photo
        // followed by the saved file's path.
        assertEquals("photo" + file, c.getString(0) + c.getString(1));
        a = Robolectric.buildActivity(PictureActivity.class, next).setup().get();
        ImageView iv = v(R.id.iv_image);
        // PictureActivity is expected to show a bitmap exactly as wide as its image view.
        assertEquals(iv.getWidth(), ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth());
        assertEquals(file.getName(), this.<TextView>v(R.id.tv_title_name).getText() + "");
        click(v(R.id.tv_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPhotoThatCannotBeWrittenToasts() throws Exception {
        File dir = new File(VtbFileUtil.getBaseFilePath(a, "dearxy"));
        // Replacing the save folder with a plain file of the same name makes the write fail.
        assertTrue(dir.delete() && dir.createNewFile());
        TestPictures.deliver(v(R.id.camera));
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // A failed save must not be followed by a PictureActivity start.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
