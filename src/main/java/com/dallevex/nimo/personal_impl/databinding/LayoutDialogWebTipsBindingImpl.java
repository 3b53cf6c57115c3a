/*
 * Wraps an inflated dialog layout by pulling its root container, a text view and a button out of
 * the view tree and handing them to the base binding. The constructor maps the views and tags the
 * root, then calls invalidateAll, which sets one dirty bit and requests a rebind. executeBindings
 * only clears that bit, since no variables or observed fields are bound here.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutDialogWebTipsBindingImpl extends LayoutDialogWebTipsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two ids fill slots 1 and 2 of the array built by mapBindings, which the private
        // constructor casts to the text view and the button.
        sViewsWithIds.put(com.dallevex.nimo.personal_impl.R.id.tv_content, 1);
        sViewsWithIds.put(com.dallevex.nimo.personal_impl.R.id.btn_confrim, 2);
    }

    public LayoutDialogWebTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: slot 0 holds the layout cast to ConstraintLayout, and the two
        // ids registered above take the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDialogWebTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
