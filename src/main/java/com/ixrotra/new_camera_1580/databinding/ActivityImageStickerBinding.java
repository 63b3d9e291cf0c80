/*
 * Base binding for the sticker screen: it exposes the image frame, the image and sticker views,
 * the list and the included title bar's binding, and declares the listener setter that the
 * subclass implements.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityImageStickerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout conImage;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSticker;

  /**
   * The subclass forwards this listener only to the title bar binding.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Arguments come in field-name order; the subclass picks each one from its found-views array by
   * index.
   */
  protected ActivityImageStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout conImage, LayoutTitleBarBinding includeTitleBar, ImageView ivImage, ImageView ivSticker, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conImage = conImage;
    this.includeTitleBar = includeTitleBar;
    this.ivImage = ivImage;
    this.ivSticker = ivSticker;
    this.recycler = recycler;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
