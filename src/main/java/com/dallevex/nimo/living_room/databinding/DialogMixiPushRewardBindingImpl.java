/*
 * Concrete binding that locates the dialog's views once, at construction, and stores them in the
 * superclass fields. It declares no variables and no observed fields, so its binding state is a
 * single dirty flag. The public constructor has mapBindings fill an eight-slot array using
 * sViewsWithIds, and the private one casts the slots into place. invalidateAll then schedules a
 * first pass, which executeBindings clears.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogMixiPushRewardBindingImpl extends DialogMixiPushRewardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so for example
        // iv_close lands in slot 7 and becomes closeImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallevex.nimo.R.id.fl_root, 1);
        sViewsWithIds.put(com.dallevex.nimo.R.id.scroll_view, 2);
        sViewsWithIds.put(com.dallevex.nimo.R.id.iv_icon, 3);
        sViewsWithIds.put(com.dallevex.nimo.R.id.tv_name, 4);
        sViewsWithIds.put(com.dallevex.nimo.R.id.tv_tip_desc, 5);
        sViewsWithIds.put(com.dallevex.nimo.R.id.btn_get, 6);
        sViewsWithIds.put(com.dallevex.nimo.R.id.iv_close, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogMixiPushRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root plus indices 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogMixiPushRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange handling no fields. The slots are passed
        // in superclass parameter order, not id order; for example, slot 6 (btn_get) comes first
        // as the Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit this binding uses. Any nonzero value makes hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x1l;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id returns true and nothing is stored.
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
            // No views are bound from data, so a pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
