/*
 * Data binding for a popup layout with seven id-tagged views, a CardView, a LinearLayout and five
 * TextViews, under a FrameLayout root. The public constructor has mapBindings fill an array
 * indexed by the slot numbers in sViewsWithIds. It then delegates to the private constructor,
 * which gives slots 1 to 7 to the superclass and keeps slot 0 as the root. Binding has no
 * variables or observed fields, so executeBindings only clears the dirty flag.
 */
package com.dallevex.nimo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.R;

public class LayoutWebViewTitleMenuPopupBindingImpl extends LayoutWebViewTitleMenuPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_root_layout, 1);
        sViewsWithIds.put(R.id.layout_root, 2);
        sViewsWithIds.put(R.id.tv_report, 3);
        sViewsWithIds.put(R.id.tv_refresh, 4);
        sViewsWithIds.put(R.id.tv_copy, 5);
        sViewsWithIds.put(R.id.tv_share, 6);
        sViewsWithIds.put(R.id.tv_add_screenshot, 7);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;

    public LayoutWebViewTitleMenuPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slot 0 for the root FrameLayout plus slots 1 to 7 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutWebViewTitleMenuPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in as 1, 2, 4, 5, 3, 6, 7: tv_refresh and tv_copy precede tv_report. Each
        // position must match the superclass constructor's parameter order, not the slot
        // numbering.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root frame's tag before setRootTag records this binding on the root view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // the first executeBindings zeroes it.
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
