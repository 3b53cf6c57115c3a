/*
 * Implements the layout's binding with no variables or expressions. A static table assigns each of
 * eight view IDs a slot, mapBindings fills a nine-element array from the root, and the private
 * constructor hands slots 1 to 8 to the base class and keeps slot 0 as the root ConstraintLayout.
 * A dirty-flag word guarded by the instance lock records whether a rebind is pending.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LivingAudioPageInfoLayoutBindingImpl extends LivingAudioPageInfoLayoutBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    /**
     * Slot numbers index the array that mapBindings returns; slot 0 belongs to the root, so the
     * IDs use 1 to 8 and the array size passed below is 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallevex.nimo.R.id.iv_bg, 1);
        sViewsWithIds.put(com.dallevex.nimo.R.id.audio_page_head_view, 2);
        sViewsWithIds.put(com.dallevex.nimo.R.id.audio_page_level_view, 3);
        sViewsWithIds.put(com.dallevex.nimo.R.id.audio_page_bonus_view, 4);
        sViewsWithIds.put(com.dallevex.nimo.R.id.view_div, 5);
        sViewsWithIds.put(com.dallevex.nimo.R.id.announcement_view, 6);
        sViewsWithIds.put(com.dallevex.nimo.R.id.layout_member_list, 7);
        sViewsWithIds.put(com.dallevex.nimo.R.id.audio_setting_layout, 8);
    }
    
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    
    /**
     * Any non-zero value means bindings are pending; it starts with every bit set, and
     * invalidateAll resets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LivingAudioPageInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with R.id.announcement_view is stored at bindings[6], and the private
        // constructor passes bindings[6] as announcementView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    private LivingAudioPageInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoAnnouncementView) bindings[6]
            , (com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoBonusView) bindings[4]
            , (com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoHeadView) bindings[2]
            , (com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoLevelView) bindings[3]
            , (com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageBottomSettingLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoMemberListLayout) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links this binding to root after the root layout's own tag is cleared.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so a field change never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the work, since no expressions write into the views;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
