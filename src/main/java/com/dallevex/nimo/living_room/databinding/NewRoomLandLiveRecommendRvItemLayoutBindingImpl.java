/*
 * Finds the item layout's views, hands them to the abstract base and tracks whether a binding pass
 * is pending. The public constructor has mapBindings fill a 17-slot array, and the private
 * constructor casts each slot into the base constructor, then tags the root and calls
 * invalidateAll. All rebind state is the single long mDirtyFlags, accessed under the instance
 * lock: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewRoomLandLiveRecommendRvItemLayoutBindingImpl extends NewRoomLandLiveRecommendRvItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array slot the view with that id lands in; slot 0 is kept for the
        // root, which has no entry here.
        sViewsWithIds.put(com.dallevex.nimo.R.id.fl_cover, 1);
        sViewsWithIds.put(com.dallevex.nimo.R.id.default_cover, 2);
        sViewsWithIds.put(com.dallevex.nimo.R.id.cover, 3);
        sViewsWithIds.put(com.dallevex.nimo.R.id.mask, 4);
        sViewsWithIds.put(com.dallevex.nimo.R.id.view_fg, 5);
        sViewsWithIds.put(com.dallevex.nimo.R.id.anim_living, 6);
        sViewsWithIds.put(com.dallevex.nimo.R.id.viewer_count_icon, 7);
        sViewsWithIds.put(com.dallevex.nimo.R.id.viewer_count, 8);
        sViewsWithIds.put(com.dallevex.nimo.R.id.tv_ai_tag, 9);
        sViewsWithIds.put(com.dallevex.nimo.R.id.etl_event_tag, 10);
        sViewsWithIds.put(com.dallevex.nimo.R.id.pk_tag, 11);
        sViewsWithIds.put(com.dallevex.nimo.R.id.room_name, 12);
        sViewsWithIds.put(com.dallevex.nimo.R.id.avatar_view, 13);
        sViewsWithIds.put(com.dallevex.nimo.R.id.anchor_name_text, 14);
        sViewsWithIds.put(com.dallevex.nimo.R.id.tab_layout, 15);
        sViewsWithIds.put(com.dallevex.nimo.R.id.tag_name_ab, 16);
    }

    /**
     * All bits start set, so a pending binding is reported even before invalidateAll narrows the
     * value to one bit.
     */
    private long mDirtyFlags = -1;

    public NewRoomLandLiveRecommendRvItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers the root slot plus the 16 indices mapped above, and must grow with any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NewRoomLandLiveRecommendRvItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // returns false. Slots are cast by position: bindings[14], the view with id
        // anchor_name_text, becomes nameText, and bindings[0], the root, becomes containerLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (com.dallevex.nimo.commons.views.widget.NiMoAnimationView) bindings[6]
            , (com.dallevex.nimo.common.widget.AvatarView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.dallevex.nimo.common.widget.tagview.NewEventTagLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.dallevex.nimo.common.widget.tagview.PkTagLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.dallevex.nimo.common.widget.tagview.NewAITagLayout) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.containerLayout.setTag(null);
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variables: any id and value are ignored and true is returned.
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
            // Clearing the flag is the whole pass, since nothing is bound, and afterwards
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
