/*
 * Lets the user lay one of five frame drawables over a photo and saves the combination. The photo
 * is decoded with ImageFilterActivity.decode to about screen width. Tapping a frame only shows it
 * in an overlay view and records its id. Save draws the frame onto a copy of the photo at the
 * bitmap's own size, writes the JPG and returns its path as "image".
 */
package com.ixrotra.new_camera_1580.ui.mime.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixrotra.new_camera_1580.adapter.ImageStickerAdapter;
import com.ixrotra.new_camera_1580.databinding.ActivityImageStickerBinding;
import com.ixrotra.new_camera_1580.utils.VTBTimeUtils;
import com.lsrtjsgx.hygy.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.VtbFileUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 相框: a tap lays that frame over the photo; save draws both into one JPG and returns its path as "image".
 */
public class ImageStickerActivity extends BaseActivity<ActivityImageStickerBinding, BasePresenter> {

    private Bitmap source;
    private ImageStickerAdapter adapter;
    /** Drawable id of the chosen frame, 0 while none is chosen. */
    private int frame;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_image_sticker);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.setTitleStr("相框");
        source = ImageFilterActivity.decode(getIntent().getStringExtra("path"), getResources().getDisplayMetrics().widthPixels);
        binding.ivImage.setImageBitmap(source);
        adapter = new ImageStickerAdapter(mContext, new ArrayList<>(Arrays.asList(R.drawable.frame_1,
                R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4, R.drawable.frame_5)), R.layout.item_image_sticker);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener((view, position, item) -> {
            // item is the drawable resource id from the adapter's list, kept so save can draw the
            // same frame.
            frame = item;
            binding.ivSticker.setImageResource(item);
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_back) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (view.getId() == R.id.tv_save) {
            // A mutable ARGB_8888 copy is needed because a Canvas can only draw into a mutable
            // bitmap, and it leaves source unchanged.
            Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
            // With no frame chosen, the plain photo copy is saved.
            if (frame != 0) {
                Drawable drawable = ContextCompat.getDrawable(mContext, frame);
                // Bounds span the whole bitmap, so the frame is stretched to the photo's pixel
                // size.
                drawable.setBounds(0, 0, out.getWidth(), out.getHeight());
                drawable.draw(new Canvas(out));
            }
            String path = VtbFileUtil.saveImageToGalleryJPG(mContext, out, "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true);
            setResult(Activity.RESULT_OK, new Intent().putExtra("image", path));
            finish();
        }
    }
}
