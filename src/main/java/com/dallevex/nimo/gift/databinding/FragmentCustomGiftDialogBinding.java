/*
 * Abstract data-binding base that stores the backpackRv RecyclerView and the root ConstraintLayout
 * in public final fields.
 */
package com.dallevex.nimo.gift.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCustomGiftDialogBinding extends ViewDataBinding {
  public final RecyclerView backpackRv;

  public final ConstraintLayout container;

  /**
   * Sets both views once; FragmentCustomGiftDialogBindingImpl supplies them from its mapped view
   * array.
   */
  protected FragmentCustomGiftDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView backpackRv, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backpackRv = backpackRv;
    this.container = container;
  }
}
