/*
 * Exposes back, save and title TextViews from a title-bar layout, along with three bindable
 * values: a click listener, an int colour and a title string. A subclass implements the three
 * setters and applies the values to the views.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * An int colour that the subclass passes to setTextColor on the title view.
   */
  @Bindable
  protected int mTitleColor;

  /**
   * The title text. It may be null, and it is passed to setText as is.
   */
  @Bindable
  protected String mTitleStr;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitleName;

  /**
   * The subclass passes views in back, save, title order.
   */
  protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBack, TextView tvSave, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.tvSave = tvSave;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setTitleColor(int titleColor);

  public abstract void setTitleStr(@Nullable String titleStr);
}
