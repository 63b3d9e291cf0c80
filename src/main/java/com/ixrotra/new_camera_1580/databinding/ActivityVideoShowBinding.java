/*
 * Binds the video display layout to its player view and status bar view and carries one bindable
 * click listener. Each static inflate or bind overload falls through to one that adds the default
 * component. It then ends at ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_video_show layout id.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.lsrtjsgx.hygy.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityVideoShowBinding extends ViewDataBinding {
  @NonNull
  public final JZVideoPlayerStandard mJC;

  @NonNull
  public final StatusBarView statusBarView;

  /**
   * Read by getOnClickListener and written only by the subclass's setOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityVideoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JZVideoPlayerStandard mJC, StatusBarView statusBarView) {
    // The layout has no included bindings, so the subclass passes 0 observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mJC = mJC;
    this.statusBarView = statusBarView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoShowBinding>inflateInternal(inflater, R.layout.activity_video_show, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The one-argument inflate relies on this
    // overload.
    return ViewDataBinding.<ActivityVideoShowBinding>inflateInternal(inflater, R.layout.activity_video_show, null, false, component);
  }

  public static ActivityVideoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoShowBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for this layout id. The cast assumes
    // the view came from activity_video_show.
    return (ActivityVideoShowBinding)bind(component, view, R.layout.activity_video_show);
  }
}
