package com.dallevex.nimo.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the mine tab's new-user sign-in card views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class LayoutItemMineNewUserSignInBinding extends ViewDataBinding {
  public final ConstraintLayout clRoot;

  public final ImageView ivBroadcast;

  public final TextView marqueeTextView;

  public final RecyclerView recyclerView;

  public final TextView titleTextView;

  protected LayoutItemMineNewUserSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivBroadcast, TextView marqueeTextView, RecyclerView recyclerView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivBroadcast = ivBroadcast;
    this.marqueeTextView = marqueeTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }
}
