/*
 * Binds a voice-rank list item layout that has no binding variables. The constructor maps the
 * inflated root and its child views into a bindings array using a table of view IDs, passes them
 * to the superclass, and marks everything dirty. A rebind pass has nothing to apply, so it only
 * clears the dirty flags. setVariable reports success for any ID, and onFieldChange ignores every
 * change.
 */
package com.dallevex.nimo.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewItemVoiceRankBindingImpl extends ViewItemVoiceRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(huya.com.libcommon.R.id.iv_color_wave_voice_rank, 1);
        sViewsWithIds.put(huya.com.libcommon.R.id.tv_msg_voice_rank, 2);
        sViewsWithIds.put(huya.com.libcommon.R.id.info_container, 3);
        sViewsWithIds.put(huya.com.libcommon.R.id.fl_avarter_container, 4);
        sViewsWithIds.put(huya.com.libcommon.R.id.tv_des_voice_rank, 5);
        sViewsWithIds.put(huya.com.libcommon.R.id.tv_num_voice_rank, 6);
        sViewsWithIds.put(huya.com.libcommon.R.id.view_padding, 7);
        sViewsWithIds.put(huya.com.libcommon.R.id.iv_room_num_voice_rank, 8);
        sViewsWithIds.put(huya.com.libcommon.R.id.iv_number_voice_rank, 9);
    }

    /**
     * Bit field of pending work. The starting value -1 has every bit set; after that,
     * invalidateAll only ever sets 0x1.
     */
    private long mDirtyFlags = -1L;
    public ViewItemVoiceRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewItemVoiceRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the order the superclass constructor expects, not in slot order.
        // Slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tag on the root container, tags the root so the binding can be found from it,
        // and then schedules a first pass.
        this.rankContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object lock because executeBindings clears it under the
        // same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the starting -1.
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
        // Nothing is bound here. The pass only resets the flags, so hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
