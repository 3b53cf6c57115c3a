/*
 * Concrete binding with no variables or observed fields. It maps the view tree once and hands the
 * RecyclerView and root to the base constructor. One dirty bit drives hasPendingBindings, and
 * executeBindings only resets it, so no view is ever updated from data.
 */
package com.dallevex.nimo.gift.databinding;

import com.dallevex.nimo.gift.R;
import android.view.View;


public class FragmentCustomGiftDialogBindingImpl extends FragmentCustomGiftDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Root is slot 0 and backpack_rv is slot 1, giving the array size of 2 passed to
        // mapBindings below.
        sViewsWithIds.put(R.id.backpack_rv, 1);
    }

    public FragmentCustomGiftDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCustomGiftDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so the count is 0; index 1 becomes the RecyclerView and index 0
        // the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit. The field starts at all ones, so hasPendingBindings
                // already reports true before this runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use when
            // they write them.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
