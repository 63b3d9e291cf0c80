/*
 * Exposes a FrameLayout, a TextView named ivSetPermission and a RecyclerView from a layout, along
 * with a bindable click listener. The constructor assigns the views once, and a subclass
 * implements the listener setter.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMain02Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final TextView ivSetPermission;

  /**
   * Written by the subclass's setOnClickListener. The binding pass applies it to the tagged
   * TextViews, including ivSetPermission.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The subclass passes views in container, ivSetPermission, list order.
   */
  protected FraMain02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, TextView ivSetPermission, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.ivSetPermission = ivSetPermission;
    this.recycler = recycler;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
