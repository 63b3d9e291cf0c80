/*
 * Builds the video screen's binding with the library toolbar layout nested at slot 1 and three
 * id-only views in slots 2 to 4. Refreshes, pending checks and binding passes also reach the
 * toolbar binding, while this class itself writes no values to views.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrotra.new_camera_1580.widget.view.VideoProgress;
import com.lsrtjsgx.hygy.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public class ActivityUpend2BindingImpl extends ActivityUpend2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 includes view_toolbar into slot 1; the 5 slots match the count given
        // to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.video_progress, 3);
        sViewsWithIds.put(R.id.rg_df, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUpend2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUpend2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers differ from argument order: the radio group at slot 4 comes second because
        // the parameters follow field names.
        super(bindingComponent, root, 0
            , (ViewToolbarBinding) bindings[1]
            , (RadioGroup) bindings[4]
            , (VideoProgress) bindings[3]
            , (VideoView) bindings[2]
            );
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.include6);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full refresh reaches both layouts.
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
        // Pending work in the toolbar counts as pending here.
        if (include6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only accepted id; every other id returns false.
        if (4 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // The value is only stored: no dirty bit is set and no rebind is requested.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without reading them, then runs the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include6);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
