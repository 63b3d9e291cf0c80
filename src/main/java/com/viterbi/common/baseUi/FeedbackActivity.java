/*
 * Builds a SENDTO mail intent from the trimmed feedback text. Its subject is the feedback label
 * plus the app name, and the screen shows a chooser and then closes.
 */
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

/**
 * A text field and a submit button: an empty text is refused, a filled one goes to the mail app
 * the user picks.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.vtb_feedback);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        EditText input = findViewById(R.id.vtb_et_feedback);
        findViewById(R.id.vtb_tv_submit).setOnClickListener(v -> {
            // The text is trimmed, so input made only of spaces counts as empty.
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, R.string.vtb_feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // A mailto: with no address leaves the recipient for the user to fill in.
            // ACTION_SENDTO with that scheme limits the choices to apps that handle mail.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.vtb_feedback) + " - " + getApplicationInfo().loadLabel(getPackageManager()))
                    .putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(mail, getString(R.string.vtb_feedback)));
            // The screen closes right after the chooser starts, whether or not the mail is ever
            // sent.
            finish();
        });
    }
}
