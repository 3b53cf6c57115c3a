package com.dallevex.nimo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the add-to-desktop dialog's views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class DialogFragmentAddScreenShortcutBinding extends ViewDataBinding {
  public final ConstraintLayout clRoot;

  public final ImageView ivIcon;

  public final LinearLayout llTips;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvTip1;

  public final TextView tvTip2;

  public final TextView tvName;

  public final TextView tvTips;

  public final TextView btnCancel;

  public final TextView btnConfirm;

  public final TextView tvGuide;

  public final TextView tvContent;

  protected DialogFragmentAddScreenShortcutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivIcon, LinearLayout llTips,
      TextView tvCancel, TextView tvConfirm, TextView tvTip1, TextView tvTip2, TextView tvName,
      TextView tvTips, TextView btnCancel, TextView btnConfirm, TextView tvGuide, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.llTips = llTips;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvGuide = tvGuide;
    this.tvContent = tvContent;
  }
}
