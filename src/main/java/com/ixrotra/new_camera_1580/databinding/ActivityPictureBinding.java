/*
 * Base binding for the picture screen, holding the included title bar's binding, the image view
 * and one click listener that the subclass passes to the title bar.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrotra.new_camera_1580.widget.view.FullScreenImageView;

public abstract class ActivityPictureBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final FullScreenImageView ivImage;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The title bar arrives as a nested binding object, not as a plain view.
   */
  protected ActivityPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding includeTitleBar, FullScreenImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.ivImage = ivImage;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
