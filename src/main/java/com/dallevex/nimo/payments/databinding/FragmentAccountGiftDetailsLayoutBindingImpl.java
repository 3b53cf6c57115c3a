/*
 * Concrete data binding for the gift details fragment layout. The constructor maps the inflated
 * tree into a six-slot array, hands the typed views to the parent class, then marks the binding
 * dirty and requests a rebind. No variables or observed fields are declared, so executeBindings
 * only clears the flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.dallevex.nimo.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAccountGiftDetailsLayoutBindingImpl extends FragmentAccountGiftDetailsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot in the bindings array and slot 0 is the root; details_list, for
        // example, lands at bindings[2] and becomes recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallevex.nimo.R.id.gift_detail_select_view, 1);
        sViewsWithIds.put(com.dallevex.nimo.R.id.details_list, 2);
        sViewsWithIds.put(com.dallevex.nimo.R.id.common_no_data, 3);
        sViewsWithIds.put(com.dallevex.nimo.R.id.iv_common_no_data, 4);
        sViewsWithIds.put(com.dallevex.nimo.R.id.tv_common_no_dta, 5);
    }

    public FragmentAccountGiftDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAccountGiftDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by type, not in slot order: the common_no_data view at slot 3 becomes
        // giftDetailsLayout, and the root at slot 0 becomes titleLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView) bindings[2]
            , (com.dallevex.nimo.payments.ui.widget.GiftDetailTitleSelectView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flag is read and written under the binding's lock in each method shown here,
        // so every thread sees one value.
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
        // Accepts any variable id and reports it as set without storing the value.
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
