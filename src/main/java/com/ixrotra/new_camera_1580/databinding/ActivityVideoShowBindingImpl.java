/*
 * Concrete binding for the video display layout, with three slots filled by mapBindings from the
 * id table and cast in the constructor. The root ConstraintLayout is at slot 0, the status bar at
 * 1 and the player at 2. There is no include and no observed field, so the dirty flags only track
 * the invalidate-then-execute cycle. The click listener is only stored.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.lsrtjsgx.hygy.R;
import com.viterbi.common.widget.view.StatusBarView;

public class ActivityVideoShowBindingImpl extends ActivityVideoShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.mJC, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityVideoShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVideoShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the player first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (JZVideoPlayerStandard) bindings[2]
            , (StatusBarView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind call on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 as the pending marker. hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one mapped; any other id returns false.
        if (4 == variableId) {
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
        // Returns false for every field because this binding observes none.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Pending-rebind bits; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
