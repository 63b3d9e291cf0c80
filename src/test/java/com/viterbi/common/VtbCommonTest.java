package com.viterbi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class)
public class VtbCommonTest {
    private static final String CAMERA = Manifest.permission.CAMERA;

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    static class TextAdapter extends BaseRecylerAdapter<String> {
        TextAdapter(Host host, List<String> data) {
            super(host, data, android.R.layout.simple_list_item_1);
        }

        @Override
        public void convert(MyRecylerViewHolder holder, int position) {
            holder.setText(android.R.id.text1, mDatas.get(position));
        }
    }

    private Host host;
    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    private void ask(Object from) {
        XXPermissionManager.PermissionListener listener = answers::add;
        if (from instanceof Fragment) {
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt((Fragment) from, true, true, "", "need camera", true, "", listener, CAMERA);
        } else {
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(host, true, true, "", "need camera", true, "", listener, CAMERA);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Answers the system request the way the activity hears it. */
    private void systemAnswers(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(Arrays.asList(CAMERA), Arrays.asList(request.requestedPermissions));
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(host.getApplication()).grantPermissions(CAMERA);
        }
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addAllAndClearTakesTheAdaptersOwnList() {
        List<String> rows = new ArrayList<>(Arrays.asList("a", "b"));
        TextAdapter adapter = new TextAdapter(host, rows);
        RecyclerView recycler = new RecyclerView(host);
        recycler.setLayoutManager(new LinearLayoutManager(host));
        recycler.setAdapter(adapter);
        host.setContentView(recycler);

        rows.add("c");
        adapter.addAllAndClear(rows);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.measure(0, 0);
        recycler.layout(0, 0, 400, 800);
        assertEquals(Arrays.asList("a", "b", "c"), rows);
        assertEquals(3, recycler.getChildCount());
        assertEquals("c", ((TextView) recycler.getChildAt(2)).getText().toString());

        adapter.addAllAndClear(Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), rows);
    }

    @Test
    public void grantedPermissionAnswersTrueAtOnce() {
        shadowOf(host.getApplication()).grantPermissions(CAMERA);
        ask(host);
        assertEquals(Arrays.asList(true), answers);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(host).getLastRequestedPermission());
    }

    @Test
    public void confirmedThenGrantedAnswersTrue() {
        ask(host);
        assertTrue(answers.isEmpty());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("need camera", message.getText().toString());
        AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertTrue(answers.isEmpty());
        systemAnswers(PackageManager.PERMISSION_GRANTED);
        assertEquals(Arrays.asList(true), answers);
    }

    @Test
    public void refusedFromAFragmentAnswersFalse() {
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        ask(fragment);
        click(DialogInterface.BUTTON_POSITIVE);
        systemAnswers(PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList(false), answers);

        ask(fragment);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList(false, false), answers);
    }

    @Test
    public void confirmDialogButtonsReachTheListener() {
        List<String> calls = new ArrayList<>();
        ConfirmDialog.OnDialogClickListener listener = new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                calls.add("confirm");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        };
        DialogUtil.showConfirmRreceiptDialog(host, "", "save?", listener);
        AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        DialogUtil.showConfirmRreceiptDialog(host, "", "save?", listener);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("confirm", "cancel"), calls);
    }
}
