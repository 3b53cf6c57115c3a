/*
 * Concrete binding for the lottery interactive layout, with no variables and no observed fields.
 * The public constructor has mapBindings walk the inflated tree and fill a three-slot array: slot
 * 0 is the root FrameLayout, and sViewsWithIds puts the animation view in slot 1 and the countdown
 * text in slot 2. The private constructor casts those slots into the base-class fields, tags the
 * root and calls invalidateAll. That sets a dirty flag and requests a rebind, and executeBindings
 * then just clears the flags.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.component.buss_views.R;

public class LayoutLottreryInteractiveBindingImpl extends LayoutLottreryInteractiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is an index into the bindings array; the private constructor reads index 1 as
        // the NiMoAnimationView and index 2 as the TextView.
        sViewsWithIds.put(R.id.anim_lottery_interactive, 1);
        sViewsWithIds.put(R.id.tv_count_down, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutLottreryInteractiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus two views with IDs; sIncludes is null because the
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLottreryInteractiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which is consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.dallevex.nimo.commons.views.widget.NiMoAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, and setRootTag then
        // stores this binding on the root so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the same lock in hasPendingBindings and
        // executeBindings.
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
            // With nothing to bind, the only work is clearing the flags, so hasPendingBindings
            // reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
