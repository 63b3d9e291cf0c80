/*
 * Previews saturation, contrast and brightness changes to the editor's main bitmap through three
 * seek bars, each with − and + buttons that step it by one. Any progress change calls adjustHue,
 * which disposes the previous job and queues a new one on the single-thread scheduler. That job
 * loads the three bar values into the shared PhotoEnhance, runs handleImage three times with each
 * pass fed the previous pass's output, stores the result in hueBitmap and shows it on the main
 * thread. applyHueImage commits hueBitmap when one exists, and both apply and back leave through
 * backToMain, which disposes the pending job and restores the main bitmap.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.utils.PhotoEnhance;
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
 * 图片色相调节Fragment
 *
 */
public class ImageHueFragment extends BaseEditFragment
        implements SeekBar.OnSeekBarChangeListener {

    public static final String TAG = ImageHueFragment.class.getName();
    public static final int INDEX = 1;

    /**
     * Starting value for all three adjustments, given to PhotoEnhance and to the bars in initHue.
     */
    public final int DEFAULT_PROGRESS = 127;

    private View mainView;
    private View backBtn;
    private View applyBtn;

    private AppCompatSeekBar  brightnessBar,contrastBar,saturationBar;
    private View iv_brightness_add, iv_brightness_subtract;
    private View iv_contrast_add, iv_contrast_subtract;
    private View iv_saturation_add, iv_saturation_subtract;
    private Bitmap hueBitmap;//当前进行色相调节后的图片
    /**
     * Handle of the newest render, disposed by the next adjustHue and by backToMain.
     */
    private Disposable renderJob;

    private String mImgPath;
    /**
     * Created in initHue; each render sets its source bitmap and all three values again before
     * processing.
     */
    private PhotoEnhance mPhotoEnhance;

    public static ImageHueFragment newInstance() {
        return new ImageHueFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.il_fragment_edit_image_hue, container, false);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mainView must already be set by onCreateView, since every view is looked up in it.
        backBtn = mainView.findViewById(R.id.back_to_main);
        applyBtn = mainView.findViewById(R.id.apply_btn);
        saturationBar = mainView.findViewById(R.id.saturation_bar);
        contrastBar = mainView.findViewById(R.id.contrast_bar);
        brightnessBar = mainView.findViewById(R.id.brightness_bar);

        iv_saturation_subtract = mainView.findViewById(R.id.iv_saturation_subtract);
        iv_saturation_add = mainView.findViewById(R.id.iv_saturation_add);
        iv_contrast_subtract = mainView.findViewById(R.id.iv_contrast_subtract);
        iv_contrast_add = mainView.findViewById(R.id.iv_contrast_add);
        iv_brightness_subtract = mainView.findViewById(R.id.iv_brightness_subtract);
        iv_brightness_add = mainView.findViewById(R.id.iv_brightness_add);

        backBtn.setOnClickListener(v -> {
            backToMain();
        });
        applyBtn.setOnClickListener(v -> {
            applyHueImage();
        });
        saturationBar.setOnSeekBarChangeListener(this);
        contrastBar.setOnSeekBarChangeListener(this);
        brightnessBar.setOnSeekBarChangeListener(this);

        setupButtonListeners();
        // initHue runs last because it calls setProgress on the bars found above.
        initHue();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A change on any of the three bars, dragged or stepped by − and +, re-renders using the
        // current values of all three.
        adjustHue();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void setupButtonListeners() {

        // Each of the six buttons moves its bar by one and stays within 0 and the bar's max; the
        // setProgress call fires onProgressChanged and so a render.
        iv_saturation_add.setOnClickListener(v -> {
            int progress = saturationBar.getProgress();
            if (progress < saturationBar.getMax()) {
               saturationBar.setProgress(progress + 1);
            }
        });

        iv_saturation_subtract.setOnClickListener(v -> {
            int progress = saturationBar.getProgress();
            if (progress > 0) {
                saturationBar.setProgress(progress - 1);
            }
        });

        iv_contrast_add.setOnClickListener(v -> {
            int progress = contrastBar.getProgress();
            if (progress < contrastBar.getMax()) {
                contrastBar.setProgress(progress + 1);
            }
        });

        iv_contrast_subtract.setOnClickListener(v -> {
            int progress = contrastBar.getProgress();
            if (progress > 0) {
                contrastBar.setProgress(progress - 1);
            }
        });

        iv_brightness_add.setOnClickListener(v -> {
            int progress = brightnessBar.getProgress();
            if (progress < brightnessBar.getMax()) {
                brightnessBar.setProgress(progress + 1);
            }
        });

        iv_brightness_subtract.setOnClickListener(v -> {
            int progress = brightnessBar.getProgress();
            if (progress > 0) {
                brightnessBar.setProgress(progress - 1);
            }
        });
    }

    public void initHue() {

        // A new PhotoEnhance replaces any earlier one, so calling initHue again resets all three
        // adjustments to 127.
        mPhotoEnhance = new PhotoEnhance();
        mPhotoEnhance.setBrightness(DEFAULT_PROGRESS);
        mPhotoEnhance.setSaturation(DEFAULT_PROGRESS);
        mPhotoEnhance.setContrast(DEFAULT_PROGRESS);

        // The layout starts the bars at 127, so these calls change nothing and render no preview.
        saturationBar.setProgress(DEFAULT_PROGRESS);
        contrastBar.setProgress(DEFAULT_PROGRESS);
        brightnessBar.setProgress(DEFAULT_PROGRESS);
    }

    private void adjustHue() {
        // Jobs run one at a time on the single thread, as they share mPhotoEnhance and hueBitmap;
        // only the newest may land.
        if (renderJob != null) renderJob.dispose();
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Throwable {
              // The bars are read on the worker thread when the job runs, not at the moment the
              // slider moved.
              int saturationProgress =  saturationBar.getProgress();
                int contrastProgress = contrastBar.getProgress();
                int brightnessProgress = brightnessBar.getProgress();

                // Every render starts from the current main bitmap, not from the previous preview,
                // so adjustments don't compound across renders.
                mPhotoEnhance.setmBitmap(activity.getMainBit());

                mPhotoEnhance.setSaturation(saturationProgress);
                mPhotoEnhance.setContrast(contrastProgress);
                mPhotoEnhance.setBrightness(brightnessProgress);

                // First pass; its output becomes the input of the pass with argument 2, whose
                // output in turn feeds the pass with argument 1.
                Bitmap bmp = mPhotoEnhance.handleImage(0);

                mPhotoEnhance.setmBitmap(bmp);
                bmp = mPhotoEnhance.handleImage(2);
                mPhotoEnhance.setmBitmap(bmp);
                bmp = mPhotoEnhance.handleImage(1);
                // hueBitmap is written here on the worker thread rather than in onNext, so it
                // holds the output of the last job that reached this line.
                hueBitmap = bmp;
                emitter.onNext(hueBitmap);
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        renderJob = d;
                    }

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        // Only updates the view; hueBitmap was already set by the worker.
                        activity.mainImage.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed render leaves the shown preview and hueBitmap as they were,
                        // since hueBitmap is only assigned after all three passes succeed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void applyHueImage() {
        // With no render since onShow, apply just leaves without changing the main bitmap.
        if (hueBitmap == null) {
            backToMain();
        } else {
            activity.changeMainBitmap(hueBitmap, true);
            backToMain();
        }
    }

    @Override
    public void onShow() {
        // Mode 8 stays set while this panel is open; backToMain sets it back to 0.
        activity.mode = 8;
        hueBitmap = null; // a preview dropped by an earlier back is not applied
        // The bars keep their values from an earlier visit, but the preview starts from the
        // unadjusted main bitmap until a bar changes.
        activity.mainImage.setImageBitmap(activity.getMainBit());
        activity.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        activity.mainImage.setScaleEnabled(false);
        activity.bannerFlipper.showNext();
    }

    @Override
    public void backToMain() {
        // Disposing first keeps a queued or running job from drawing over the main bitmap restored
        // below.
        if (renderJob != null) renderJob.dispose();
        activity.mode = 0;
        activity.bottomGallery.setCurrentItem(MainMenuFragment.INDEX);
        activity.mainImage.setImageBitmap(activity.getMainBit());
        activity.mainImage.setVisibility(View.VISIBLE);
        activity.mainImage.setScaleEnabled(true);
        activity.bannerFlipper.showPrevious();
    }
}
