/*
 * Concrete binding for a second dialog layout; it finds its views once when constructed and passes
 * them to its superclass constructor. It declares no variables or observed fields. Its only
 * binding state is a dirty flag, set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, each inside a synchronized block.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogMixiPushRewardSendBindingImpl extends DialogMixiPushRewardSendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices for mapBindings. Slot 0 is reserved for the root, so the eight ids use
        // slots 1 to 8; for example, iv_close goes to slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallevex.nimo.R.id.cl_root, 1);
        sViewsWithIds.put(com.dallevex.nimo.R.id.fl_icon, 2);
        sViewsWithIds.put(com.dallevex.nimo.R.id.iv_icon, 3);
        sViewsWithIds.put(com.dallevex.nimo.R.id.tv_flag, 4);
        sViewsWithIds.put(com.dallevex.nimo.R.id.tv_name, 5);
        sViewsWithIds.put(com.dallevex.nimo.R.id.tv_tip_desc, 6);
        sViewsWithIds.put(com.dallevex.nimo.R.id.btn_get, 7);
        sViewsWithIds.put(com.dallevex.nimo.R.id.iv_close, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogMixiPushRewardSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogMixiPushRewardSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 7 (btn_get) comes
        // first as the Button, then slots 1, 2, 3 and 8, then the three TextViews from slots 4 to
        // 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root view, cast to FrameLayout; the ConstraintLayout in slot 1 is a
        // descendant of it, not the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so a first rebind is requested as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
            // Clearing the flag to 0 is the whole pass; no view values are set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
