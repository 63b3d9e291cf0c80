package com.ixrotra.new_camera_1580.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.ILil_2;
import com.bumptech.glide.load.lIu4e28lii.Iu4e28L.u4e28u4e28u4e281u4e28;
import com.bumptech.glide.u4e28il;
import com.lsrtjsgx.hygy.R;
import com.luck.picture.lib.I1I.iIu4e28LLL1;
import com.luck.picture.lib.Llu4e281.I1I;

/**
 * 使用 Glide 加载图片
 */
public class GlideEngine2 implements iIu4e28LLL1 {

    /**
     * 创建 Glide 图片加载引擎对象
     */
    public static GlideEngine2 createGlideEngine() {
        // The holder class is loaded on first call, so the instance is created lazily and once.
        return InstanceHolder.instance;
    }

    /**
     * GlideEngine 单例兼顾懒汉式，使用时才初始化对象，且使用静态内部类的方式保证了线程安全
     */
    private static final class InstanceHolder {

        private static final GlideEngine2 instance = new GlideEngine2();
    }

    private GlideEngine2() {
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Every method in this class does nothing when the I1I.IL1Iii check on the context fails.
        if (I1I.IL1Iii(context)) {
            ILil_2.iIi1(context)
                    .lI丨lii(url)
                    .丨1(imageView);
        }
    }

    @Override
    public void loadImage(@NonNull Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // Here the caller's maxWidth and maxHeight go to the same call that the other loaders give
        // fixed values.
        if (I1I.IL1Iii(context)) {
            ((u4e28il) ILil_2.iIi1(context)
                    .lI丨lii(url)
                    .I1L丨11L(maxWidth, maxHeight))
                    .丨1(imageView);
        }
    }

    @Override
    public void loadAlbumCover(@NonNull Context context, String url, ImageView imageView) {
        // Covers use a fixed 180 by 180, the 0.5f factor, a radius of 8 and the placeholder
        // drawable. They do not use the view's own size.
        if (I1I.IL1Iii(context)) {
            ((u4e28il) ((u4e28il) ((u4e28il) ((u4e28il) ILil_2.iIi1(context)
                    .L丨1丨1丨I()
                    .LIlLi(url)
                    .I1L丨11L(180, 180))
                    .I丨(0.5f))
                    .lL(new com.bumptech.glide.load.lIu4e28lii.Iu4e28L.u4e28il(), new u4e28u4e28u4e281u4e28(8)))
                    .ILL丨Ii(R.drawable.ps_image_placeholder))
                    .丨1(imageView);
        }
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells use a fixed 200 by 200 with the same placeholder.
        if (I1I.IL1Iii(context)) {
            ((u4e28il) ((u4e28il) ((u4e28il) ILil_2.iIi1(context)
                    .lI丨lii(url)
                    .I1L丨11L(200, 200))
                    .I1I())
                    .ILL丨Ii(R.drawable.ps_image_placeholder))
                    .丨1(imageView);
        }
    }

    @Override
    public void pauseRequests(Context context) {
        if (I1I.IL1Iii(context)) {
            ILil_2.iIi1(context).I11li1();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (I1I.IL1Iii(context)) {
            ILil_2.iIi1(context).丨lL();
        }
    }
}
