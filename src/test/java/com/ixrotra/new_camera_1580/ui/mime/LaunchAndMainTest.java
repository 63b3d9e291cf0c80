/*
 * Checks the launcher's consent flow and the main screen under Robolectric. Refusing finishes both
 * the launcher and main; the two links open the agreement and privacy pages; agreeing stores
 * consent and moves on to MainActivity; and a later launch shows no dialog. Each step follows one
 * pattern: idle the looper, take the next started intent, check its class and build that activity.
 */
package com.ixrotra.new_camera_1580.ui.mime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;
import androidx.viewpager2.widget.ViewPager2;
import com.ixrotra.new_camera_1580.common.App;
import com.ixrotra.new_camera_1580.ui.mime.launcher.LauncherActivity;
import com.ixrotra.new_camera_1580.ui.mime.main.MainActivity;
import com.lsrtjsgx.hygy.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.baseUi.*;
import com.viterbi.common.utils.SharedPreferencesUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndMainTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A MainActivity is set up for each test, so the consent test can check that refusing finishes
     * it too.
     */
    private Activity main = Robolectric.setupActivity(MainActivity.class);

    private Activity next(Class<?> cls) {
        // Idling first lets starts posted to the main looper be recorded before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
    }

    private void page(String type, String url) {
        Activity page = next(UserPrivacyOrAgreementActivity.class);
        assertEquals(type, page.getIntent().getStringExtra("type"));
        // The page is identified by the base URL of the last loadDataWithBaseURL call on its
        // WebView.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.vtb_web)).getLastLoadDataWithBaseURL().baseUrl);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    @Test
    public void consentOnFirstLaunchOnly() {
        Activity launcher = Robolectric.setupActivity(LauncherActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.vtb_tv_no).performClick();
        assertTrue(launcher.isFinishing() && main.isFinishing());
        launcher = Robolectric.setupActivity(LauncherActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.vtb_tv_content);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The spans are clicked directly, standing in for taps on the text; index 0 is expected to
        // be the terms link and index 1 the privacy link.
        links[0].onClick(text);
        page("agreement", App.TERMS_URL);
        links[1].onClick(text);
        page("privacy", App.PRIVACY_URL);
        dialog.findViewById(R.id.vtb_tv_yes).performClick();
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(app));
        next(MainActivity.class);
        assertTrue(launcher.isFinishing());
        launcher = Robolectric.setupActivity(LauncherActivity.class);
        // The same dialog still being the latest one shows that this launch opened none, since
        // consent is now stored.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        next(MainActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void radioButtonsSwitchPages() {
        ViewPager2 pager = main.findViewById(R.id.main_page);
        // Swiping is off, so pages change only through the buttons; the last step checks the
        // reverse direction, where setting page 2 on the pager checks rb_my.
        assertFalse(pager.isUserInputEnabled());
        int[] buttons = {R.id.rb_one, R.id.rb_two, R.id.rb_my};
        for (int i : new int[]{2, 1, 0}) {
            click(buttons[i]);
            assertEquals(i, pager.getCurrentItem());
        }
        pager.setCurrentItem(2);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_my)).isChecked());
    }

    @Test
    public void mineTab() {
        CoreManager core = CoreManager.getInstance();
        // Personalisation is turned off before a new MainActivity is built, so the switch starts
        // unchecked and the click must turn it back on.
        core.setPersonalizedEnabled(app, false);
        main = Robolectric.setupActivity(MainActivity.class);
        click(R.id.rb_my);
        CompoundButton gxh = main.findViewById(R.id.st_gxh);
        assertFalse(gxh.isChecked());
        gxh.performClick();
        assertTrue(core.isPersonalizedEnabled(app));
        assertEquals(View.GONE, main.findViewById(R.id.ll_yinsi_setting).getVisibility());
        click(R.id.ll_mine_about_us);
        next(AboutActivity.class);
        click(R.id.ll_mine_message);
        next(FeedbackActivity.class);
        click(R.id.ll_mine_yinsi);
        page("privacy", App.PRIVACY_URL);
        click(R.id.ll_mine_tiaokuan);
        page("agreement", App.TERMS_URL);
    }
}
