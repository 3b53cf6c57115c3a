/*
 * Declares typed view references for a login-protection layout on top of ViewDataBinding. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding,
 * then copies each view into a public final field.
 */
package com.dallevex.nimo.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.component.commons.ui.databinding.CommonToolbarBinding;

public abstract class ActivityLoginProtectionBinding extends ViewDataBinding {
  @NonNull
  public final ItemCellView itemCell;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Null when the toolbar slot was empty at mapping time; otherwise a nested binding built from
   * that view.
   */
  @Nullable
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView titleText;

  protected ActivityLoginProtectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemCellView itemCell, LinearLayout containerLayout,
      CommonToolbarBinding toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCell = itemCell;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
