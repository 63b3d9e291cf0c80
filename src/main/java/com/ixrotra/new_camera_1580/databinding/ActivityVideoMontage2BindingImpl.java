/*
 * Concrete binding for the montage layout. mapBindings fills a ten-slot array from the view tree
 * using the include table and the id table, and the constructor casts each slot into its field.
 * Slot 0 is the root ConstraintLayout and slot 1 is the included toolbar. The toolbar is
 * registered as contained, and invalidation, pending checks, lifecycle owner and execution are
 * forwarded to it. A long of dirty bits, guarded by the instance lock, records pending work; the
 * click listener is only stored.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrtjsgx.hygy.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.ixrotra.new_camera_1580.widget.view.VideoProgress;

public class ActivityVideoMontage2BindingImpl extends ActivityVideoMontage2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots hold the root, the toolbar include at slot 1 under the root (index 0) using
        // layout view_toolbar, and the eight id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its array slot. For example, R.id.duration goes to slot 8,
        // which the constructor casts to the duration TextView.
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.footer, 3);
        sViewsWithIds.put(R.id.video_progress, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.ic_add, 6);
        sViewsWithIds.put(R.id.round_image, 7);
        sViewsWithIds.put(R.id.duration, 8);
        sViewsWithIds.put(R.id.ic_close, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityVideoMontage2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoMontage2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the toolbar binding is the only observed
        // field, at local id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[9]
            , (ViewToolbarBinding) bindings[1]
            , (RecyclerView) bindings[5]
            , (RoundedImageView) bindings[7]
            , (VideoProgress) bindings[4]
            , (VideoView) bindings[2]
            );
        // Links the toolbar to this binding so a rebind request from the toolbar is routed through
        // this one.
        setContainedBinding(this.include6);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, so a later bind call on that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4 rather than ORing them, then invalidates the
                // toolbar, so one requested pass rebinds both.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (include6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false so the caller can tell it was
        // not set.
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
        // Only field id 0 of the toolbar sets bit 0x1 and reports a change; every other id is
        // ignored.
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
        include6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before running the toolbar means a change during that run marks
            // fresh work instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include6);
    }
    // Pending-rebind bits; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
