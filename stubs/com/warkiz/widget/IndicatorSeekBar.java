// Stand-in for the IndicatorSeekBar library: a SeekBar with one tick per text, each text shown under its tick.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] tickTexts = {};

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    // The progress is the index of the chosen text.
    public void setTickTexts(String... texts) {
        tickTexts = texts;
        setMax(texts.length - 1);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < tickTexts.length; i++) {
            paint.setColor(i == getProgress() ? 0xFFFF60A4 : 0xFF666666);
            canvas.drawText(tickTexts[i], getPaddingLeft() + width * i / getMax(), getHeight() - paint.descent(), paint);
        }
    }
}
