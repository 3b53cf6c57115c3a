/*
 * Concrete binding with no variables and no observed fields: construction maps one view, marks the
 * binding dirty and requests a rebind, and executeBindings only clears the flags. mDirtyFlags,
 * guarded by synchronized(this), is the one piece of state shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.dallevex.nimo.living_room.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentGameTabGuradBindingImpl extends FragmentGameTabGuradBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentGameTabGuradBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, which the private constructor reads as bindings[0],
        // the ConstraintLayout root; no includes or id table are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentGameTabGuradBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the initial all-ones value with 0x1 makes hasPendingBindings return
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, execution only zeroes the flags under the same lock
            // invalidateAll takes.
            mDirtyFlags = 0;
        }
    }
    // Non-zero while a rebind is pending; all bits set until the first invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
