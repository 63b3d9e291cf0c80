/*
 * Declares the typed view handles for the jigsaw screen's layout: two LinearLayout containers, the
 * root ConstraintLayout, a nested toolbar binding, a PuzzleView and a RecyclerView, each set once
 * in the constructor and never reassigned. The one bindable value is a click listener, which the
 * generated subclass stores through the abstract setter and applies to its views on the next
 * binding pass.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.databinding.ViewToolbarBinding;
import com.xiaopo.flying.puzzle.PuzzleView;

public abstract class VbpActivityJigsawLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout conBitmap;

  @NonNull
  public final LinearLayout conMore;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ViewToolbarBinding include6;

  /**
   * Written by the subclass's setter and read during its executeBindings; nothing in this class
   * applies it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final RecyclerView recycler;

  protected VbpActivityJigsawLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout conBitmap, LinearLayout conMore, ConstraintLayout conRoot, ViewToolbarBinding include6, PuzzleView puzzleView, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBitmap = conBitmap;
    this.conMore = conMore;
    this.conRoot = conRoot;
    this.include6 = include6;
    this.puzzleView = puzzleView;
    this.recycler = recycler;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
