package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

/**
 * A screen whose layout includes view_toolbar. The back button closes the screen; the right-hand
 * title and image report their clicks to onClickCallback.
 */
public abstract class WrapperBaseActivity<VDB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VDB, P> {

    protected void initToolBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        getImageViewLeft().setOnClickListener(v -> finish());
    }

    protected void setToolBarBg(Drawable background) {
        ((View) findViewById(R.id.tv_title).getParent()).setBackground(background);
    }

    protected ImageView getImageViewLeft() {
        return findViewById(R.id.iv_title_back);
    }

    protected void showRightTitle() {
        getRightTitle().setVisibility(View.VISIBLE);
    }

    protected TextView getRightTitle() {
        return findViewById(R.id.tv_title_right);
    }

    protected void setRightTitleOnClickListener() {
        getRightTitle().setOnClickListener(this::onClickCallback);
    }

    protected ImageView getRightImageRight() {
        return findViewById(R.id.iv_title_right);
    }

    // The image sits in a frame with its label; both show together.
    protected void showRightImage() {
        ((View) getRightImageRight().getParent()).setVisibility(View.VISIBLE);
    }

    protected void setRightImageOnClickListener() {
        getRightImageRight().setOnClickListener(this::onClickCallback);
    }
}
