/*
 * Shows the main menu's two tool buttons; each one switches the activity's bottom gallery to that
 * tool's panel and then tells the panel it is shown.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

/**
 * 主菜单: 色调, 边框
 */
public class MainMenuFragment extends Fragment {
    public static final int INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.il_fragment_edit_image_main_menu, container, false);
        view.findViewById(R.id.btn_hue).setOnClickListener(v -> open(ImageHueFragment.INDEX));
        view.findViewById(R.id.btn_border).setOnClickListener(v -> open(BorderFragment.INDEX));
        return view;
    }

    private void open(int index) {
        EditImageActivity activity = (EditImageActivity) requireActivity();
        // The switch has to come first: setCurrentItem commits at once, so the panel is already
        // added and visible when onShow runs.
        activity.bottomGallery.setCurrentItem(index);
        ((BaseEditFragment) activity.bottomGallery.panels.get(index)).onShow();
    }
}
