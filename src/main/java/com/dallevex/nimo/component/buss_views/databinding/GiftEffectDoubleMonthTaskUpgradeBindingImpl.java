/*
 * Concrete binding for the upgrade-effect layout that only locates views and binds no variables.
 * The public constructor runs mapBindings over six slots, where slot 0 is the root and slots 1 to
 * 5 are the views in sViewsWithIds. It then passes those slots to the base class in its field
 * order. Dirty flags track pending work: invalidateAll sets one bit and requests a rebind, and
 * executeBindings just clears the flags.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.view.View;

import com.dallevex.nimo.component.buss_views.R;

public class GiftEffectDoubleMonthTaskUpgradeBindingImpl extends GiftEffectDoubleMonthTaskUpgradeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id's number is its index in the bindings array; for example, R.id.av_avatar is
        // slot 5, which the private constructor passes as avAvatar.
        sViewsWithIds.put(R.id.tv_level, 1);
        sViewsWithIds.put(R.id.cl_tips, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.mtv_msg, 4);
        sViewsWithIds.put(R.id.av_avatar, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GiftEffectDoubleMonthTaskUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GiftEffectDoubleMonthTaskUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dallevex.nimo.common.widget.AvatarView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dallevex.nimogameassist.view.MarqueeTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root view before the first invalidation.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under the instance lock, so invalidation, the
        // pending check and execution see a consistent value.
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
        // Reports true for any variable id without storing anything.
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
