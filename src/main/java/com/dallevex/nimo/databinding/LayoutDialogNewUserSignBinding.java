package com.dallevex.nimo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the new-user sign-in dialog's views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class LayoutDialogNewUserSignBinding extends ViewDataBinding {
  public final ImageView closeIcon;

  public final TextView confirmButton;

  public final TextView descText;

  public final FrameLayout flDialog;

  public final ImageView ivHeader;

  public final FrameLayout listContainer;

  public final LinearLayout llTaskBoard;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  protected LayoutDialogNewUserSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TextView confirmButton, TextView descText, FrameLayout flDialog, ImageView ivHeader, FrameLayout listContainer, LinearLayout llTaskBoard, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.descText = descText;
    this.flDialog = flDialog;
    this.ivHeader = ivHeader;
    this.listContainer = listContainer;
    this.llTaskBoard = llTaskBoard;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
