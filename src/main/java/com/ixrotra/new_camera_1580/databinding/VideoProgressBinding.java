/*
 * Abstract base of a generated binding for a video progress bar: it holds a duration and a spend
 * TextView, pause and play ImageViews and a SeekBar, each assigned once in the constructor. The
 * bindable click listener is stored by the generated subclass through the abstract setter and
 * applied on that subclass's binding pass.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VideoProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icPause;

  @NonNull
  public final ImageView icPlay;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView spend;

  protected VideoProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, ImageView icPause, ImageView icPlay, SeekBar seekBar, TextView spend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.icPause = icPause;
    this.icPlay = icPlay;
    this.seekBar = seekBar;
    this.spend = spend;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
