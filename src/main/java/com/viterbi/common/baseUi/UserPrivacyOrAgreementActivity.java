package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the terms or the privacy policy, as the "type" extra names, from the page in the
 * app_terms or app_privacy extra. A page in the app's assets gets the company and app names
 * (extras replayCompanyName and replayAppName) put in for {companyName} and {appName}.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public enum PRIVACY {privacy, agreement}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_privacy);
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title)).setText(privacy ? R.string.vtb_privacy : R.string.vtb_terms);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra(privacy ? "app_privacy" : "app_terms");
        WebView web = findViewById(R.id.vtb_web);
        if (!url.startsWith(ASSET_PREFIX)) {
            web.loadUrl(url);
            return;
        }
        try (InputStream in = getAssets().open(url.substring(ASSET_PREFIX.length()))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            String page = out.toString("UTF-8")
                    .replace("{companyName}", String.valueOf(getIntent().getStringExtra("replayCompanyName")))
                    .replace("{appName}", String.valueOf(getIntent().getStringExtra("replayAppName")));
            web.loadDataWithBaseURL(url, page, "text/html", "UTF-8", null);
        } catch (IOException e) {
            web.loadUrl(url);
        }
    }
}
