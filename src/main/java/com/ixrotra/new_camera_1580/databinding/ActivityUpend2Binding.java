/*
 * Base binding for a video screen: it exposes the included toolbar's binding (include6), a radio
 * group, a VideoProgress view and a VideoView, plus a bindable click listener and its abstract
 * setter.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrotra.new_camera_1580.widget.view.VideoProgress;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityUpend2Binding extends ViewDataBinding {
  @NonNull
  public final ViewToolbarBinding include6;

  /**
   * Assigned by the subclass's setter.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final RadioGroup rgDf;

  @NonNull
  public final VideoProgress videoProgress;

  @NonNull
  public final VideoView videoView;

  /**
   * Arguments follow field-name order; the subclass maps each one from its array of found views.
   */
  protected ActivityUpend2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include6, RadioGroup rgDf, VideoProgress videoProgress, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include6 = include6;
    this.rgDf = rgDf;
    this.videoProgress = videoProgress;
    this.videoView = videoView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
