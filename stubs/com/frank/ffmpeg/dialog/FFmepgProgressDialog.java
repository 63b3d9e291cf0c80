// Stand-in for FFmpegAndroid's FFmepgProgressDialog: a title and a percent bar; the Builder updates the dialog it created.
package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FFmepgProgressDialog extends Dialog {

    public FFmepgProgressDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final TextView title;
        private final ProgressBar bar;

        public Builder(Context context) {
            this.context = context;
            title = new TextView(context);
            bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
        }

        public Builder setTitle(String text) {
            title.setText(text);
            return this;
        }

        public Builder setProgress(int progress) {
            bar.setProgress(progress);
            return this;
        }

        public FFmepgProgressDialog create() {
            int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(pad, pad, pad, pad);
            layout.addView(title);
            layout.addView(bar);
            FFmepgProgressDialog dialog = new FFmepgProgressDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
