/*
 * Builds the binding for a layout that holds an included toolbar, a RecyclerView, an empty-state
 * TextView and a FrameLayout. mapBindings fills a five-slot array, and the private constructor
 * passes the slots to the base class. Two listener variables, an OnCheckedChangeListener and an
 * OnClickListener, are stored through setVariable or their setters. Binding passes only clear this
 * binding's flag and forward to the toolbar binding held in includeLoveNote.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrtjsgx.hygy.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public class ActivityWorkVideoBindingImpl extends ActivityWorkVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is the included toolbar binding, and 2 to 4 are the
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views fill slots 2 to 4, after the root and the include.
        sViewsWithIds.put(R.id.data_rec, 2);
        sViewsWithIds.put(R.id.tv_data_empty, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWorkVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWorkVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the base constructor's order: container, list, toolbar, empty text.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (ViewToolbarBinding) bindings[1]
            , (TextView) bindings[3]
            );
        // Makes includeLoveNote forward its rebind requests to this binding.
        setContainedBinding(this.includeLoveNote);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the full-rebind bit here. The toolbar binding is invalidated too, so both
                // refresh in one pass.
                mDirtyFlags = 0x1L;
        }
        includeLoveNote.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar alone counts as pending work.
        if (includeLoveNote.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 routes to the checked-change listener and id 4 to the click listener. Any other id
        // returns false.
        if (3 == variableId) {
            setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (4 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener OnCheckedChangeListener) {
        // Stores the listener without marking anything dirty.
        this.mOnCheckedChangeListener = OnCheckedChangeListener;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Stores the listener without marking anything dirty or requesting a rebind.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock the setters and invalidateAll use.
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work as part of this pass.
        executeBindingsOn(includeLoveNote);
    }
    /**
     * Every bit starts set. The constructor's invalidateAll call then replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
