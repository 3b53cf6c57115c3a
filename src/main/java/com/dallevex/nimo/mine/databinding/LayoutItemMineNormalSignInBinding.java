package com.dallevex.nimo.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the mine tab's sign-in card views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class LayoutItemMineNormalSignInBinding extends ViewDataBinding {
  public final ImageView ivArrow;

  public final ImageView ivImg1;

  public final ImageView ivImg2;

  public final ImageView ivImg3;

  public final LinearLayout llContent;

  public final LinearLayout llRoot;

  public final View viewRedPoint;

  protected LayoutItemMineNormalSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivImg1, ImageView ivImg2, ImageView ivImg3, LinearLayout llContent, LinearLayout llRoot, View viewRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.viewRedPoint = viewRedPoint;
  }
}
