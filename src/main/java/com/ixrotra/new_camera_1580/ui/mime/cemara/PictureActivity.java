/*
 * Full-screen preview of one taken photo. initView reads the "name" and "path" extras from the
 * launching intent, shows the name as the title, hides the save action and decodes the file at
 * full resolution into the image view. The only click handled is back, which closes the screen.
 */
package com.ixrotra.new_camera_1580.ui.mime.cemara;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.lsrtjsgx.hygy.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.ixrotra.new_camera_1580.databinding.ActivityPictureBinding;

/**
 * 描述：拍摄的照片预览
 */
public class PictureActivity extends BaseActivity<ActivityPictureBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_picture);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.setTitleStr(getIntent().getStringExtra("name"));
        binding.includeTitleBar.tvSave.setVisibility(View.GONE);
        // No sampling is applied, and decodeFile returns null for an unreadable path, which leaves
        // the view empty.
        binding.ivImage.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }

    @Override
    public void bindEvent() {
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }
}
