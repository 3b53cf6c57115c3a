/*
 * Concrete binding for the two-button dialog: a static table maps five view ids to slots 1 to 5,
 * mapBindings fills a six-slot array with slot 0 for the root frame, and the constructor casts
 * each slot into the parent's fields. No variables are bound, so executeBindings only clears the
 * dirty flag.
 */
package com.dallevex.nimo.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogMineBindPhoneBindingImpl extends DialogMineBindPhoneBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray views;

  static {
    includes = null;
    // view id -> index in the bindings array
    views = new SparseIntArray();
    views.put(com.dallevex.nimo.mine.R.id.tv_tips, 1);
    views.put(com.dallevex.nimo.mine.R.id.tv_msg, 2);
    views.put(com.dallevex.nimo.mine.R.id.ll_button, 3);
    views.put(com.dallevex.nimo.mine.R.id.btn_cancel, 4);
    views.put(com.dallevex.nimo.mine.R.id.btn_confirm, 5);
  }

  /**
   * Begins at -1 with every bit dirty; invalidateAll narrows it to 1 and executeBindings resets it
   * to 0.
   */
  private long dirtyFlags = -1;

  public DialogMineBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
    mapBindings(bindingComponent, root, 6, includes, views));
  }

  private DialogMineBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields. Slot mapping: 4 (btn_cancel) to firstButton, 5 (btn_confirm) to
    // secondButton, 0 to buttonContainer, 3 (ll_button) to phoneLayout, 2 (tv_msg) to titleText, 1
    // (tv_tips) to messageText.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (Button) bindings[5]
        , (FrameLayout) bindings[0]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.buttonContainer.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so one executeBindings pass runs after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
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
        // Nothing to evaluate; clearing the flags makes hasPendingBindings report false until the
        // next invalidateAll.
        this.dirtyFlags = 0;
    }
  }
}
