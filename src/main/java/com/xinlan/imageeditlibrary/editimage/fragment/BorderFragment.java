/*
 * Adds a solid frame around the editor's main bitmap, its width set by a seek bar of 0 to 100
 * pixels that the − and + buttons step by 5. Each progress change stores the width and calls
 * applyBorderEffect, which disposes the previous render and builds a larger bitmap on the io
 * scheduler, then shows it and keeps it in borderBitmap on the main thread. Apply commits
 * borderBitmap through the activity only when the width is positive. onShow resets the width and
 * preview, and backToMain disposes any pending render and restores the unframed main bitmap.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Border效果
 *
 */
public class BorderFragment extends BaseEditFragment implements SeekBar.OnSeekBarChangeListener {

    public static final String TAG =  BorderFragment.class.getName();
    public static final int INDEX = 6;
    /**
     * Upper bound of the seek bar, set in onActivityCreated; each side gets this many pixels, so
     * 100 makes the bitmap 200 pixels wider and 200 taller.
     */
    private static final int MAX_BORDER_WIDTH = 100;

    private View mainView;
    private View backBtn, applyBtn;
    private AppCompatSeekBar borderWidthBar;
    private View iv_border_subtract, iv_border_add;

    private int borderWidth = 0;
    private int borderColor = Color.WHITE; // 默认白色边框
    /**
     * Last rendered preview; only a finished render replaces it, so after the width drops to 0 it
     * still holds an older frame, and applyBorderImage checks borderWidth so that frame is not
     * committed.
     */
    private Bitmap borderBitmap;
    /**
     * Handle of the newest render, kept so the next change or backToMain can dispose it.
     */
    private Disposable renderJob;




    public static BorderFragment newInstance() {
        return new BorderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.il_fragment_edit_image_border,
                container, false);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mainView must already be set by onCreateView, since every view is looked up in it.
        backBtn = mainView.findViewById(R.id.back_to_main);
        applyBtn = mainView.findViewById(R.id.apply_btn);
        borderWidthBar = mainView.findViewById(R.id.border_width_bar);
        iv_border_subtract = mainView.findViewById(R.id.iv_border_subtract);
        iv_border_add = mainView.findViewById(R.id.iv_border_add);

        backBtn.setOnClickListener(v -> backToMain());
        applyBtn.setOnClickListener(v -> applyBorderImage());

        borderWidthBar.setOnSeekBarChangeListener(this);
        borderWidthBar.setMax(MAX_BORDER_WIDTH);

        setupButtonListeners();
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress,
                                  final boolean fromUser) {
        // Drags and the − and + buttons alike re-render.
        borderWidth = progress;
        applyBorderEffect();
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }

    private void setupButtonListeners() {
        iv_border_add.setOnClickListener(v -> {
            int progress = borderWidthBar.getProgress();
            if (progress < borderWidthBar.getMax()) {
                // SeekBar clamps setProgress to its max, so from 98 the bar lands on 100; the
                // change itself fires onProgressChanged and so a render.
                borderWidthBar.setProgress(progress + 5);
            }
        });

        iv_border_subtract.setOnClickListener(v -> {
            int progress = borderWidthBar.getProgress();
            if (progress > 0) {
                // Math.max keeps the value at 0 or above, e.g. 3 becomes 0 rather than -2.
                borderWidthBar.setProgress(Math.max(0, progress - 5));
            }
        });
    }

    private void applyBorderEffect() {
        // Only the newest width's render may land.
        if (renderJob != null) renderJob.dispose();

        // A zero width skips rendering and shows the unframed main bitmap directly.
        if(borderWidth <= 0){
            activity.mainImage.setImageBitmap(activity.getMainBit());
            return;
        }

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Throwable {
                // borderWidth and borderColor are read from the fields when the job runs on the io
                // thread.
                Bitmap bitmap = addBorder(activity.getMainBit(), borderWidth, borderColor);
               emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so the next call or backToMain can dispose this render.
                        renderJob = d;
                    }

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        borderBitmap = bitmap;
                        activity.mainImage.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    private Bitmap addBorder(Bitmap sourceBitmap, int borderWidth, int borderColor) {
        // For a 400 x 300 source and a width of 10 the result is 420 x 320.
        int newWidth = sourceBitmap.getWidth() + 2 * borderWidth;
        int newHeight = sourceBitmap.getHeight() + 2 * borderWidth;

        // Uses the source's config so the framed bitmap keeps the same pixel format.
        Bitmap borderedBitmap = Bitmap.createBitmap(newWidth, newHeight, sourceBitmap.getConfig());
        Canvas canvas = new Canvas(borderedBitmap);

        // 绘制边框
        Paint borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.FILL);
        // The whole canvas is filled with the border colour first; the source drawn next covers
        // all of it except a borderWidth strip on each side.
        canvas.drawRect(0, 0, newWidth, newHeight, borderPaint);

        // 绘制原图片（偏移一个边框宽度）
        canvas.drawBitmap(sourceBitmap, null,
                new RectF(borderWidth, borderWidth,
                        newWidth - borderWidth, newHeight - borderWidth), null);

        // In the 420 x 320 example the source was drawn into the rect from 10,10 to 410,310, which
        // equals its own size, so it is not scaled.
        return borderedBitmap;
    }

    public void applyBorderImage() {
        if (borderWidth > 0 && borderBitmap != null) {
            // 如果有边框，且已经生成了边框bitmap
            activity.changeMainBitmap(borderBitmap, true);
        }
        // backToMain runs whether or not a frame was committed.
        backToMain();
    }

    @Override
    public void onShow() {
        // Mode 9 stays set while this panel is open; backToMain sets it back to 0.
        activity.mode = 9;
        activity.mainImage.setImageBitmap(activity.getMainBit());
        activity.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        activity.mainImage.setScaleEnabled(false);
        activity.bannerFlipper.showNext();
        // Each visit starts with no border, so a width or preview from an earlier visit isn't
        // carried over.
        borderWidth = 0;
        borderBitmap = null;
        borderWidthBar.setProgress(0);
    }

    @Override
    public void backToMain() {
        // Disposing first keeps a render that finishes later from replacing the main bitmap
        // restored below.
        if (renderJob != null) renderJob.dispose();
        activity.mode = 0;
        activity.bottomGallery.setCurrentItem(MainMenuFragment.INDEX);
        activity.mainImage.setImageBitmap(activity.getMainBit());
        activity.mainImage.setVisibility(View.VISIBLE);
        activity.mainImage.setScaleEnabled(true);
        activity.bannerFlipper.showPrevious();
    }
}
