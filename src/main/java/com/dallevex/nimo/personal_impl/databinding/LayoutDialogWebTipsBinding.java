/*
 * Holds a Button, a ConstraintLayout content area and a TextView of a dialog layout as public
 * final fields. The protected constructor sets them once, after ViewDataBinding has received the
 * binding component, root and local field count.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDialogWebTipsBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tipsText;

  protected LayoutDialogWebTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout contentLayout, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.tipsText = tipsText;
  }
}
