/*
 * Exposes a LinearLayout named llYinsiSetting and a SwitchCompat named stGxh, along with a
 * bindable click listener. The constructor assigns the views once, and a subclass implements the
 * listener setter.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llYinsiSetting;

  /**
   * Written by the subclass's setter. The binding pass applies it to llYinsiSetting and the tagged
   * TextViews.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final SwitchCompat stGxh;

  /**
   * The subclass passes llYinsiSetting first, then stGxh.
   */
  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llYinsiSetting, SwitchCompat stGxh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llYinsiSetting = llYinsiSetting;
    this.stGxh = stGxh;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
