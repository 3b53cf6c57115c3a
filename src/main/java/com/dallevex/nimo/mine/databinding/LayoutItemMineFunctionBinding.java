package com.dallevex.nimo.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the mine tab's function group views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class LayoutItemMineFunctionBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView titleView;

  protected LayoutItemMineFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
