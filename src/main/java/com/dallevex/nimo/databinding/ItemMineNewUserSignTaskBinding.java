package com.dallevex.nimo.databinding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a new-user sign-in day card's views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class ItemMineNewUserSignTaskBinding extends ViewDataBinding {
  public final ConstraintLayout clItem;

  public final FrameLayout flFlipper;

  public final FrameLayout flImages;

  public final AdapterViewFlipper flipper;

  public final ImageView ivReceive;

  public final LinearLayout llRoot;

  public final TextView tvCheck;

  public final TextView tvDay;

  public final ImageView tvIcon1;

  public final ImageView tvIcon2;

  protected ItemMineNewUserSignTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, FrameLayout flFlipper, FrameLayout flImages, AdapterViewFlipper flipper, ImageView ivReceive, LinearLayout llRoot, TextView tvCheck, TextView tvDay, ImageView tvIcon1, ImageView tvIcon2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.flFlipper = flFlipper;
    this.flImages = flImages;
    this.flipper = flipper;
    this.ivReceive = ivReceive;
    this.llRoot = llRoot;
    this.tvCheck = tvCheck;
    this.tvDay = tvDay;
    this.tvIcon1 = tvIcon1;
    this.tvIcon2 = tvIcon2;
  }
}
