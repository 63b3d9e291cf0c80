/*
 * Binds the work list layout to a container frame, a RecyclerView for data, an empty-state text
 * view and an included toolbar. It carries two bindable listeners, one for checked changes and one
 * for clicks. Getters return the stored listeners, while the setters are abstract, so the concrete
 * binding decides how to store them. Each inflate or bind overload falls through to one that adds
 * the default component. It then ends at ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the activity_work_video layout id.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrtjsgx.hygy.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityWorkVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView dataRec;

  /**
   * Of type ViewToolbarBinding, the same toolbar binding the video screens hold as include6.
   */
  @NonNull
  public final ViewToolbarBinding includeLoveNote;

  /**
   * Holds the checked-change listener returned by getOnCheckedChangeListener and is written
   * through the abstract setter.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final TextView tvDataEmpty;

  protected ActivityWorkVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView dataRec, ViewToolbarBinding includeLoveNote,
      TextView tvDataEmpty) {
    // Only the four views are stored. Both listener fields start null, so their getters return
    // null until a setter assigns them.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dataRec = dataRec;
    this.includeLoveNote = includeLoveNote;
    this.tvDataEmpty = tvDataEmpty;
  }

  public abstract void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
    return mOnCheckedChangeListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityWorkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkVideoBinding>inflateInternal(inflater, R.layout.activity_work_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWorkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The one-argument inflate reaches the layout
    // through here.
    return ViewDataBinding.<ActivityWorkVideoBinding>inflateInternal(inflater, R.layout.activity_work_video, null, false, component);
  }

  public static ActivityWorkVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_work_video.
    return (ActivityWorkVideoBinding)bind(component, view, R.layout.activity_work_video);
  }
}
