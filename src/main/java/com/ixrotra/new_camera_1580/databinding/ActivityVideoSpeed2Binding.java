/*
 * Binds the speed screen's layout to typed references and carries one bindable click listener. The
 * references cover the video view with its progress bar, a seek bar, a footer and the included
 * toolbar. Each inflate or bind overload falls through to one that adds the default component. It
 * then ends at ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_video_speed_2 layout id.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lsrtjsgx.hygy.R;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.warkiz.widget.IndicatorSeekBar;
import com.ixrotra.new_camera_1580.widget.view.VideoProgress;

public abstract class ActivityVideoSpeed2Binding extends ViewDataBinding {
  /**
   * The footer is a ConstraintLayout here, while the montage binding's footer is a LinearLayout.
   * Code shared between the two screens cannot treat the footer as one type.
   */
  @NonNull
  public final ConstraintLayout footer;

  /**
   * A nested binding, not a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding include6;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final VideoProgress videoProgress;

  @NonNull
  public final VideoView videoView;

  protected ActivityVideoSpeed2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout footer, ViewToolbarBinding include6, IndicatorSeekBar seekBar,
      VideoProgress videoProgress, VideoView videoView) {
    // The local field count sizes the parent's observed-field table. The concrete subclass passes
    // 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.include6 = include6;
    this.seekBar = seekBar;
    this.videoProgress = videoProgress;
    this.videoView = videoView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVideoSpeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoSpeed2Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSpeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSpeed2Binding>inflateInternal(inflater, R.layout.activity_video_speed_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSpeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSpeed2Binding>inflateInternal(inflater, R.layout.activity_video_speed_2, null, false, component);
  }

  public static ActivityVideoSpeed2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSpeed2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_video_speed_2.
    return (ActivityVideoSpeed2Binding)bind(component, view, R.layout.activity_video_speed_2);
  }
}
