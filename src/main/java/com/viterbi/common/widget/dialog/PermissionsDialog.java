/*
 * Builds the consent dialog from a layout, turns two phrases of the consent text into tappable
 * spans that call onXieyi and onYinsi, and wires the two buttons to dismiss the dialog before
 * calling onNo or onYes. The callback is fixed at construction, and every user action reaches the
 * caller through it; the dialog keeps no other state.
 */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.viterbi.common.R;

/**
 * The consent dialog of the first launch: the text links to the terms and the privacy policy;
 * disagree and agree close it. It cannot be dismissed any other way.
 */
public class PermissionsDialog extends Dialog {
    private final Callback callback;

    public interface Callback {
        void onNo();

        void onXieyi();

        void onYinsi();

        void onYes();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.vtb_dialog_permissions);
        TextView content = findViewById(R.id.vtb_tv_content);
        String text = getContext().getString(R.string.vtb_consent_text);
        SpannableString spannable = new SpannableString(text);
        // Each link marks only the first place its phrase appears in the consent text, with a span
        // running from that index to index plus phrase length.
        link(spannable, text, getContext().getString(R.string.vtb_terms_link), callback::onXieyi);
        link(spannable, text, getContext().getString(R.string.vtb_privacy_link), callback::onYinsi);
        content.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans, so
        // the two links would show but do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.vtb_tv_no).setOnClickListener(v -> {
            // Dismissing before the callback means the dialog is already closed when the listener
            // moves on, for example when it starts the next screen or finishes the activity.
            dismiss();
            callback.onNo();
        });
        findViewById(R.id.vtb_tv_yes).setOnClickListener(v -> {
            dismiss();
            callback.onYes();
        });
    }

    private static void link(SpannableString spannable, String text, String word, Runnable action) {
        int start = text.indexOf(word);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
