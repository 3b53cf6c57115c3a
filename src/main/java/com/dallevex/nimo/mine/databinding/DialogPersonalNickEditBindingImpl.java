/*
 * Concrete binding for the nickname dialog: a static table maps seven view ids to slots 1 to 7,
 * mapBindings fills an eight-slot array with slot 0 for the root ConstraintLayout, and the
 * constructor casts each slot into the parent's fields. No variables or observed fields exist, so
 * executeBindings does nothing but clear the dirty flag.
 */
package com.dallevex.nimo.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogPersonalNickEditBindingImpl extends DialogPersonalNickEditBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray views;

  static {
    includes = null;
    // view id -> index in the bindings array
    views = new SparseIntArray();
    views.put(com.dallevex.nimo.mine.R.id.tv_tips, 1);
    views.put(com.dallevex.nimo.mine.R.id.fl_nick_edit, 2);
    views.put(com.dallevex.nimo.mine.R.id.et_nickname, 3);
    views.put(com.dallevex.nimo.mine.R.id.iv_clear_name_image, 4);
    views.put(com.dallevex.nimo.mine.R.id.ll_button, 5);
    views.put(com.dallevex.nimo.mine.R.id.btn_cancel, 6);
    views.put(com.dallevex.nimo.mine.R.id.btn_confirm, 7);
  }

  /**
   * Starts at -1 so every bit reads dirty; invalidateAll narrows it to 1 and executeBindings
   * resets it to 0.
   */
  private long dirtyFlags = -1;

  public DialogPersonalNickEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
    mapBindings(bindingComponent, root, 8, includes, views));
  }

  private DialogPersonalNickEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot mapping: 6 (btn_cancel) to firstButton, 7 (btn_confirm) to secondButton, 0 to
    // rootLayout, 3 (et_nickname) to nickEdit, 2 (fl_nick_edit) to avatarFrame, 4
    // (iv_clear_name_image) to closeImage, 5 (ll_button) to nickContainer, 1 (tv_tips) to
    // titleText.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (Button) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (EditText) bindings[3]
        , (FrameLayout) bindings[2]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[1]
        );
    // The tag on the root is cleared before setRootTag attaches this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
        // With nothing to evaluate, resetting the flags to 0 is the whole pass.
        this.dirtyFlags = 0;
    }
  }
}
