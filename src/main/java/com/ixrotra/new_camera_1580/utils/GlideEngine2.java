/*
 * Implements the picture selector library's ImageEngine by sending every request through Glide,
 * using one shared instance. The two loadImage overloads load at natural size or within a maximum
 * width and height. loadAlbumCover and loadGridImage load small, center-cropped images and show
 * ps_image_placeholder until the load finishes. pauseRequests and resumeRequests pass straight
 * through to Glide's request manager for the given context.
 */
package com.ixrotra.new_camera_1580.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lsrtjsgx.hygy.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * 使用 Glide 加载图片
 */
public class GlideEngine2 implements ImageEngine {

    /**
     * 创建 Glide 图片加载引擎对象
     */
    public static GlideEngine2 createGlideEngine() {
        return InstanceHolder.instance;
    }

    /**
     * GlideEngine 单例兼顾懒汉式，使用时才初始化对象，且使用静态内部类的方式保证了线程安全
     */
    private static final class InstanceHolder {

        private static final GlideEngine2 instance = new GlideEngine2();
    }

    /**
     * The constructor is private, so createGlideEngine's holder is the only source of an instance.
     */
    private GlideEngine2() {
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Every method in this class does nothing when assertValidRequest fails for the context.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }
    }

    @Override
    public void loadImage(@NonNull Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // override limits the decoded size to maxWidth by maxHeight instead of the source's
            // full size.
            Glide.with(context)
                    .load(url)
                    .override(maxWidth, maxHeight)
                    .into(imageView);
        }
    }

    @Override
    public void loadAlbumCover(@NonNull Context context, String url, ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // asBitmap decodes a still bitmap, so an animated source shows one frame.
            // sizeMultiplier 0.5 halves the 180 by 180 target to 90 by 90. The image is then
            // center-cropped, and its corners are rounded with an 8-pixel radius.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .override(180, 180)
                    .sizeMultiplier(0.5f)
                    .transform(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(R.drawable.ps_image_placeholder)
                    .into(imageView);
        }
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Decodes to 200 by 200 and center-crops, so every grid cell gets a square image.
            Glide.with(context)
                    .load(url)
                    .override(200, 200)
                    .centerCrop()
                    .placeholder(R.drawable.ps_image_placeholder)
                    .into(imageView);
        }
    }

    @Override
    public void pauseRequests(Context context) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Holds back the requests tied to this context's request manager until resumeRequests
            // is called with the same context.
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).resumeRequests();
        }
    }
}
