/*
 * Concrete data binding for the voice rank banner that maps its single view and tracks pending
 * work with one dirty-flag word. Invalidation sets a bit and asks for a rebind, execution clears
 * the bits, and the pending check reads them, all under the instance lock. No variables or
 * observable fields feed any view updates.
 */
package com.dallevex.nimo.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.home.ui.widget.VoiceRankBannerContainer;

public class LayoutItemVoiceRankBannerBindingImpl extends LayoutItemVoiceRankBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1 so every bit reads as dirty before the constructor's invalidateAll narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutItemVoiceRankBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for one slot; the view it places at index 0 becomes bannerContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutItemVoiceRankBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VoiceRankBannerContainer) bindings[0]
            );
        // Clearing the tag drops the layout marker that mapBindings read, so it is not left on the
        // live view.
        this.bannerContainer.setTag(null);
        setRootTag(root);
        // Runs last, after the fields are set, so the first rebind is scheduled with a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the reads in hasPendingBindings and executeBindings
        // consistent across threads.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, since the local field count
        // passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on variables, so the only work done is marking everything clean.
            mDirtyFlags = 0;
        }
    }
}
