/*
 * Drives a title bar from three variables: a click listener for the back and save TextViews, an
 * int text colour and a title string for the title TextView. Each setter stores its value, sets
 * its own dirty bit (listener 0x1, colour 0x2, title 0x4) and requests a rebind, while
 * invalidateAll sets 0x8. executeBindings reads and clears the bits under the lock and touches
 * only the views whose mask matches. Changing only the title therefore does not reassign the
 * listeners or the colour.
 */
package com.ixrotra.new_camera_1580.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all found by binding tag since there is no id map: 1 back, 2 title, 3 save.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBack.setTag(null);
        this.tvTitleName.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass applies the listener and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, above the three per-variable bits.
                mDirtyFlags = 0x8L;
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
        if (4 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            // The cast unboxes into the int setter, so a null variable for id 5 throws a
            // NullPointerException.
            setTitleColor((Integer) variable);
        }
        else if (6 == variableId) {
            setTitleStr((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 means the listener changed.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            // Bit 0x2 means the colour changed.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setTitleStr(@Nullable String TitleStr) {
        this.mTitleStr = TitleStr;
        synchronized(this) {
            // Bit 0x4 means the title changed.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A locked read-and-clear keeps a bit set by a concurrent setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        int titleColor = mTitleColor;
        String titleStr = mTitleStr;

        // 0x9 is the listener bit 0x1 plus the full-rebind bit 0x8. Both buttons share the same
        // listener.
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvBack.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
        }

        // Only bit 0x2 applies the colour. A full invalidation (0x8) does not match it, so the
        // colour reaches the view only after setTitleColor has been called.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvTitleName.setTextColor(titleColor);
        }

        // 0xc is the title bit 0x4 plus 0x8. For example, after setTitleStr alone, dirtyFlags is
        // 0x4. Then 0x4 & 0x9 = 0 and 0x4 & 0x2 = 0 skip the first two blocks, and only setText
        // runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvTitleName.setText(titleStr);
        }
    }
    /**
     * Every bit starts set. The constructor's invalidateAll call replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
