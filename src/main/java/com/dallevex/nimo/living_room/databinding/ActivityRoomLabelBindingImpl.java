/*
 * Concrete binding that finds the layout's views once, hands them to the abstract parent, and
 * tracks a pending rebind in a dirty-flag word; with no variables or observed fields, each bind
 * pass just clears that flag.
 */
package com.dallevex.nimo.living_room.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.component.commons.ui.databinding.CommonToolbarBinding;

public class ActivityRoomLabelBindingImpl extends ActivityRoomLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered, so the toolbar is bound by hand in the private
        // constructor.
        sIncludes = null;
        // view ids mapped to their binding indices
        sViewsWithIds = new SparseIntArray();
        // Index 0 belongs to the root, so ids start at 1; each index must match the bindings slot
        // the constructor reads, e.g. btn_confirm at 7 becomes button.
        sViewsWithIds.put(com.dallevex.nimo.R.id.toolbar, 1);
        sViewsWithIds.put(com.dallevex.nimo.R.id.ll_content, 2);
        sViewsWithIds.put(com.dallevex.nimo.R.id.tv_room_category, 3);
        sViewsWithIds.put(com.dallevex.nimo.R.id.rv_room_category, 4);
        sViewsWithIds.put(com.dallevex.nimo.R.id.tv_room_label, 5);
        sViewsWithIds.put(com.dallevex.nimo.R.id.rv_room_label, 6);
        sViewsWithIds.put(com.dallevex.nimo.R.id.btn_confirm, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRoomLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRoomLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the toolbar's root view, wrapped with CommonToolbarBinding.bind; an absent
        // view gives null rather than a bind on null.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[6]
            , (bindings[1] != null) ? CommonToolbarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock invalidateAll uses; no view values are set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
