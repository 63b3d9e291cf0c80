package com.viterbi.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Permission requests with an explaining dialog first. Permissions already held answer true at
 * once; otherwise the user confirms the dialog, the system asks, and the listener gets whether
 * all were granted. Refusing the dialog or the system answers false.
 */
public class XXPermissionManager {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public interface PermissionListener {
        void requestResult(boolean success);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean request, boolean confirm, String title, String message,
                                                               boolean showPrompt, String prompt, PermissionListener listener, String... permissions) {
        requestPersmissionsOnConfirmPopupPrompt(fragment.requireActivity(), request, confirm, title, message, showPrompt, prompt, listener, permissions);
    }

    /**
     * request false only checks; confirm false skips the dialog; showPrompt toasts prompt while
     * the system asks.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(FragmentActivity activity, boolean request, boolean confirm, String title, String message,
                                                               boolean showPrompt, String prompt, PermissionListener listener, String... permissions) {
        boolean granted = isGranted(activity, permissions);
        if (granted || !request) {
            listener.requestResult(granted);
            return;
        }
        if (!confirm) {
            ask(activity, showPrompt, prompt, listener, permissions);
            return;
        }
        DialogUtil.showConfirmRreceiptDialog(activity, title, message, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                ask(activity, showPrompt, prompt, listener, permissions);
            }

            @Override
            public void cancel() {
                listener.requestResult(false);
            }
        });
    }

    /**
     * Registers on the activity's result registry for this one request, so it works at any point
     * of the activity's life; the registration ends with the answer.
     */
    private static void ask(FragmentActivity activity, boolean showPrompt, String prompt, PermissionListener listener, String... permissions) {
        if (showPrompt && !TextUtils.isEmpty(prompt)) {
            Toast.makeText(activity, prompt, Toast.LENGTH_LONG).show();
        }
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> ask = activity.getActivityResultRegistry().register("vtb_permission_" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    listener.requestResult(isGranted(activity, permissions));
                });
        launcher[0] = ask;
        ask.launch(permissions);
    }
}
