package com.dallevex.nimo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a sign-in result task's views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class ItemSignResultTaskBinding extends ViewDataBinding {
  public final FrameLayout flBgLabel;

  public final ImageView iconView;

  public final LinearLayout llRoot;

  public final TextView secondText;

  public final TextView tvLabel;

  protected ItemSignResultTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBgLabel, ImageView iconView, LinearLayout llRoot, TextView secondText, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBgLabel = flBgLabel;
    this.iconView = iconView;
    this.llRoot = llRoot;
    this.secondText = secondText;
    this.tvLabel = tvLabel;
  }
}
