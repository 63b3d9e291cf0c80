/*
 * Provides a binding base for a layout that exposes no views and declares no variables.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FraMain03Binding extends ViewDataBinding {
  protected FraMain03Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
