package com.dallevex.nimo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a sign-in result guide reward's views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class ItemSignResultGuideBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView nameText;

  protected ItemSignResultGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
  }
}
