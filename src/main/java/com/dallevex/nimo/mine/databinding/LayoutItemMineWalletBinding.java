package com.dallevex.nimo.mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the mine tab's wallet rows as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class LayoutItemMineWalletBinding extends ViewDataBinding {
  public final ViewMineItemWalletBinding firstItem;

  public final ViewMineItemWalletBinding secondItem;

  protected LayoutItemMineWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMineItemWalletBinding firstItem, ViewMineItemWalletBinding secondItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }
}
