/*
 * Declares the typed view references of a two-button dialog layout on top of ViewDataBinding: two
 * buttons, their outer frame, a row layout and two texts. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view in a public
 * final field.
 */
package com.dallevex.nimo.mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMineBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Parameter order is fixed: the implementation class passes its casted binding slots in exactly
   * this sequence, so reordering parameters here would put views in the wrong fields.
   */
  protected DialogMineBindPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button firstButton, Button secondButton, FrameLayout buttonContainer,
      LinearLayout phoneLayout, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.buttonContainer = buttonContainer;
    this.phoneLayout = phoneLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
