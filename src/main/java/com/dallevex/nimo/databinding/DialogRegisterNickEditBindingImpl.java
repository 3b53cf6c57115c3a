/*
 * Binds a twelve-view dialog layout to its generated base class. mapBindings fills twelve slots
 * from the id table; slot 0 is kept here as the root FrameLayout, and slots 1 to 11 are cast into
 * the superclass fields in constructor order. invalidateAll then sets one dirty bit and asks for a
 * rebind. Because setVariable stores nothing and no field is observed, executeBindings only resets
 * the flags.
 */
package com.dallevex.nimo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogRegisterNickEditBindingImpl extends DialogRegisterNickEditBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are resource ids, some taken from R classes and some written as raw numbers. Each
        // value is the slot that the private constructor casts to a view type, so changing a value
        // here must be matched by the cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296633, 1);
        sViewsWithIds.put(com.dallevex.nimo.libpayment.R.id.tv_tips, 2);
        sViewsWithIds.put(2131300005, 3);
        sViewsWithIds.put(2131296975, 4);
        sViewsWithIds.put(2131296908, 5);
        sViewsWithIds.put(2131297398, 6);
        sViewsWithIds.put(2131297624, 7);
        sViewsWithIds.put(2131297763, 8);
        sViewsWithIds.put(com.tradplus.crosspro.R.id.btn_cancel, 9);
        sViewsWithIds.put(2131296525, 10);
        sViewsWithIds.put(com.dallevex.nimo.libpayment.R.id.iv_bg, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x1; either value
     * is nonzero, so hasPendingBindings reports true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogRegisterNickEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve is one past the highest index, 11, that the table above assigns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogRegisterNickEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variableId; the value passed in is not stored anywhere.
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
}
