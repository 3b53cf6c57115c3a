/*
 * Concrete binding for the login-protection layout: it maps view ids to slots of a bindings array,
 * casts each slot into the parent's fields, and tracks a dirty flag. No variables are bound, so
 * executeBindings only clears the flag that invalidateAll sets.
 */
package com.dallevex.nimo.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.component.commons.ui.databinding.CommonToolbarBinding;

public class ActivityLoginProtectionBindingImpl extends ActivityLoginProtectionBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray views;

  static {
    includes = null;
    // view id -> index in the bindings array
    views = new SparseIntArray();
    views.put(com.dallevex.nimo.mine.R.id.toolbar, 1);
    views.put(com.dallevex.nimo.mine.R.id.ll_content, 2);
    views.put(com.dallevex.nimo.mine.R.id.tv_desc, 3);
    views.put(com.dallevex.nimo.mine.R.id.item_protection_switch, 4);
  }

  private final LinearLayout containerLayout2;

  /**
   * Starts at -1 so every bit reads dirty; invalidateAll narrows it to 1 and executeBindings
   * resets it to 0.
   */
  private long dirtyFlags = -1;

  public ActivityLoginProtectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
    mapBindings(bindingComponent, root, 5, includes, views));
  }

  private ActivityLoginProtectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Observed-field count 0 means nothing is watched for changes. Slots go in parameter order: 4
    // (item_protection_switch) to itemCell, 2 (ll_content) to containerLayout, 1 to toolbar, 3
    // (tv_desc) to titleText.
    super(bindingComponent, root, 0
        , (ItemCellView) bindings[4]
        , (LinearLayout) bindings[2]
        , (bindings[1] != null) ? CommonToolbarBinding.bind((View) bindings[1]) : null
        , (TextView) bindings[3]
        );
    this.containerLayout2 = (LinearLayout) bindings[0];
    this.containerLayout2.setTag(null);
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
        // Nothing to evaluate, so clearing the flags is all it takes for hasPendingBindings to
        // return false afterwards.
        this.dirtyFlags = 0;
    }
  }
}
