/*
 * Binds the montage screen's layout to typed view references and one bindable click listener. Each
 * static inflate or bind overload falls through to one that adds the default binding component. It
 * then ends at ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_video_montage_2 layout id, so every creation path builds the same layout. The
 * constructor only stores the views it is handed. The concrete subclass decides which mapped view
 * fills which field and implements the listener setter.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrtjsgx.hygy.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.ixrotra.new_camera_1580.widget.view.VideoProgress;

public abstract class ActivityVideoMontage2Binding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final FrameLayout icAdd;

  @NonNull
  public final ImageView icClose;

  /**
   * Holds the listener that getOnClickListener returns. Only subclasses write it, through the
   * abstract setOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * This is the binding of an included toolbar layout, not a plain view. It has its own views and
   * its own pending bindings.
   */
  @NonNull
  public final ViewToolbarBinding include6;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RoundedImageView roundImage;

  @NonNull
  public final VideoProgress videoProgress;

  @NonNull
  public final VideoView videoView;

  protected ActivityVideoMontage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, LinearLayout footer, FrameLayout icAdd, ImageView icClose,
      ViewToolbarBinding include6, RecyclerView recycler, RoundedImageView roundImage,
      VideoProgress videoProgress, VideoView videoView) {
    // The local field count sizes the parent's table of observed fields. The concrete subclass
    // passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.footer = footer;
    this.icAdd = icAdd;
    this.icClose = icClose;
    this.include6 = include6;
    this.recycler = recycler;
    this.roundImage = roundImage;
    this.videoProgress = videoProgress;
    this.videoView = videoView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVideoMontage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one, then resolves to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoMontage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoMontage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoMontage2Binding>inflateInternal(inflater, R.layout.activity_video_montage_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoMontage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The one-argument inflate reaches the layout
    // through here.
    return ViewDataBinding.<ActivityVideoMontage2Binding>inflateInternal(inflater, R.layout.activity_video_montage_2, null, false, component);
  }

  public static ActivityVideoMontage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoMontage2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_video_montage_2.
    return (ActivityVideoMontage2Binding)bind(component, view, R.layout.activity_video_montage_2);
  }
}
