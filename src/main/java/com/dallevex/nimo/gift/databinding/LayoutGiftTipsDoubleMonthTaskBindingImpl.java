/*
 * Concrete binding for the double-month-task tips layout. It maps four views once, passes them to
 * the base constructor and tracks one dirty bit. With no variables or observed fields, setVariable
 * ignores its input and executeBindings only clears the flags.
 */
package com.dallevex.nimo.gift.databinding;

import com.dallevex.nimo.gift.R;
import android.view.View;


public class LayoutGiftTipsDoubleMonthTaskBindingImpl extends LayoutGiftTipsDoubleMonthTaskBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.mtv_tips, 2);
        // The root takes slot 0 and the three ids take slots 1 to 3, so mapBindings below sizes
        // the array at 4.
        sViewsWithIds.put(R.id.btn_activate, 3);
    }

    public LayoutGiftTipsDoubleMonthTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutGiftTipsDoubleMonthTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor order is button, icon, layout, tips, so the indexes read 3, 1, 0, 2. A
        // mismatched index would hand a view of the wrong type to a cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dallevex.nimogameassist.view.MarqueeTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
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
