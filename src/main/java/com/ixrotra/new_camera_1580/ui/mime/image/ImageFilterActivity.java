/*
 * Lets the user pick one colour filter for a photo and returns the filtered copy. initView decodes
 * the photo from the "path" extra at about screen width, builds a 160×160 preview per filter for
 * the strip and shows the original. A tap on an item re-filters the full decoded source and shows
 * it, and save writes the current result as a JPG and returns its path. source stays the
 * unfiltered decode throughout, so choices replace each other instead of stacking.
 */
package com.ixrotra.new_camera_1580.ui.mime.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixrotra.new_camera_1580.adapter.FilterAdapter;
import com.ixrotra.new_camera_1580.databinding.ActivityImageFilterBinding;
import com.ixrotra.new_camera_1580.utils.VTBTimeUtils;
import com.lsrtjsgx.hygy.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.VtbFileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜: a tap on the strip applies that colour matrix to the photo; save returns the JPG path as "image".
 */
public class ImageFilterActivity extends BaseActivity<ActivityImageFilterBinding, BasePresenter> {

    private static final String[] NAMES = {"原图", "黑白", "复古", "冷色", "暖色", "反色"};
    /**
     * One 4×5 ColorMatrix per NAMES entry, in the row-major order ColorMatrixColorFilter takes;
     * indexes match NAMES and the strip positions, and null at index 0 means no change.
     */
    private static final float[][] MATRICES = {
            null,
            {.213f, .715f, .072f, 0, 0, .213f, .715f, .072f, 0, 0, .213f, .715f, .072f, 0, 0, 0, 0, 0, 1, 0},
            {.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0},
            {.85f, 0, 0, 0, 0, 0, .95f, 0, 0, 0, 0, 0, 1.15f, 0, 0, 0, 0, 0, 1, 0},
            {1.15f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, .85f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}};

    private Bitmap source;
    /**
     * The bitmap that save writes; it is source itself until a filter other than index 0 is
     * picked.
     */
    private Bitmap result;
    private FilterAdapter adapter;

    /** Decodes path halved until its longer side is at most max. */
    static Bitmap decode(String path, int max) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. For a 4000×3000 photo with max 1080
        // the checks are 4000 > 1080 and 2000 > 1080, then 1000 ≤ 1080 stops the loop, so decoding
        // uses inSampleSize 4 and gives about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > max) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap apply(Bitmap src, int index) {
        // Index 0 hands back the same bitmap object, not a copy.
        if (MATRICES[index] == null) {
            return src;
        }
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(MATRICES[index]));
        // Drawing through the filtered paint into a new ARGB_8888 bitmap of the same size leaves
        // src untouched.
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_image_filter);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.setTitleStr("滤镜");
        source = decode(getIntent().getStringExtra("path"), getResources().getDisplayMetrics().widthPixels);
        result = source;
        binding.ivImage.setImageBitmap(source);
        // All previews are made from this one small centre-cropped thumbnail, not from the full
        // source.
        Bitmap thumb = ThumbnailUtils.extractThumbnail(source, 160, 160);
        List<Bitmap> thumbs = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            thumbs.add(apply(thumb, i));
        }
        adapter = new FilterAdapter(mContext, thumbs, R.layout.item_filter);
        adapter.setFilters(NAMES);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener((view, position, item) -> {
            // The adapter's selected index is set first, so the refreshed strip shows the new
            // highlight.
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
            result = apply(source, position);
            binding.ivImage.setImageBitmap(result);
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_back) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (view.getId() == R.id.tv_save) {
            // The file name is the current time value from VTBTimeUtils with .jpg appended.
            String path = VtbFileUtil.saveImageToGalleryJPG(mContext, result, "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true);
            setResult(Activity.RESULT_OK, new Intent().putExtra("image", path));
            finish();
        }
    }
}
