/*
 * Binds the card video fragment layout. A static table maps three view ids to slots in the array
 * that mapBindings fills, and the private constructor casts those slots into the parent's fields.
 * One dirty flag is set by invalidateAll and cleared by executeBindings, and the layout has no
 * variables to bind.
 */
package com.dallevex.nimo.component.commons.vodplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.component.commons.vodplayer.R;
import com.dallevex.nimo.player.page.CardVideoPage;

public class FragmentLayoutCardVideoBindingImpl extends FragmentLayoutCardVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot index in the bindings array; slot 0 belongs to the root, so the
        // ids start at 1.
        sViewsWithIds.put(R.id.card_video_page, 1);
        sViewsWithIds.put(R.id.fl_cover, 2);
        sViewsWithIds.put(R.id.iv_watermark, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLayoutCardVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLayoutCardVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardVideoPage) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Slot 0 is the root FrameLayout; it is kept privately because the parent has no field for
        // it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // Reports true for any variable id without storing the value.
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
