/*
 * Concrete binding for the speed layout. mapBindings fills a six-slot array from the view tree
 * using the include table and the id table, and the constructor casts each slot into its field.
 * Slot 0 is the root and slot 1 is the toolbar binding. The toolbar is registered as contained,
 * and invalidation, pending checks, lifecycle owner and execution are forwarded to it. A long of
 * dirty bits, guarded by the instance lock, records pending work.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lsrtjsgx.hygy.R;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.warkiz.widget.IndicatorSeekBar;
import com.ixrotra.new_camera_1580.widget.view.VideoProgress;

public class ActivityVideoSpeed2BindingImpl extends ActivityVideoSpeed2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots hold the root, the toolbar include at slot 1, and the four id-mapped views at
        // slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.footer, 3);
        sViewsWithIds.put(R.id.video_progress, 4);
        // The seek bar lands in slot 5, which the constructor casts to IndicatorSeekBar.
        sViewsWithIds.put(R.id.seek_bar, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityVideoSpeed2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVideoSpeed2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (ViewToolbarBinding) bindings[1]
            , (IndicatorSeekBar) bindings[5]
            , (VideoProgress) bindings[4]
            , (VideoView) bindings[2]
            );
        // Links the toolbar to this binding so a rebind request from the toolbar is routed through
        // this one.
        setContainedBinding(this.include6);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4, then invalidates the toolbar, so one requested
                // pass rebinds both.
                mDirtyFlags = 0x4L;
        }
        include6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar counts as pending here, even when this binding's flags are 0.
        if (include6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; for any other id the method returns false.
        if (1 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude6((ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude6(ViewToolbarBinding Include6, int fieldId) {
        // Field id 0 of the toolbar sets bit 0x1 and returns true. Other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar observes with the same lifecycle as this binding.
        include6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags first means a change during the toolbar's execution marks fresh
            // work rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include6);
    }
    // Pending-rebind bits; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
