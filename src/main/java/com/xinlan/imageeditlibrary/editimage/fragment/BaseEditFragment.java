package com.xinlan.imageeditlibrary.editimage.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

/**
 * 编辑工具面板的基类
 */
public abstract class BaseEditFragment extends Fragment {
    protected EditImageActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (EditImageActivity) context;
    }

    /** Called once the panel is shown in the bottom gallery. */
    public abstract void onShow();

    public abstract void backToMain();
}
