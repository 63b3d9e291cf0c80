package com.viterbi.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.viterbi.common.R;

public class DialogUtil {

    /**
     * Cancel, confirm, and Back (which counts as cancel) each close the dialog and tell the
     * listener. An empty title shows none.
     */
    public static void showConfirmRreceiptDialog(Context context, String title, String message, ConfirmDialog.OnDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(R.string.vtb_cancel, (dialog, which) -> listener.cancel())
                .setPositiveButton(R.string.vtb_confirm, (dialog, which) -> listener.confirm())
                .setOnCancelListener(dialog -> listener.cancel());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
