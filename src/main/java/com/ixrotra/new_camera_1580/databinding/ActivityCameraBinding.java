/*
 * Base binding for the camera screen: it holds the layout's views as final fields plus one
 * bindable click listener, and leaves applying that listener to the generated subclass. The
 * subclass finds the views, passes them to this constructor, and later copies the listener onto
 * the clickable ones in executeBindings.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraView camera;

  @NonNull
  public final LinearLayout conSetting;

  @NonNull
  public final TextView filter;

  @NonNull
  public final HorizontalScrollView layout;

  @NonNull
  public final ImageView light;

  @NonNull
  public final LinearLayout llEffectContainer;

  /**
   * Changed only through setOnClickListener, so that a change also marks the binding dirty and
   * schedules a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView reversal;

  @NonNull
  public final RadioGroup rgRatio;

  @NonNull
  public final ImageView size;

  @NonNull
  public final TextView take;

  /**
   * Parameters follow the field names in alphabetical order, not the order of the views in the
   * layout.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, LinearLayout conSetting, TextView filter, HorizontalScrollView layout, ImageView light, LinearLayout llEffectContainer, ImageView pic, TextView reversal, RadioGroup rgRatio, ImageView size, TextView take) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.conSetting = conSetting;
    this.filter = filter;
    this.layout = layout;
    this.light = light;
    this.llEffectContainer = llEffectContainer;
    this.pic = pic;
    this.reversal = reversal;
    this.rgRatio = rgRatio;
    this.size = size;
    this.take = take;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
