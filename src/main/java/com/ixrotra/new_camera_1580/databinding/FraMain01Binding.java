/*
 * Exposes a FrameLayout, a RecyclerView and a TextView from a layout, along with a bindable click
 * listener. The views are assigned once in the constructor, and a subclass implements the listener
 * setter.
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

public abstract class FraMain01Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container5;

  /**
   * Written by the subclass's setOnClickListener. The binding pass applies it to the layout's
   * tagged TextViews.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvNothing;

  /**
   * Views arrive already cast by the subclass, in container, list, text order.
   */
  protected FraMain01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, RecyclerView recycler, TextView tvNothing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.recycler = recycler;
    this.tvNothing = tvNothing;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
