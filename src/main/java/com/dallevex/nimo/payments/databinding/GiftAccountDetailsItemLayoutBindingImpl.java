/*
 * Concrete data binding for a gift account details item. It maps the inflated FrameLayout tree
 * into six slots, passes the icon and four text views to GiftAccountDetailsItemLayoutBinding, and
 * keeps the root itself. It then runs a dirty-flag cycle: invalidateAll sets the flag and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.dallevex.nimo.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GiftAccountDetailsItemLayoutBindingImpl extends GiftAccountDetailsItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the put calls, from iv_icon at 1 to tv_status at 5, which leaves
        // slot 0 for the root.
        sViewsWithIds.put(com.dallevex.nimo.payments.R.id.iv_icon, 1);
        sViewsWithIds.put(com.dallevex.nimo.payments.R.id.tv_title, 2);
        sViewsWithIds.put(com.dallevex.nimo.payments.R.id.tv_date, 3);
        sViewsWithIds.put(com.dallevex.nimo.payments.R.id.tv_num, 4);
        sViewsWithIds.put(com.dallevex.nimo.payments.R.id.tv_status, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GiftAccountDetailsItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GiftAccountDetailsItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are handed over in slot order 1, 3, 4, 5, 2, so tv_title at bindings[2] is passed
        // last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root FrameLayout is kept here rather than in the parent class; its tag is cleared
        // before setRootTag stores this binding on root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Accepts any variable id and reports it as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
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
