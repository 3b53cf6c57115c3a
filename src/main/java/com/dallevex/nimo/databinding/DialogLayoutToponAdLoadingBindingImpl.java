/*
 * Maps a four-view dialog layout into its generated base binding. The public constructor has
 * mapBindings collect the views, and the private one casts each slot into the superclass fields. A
 * full invalidate then schedules a rebind. With no variables and no observed fields,
 * executeBindings only clears the dirty flags.
 */
package com.dallevex.nimo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogLayoutToponAdLoadingBindingImpl extends DialogLayoutToponAdLoadingBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is not in this table: it holds the root container cast in the private
        // constructor, so the ids here fill slots 1 to 3 only.
        sViewsWithIds.put(com.dallevex.nimo.libpayment.R.id.common_loading_view, 1);
        sViewsWithIds.put(com.dallevex.nimo.libpayment.R.id.tv_tips, 2);
        sViewsWithIds.put(com.dallevex.nimo.libpayment.R.id.iv_close, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogLayoutToponAdLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of four matches indices 0 through 3, which are the ones read by the casts in
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogLayoutToponAdLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dallevex.nimo.commons.views.widget.NiMoAnimationView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind leads to executeBindings, which resets mDirtyFlags to zero so
        // hasPendingBindings turns false.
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
}
