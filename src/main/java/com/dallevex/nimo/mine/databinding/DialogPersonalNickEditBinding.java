/*
 * Declares the view references of a nickname-editing dialog on top of ViewDataBinding: two
 * buttons, the root ConstraintLayout, an EditText, a frame around it, a clear image, a button row
 * and a title text. The constructor forwards the binding component, root and observed-field count
 * to ViewDataBinding, then assigns each view to a public final field, where callers read them
 * directly.
 */
package com.dallevex.nimo.mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPersonalNickEditBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText nickEdit;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout nickContainer;

  @NonNull
  public final TextView titleText;

  /**
   * The implementation passes its casted slots in this exact order; the parameter list and that
   * call must change together or views land in the wrong fields.
   */
  protected DialogPersonalNickEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button firstButton, Button secondButton,
      ConstraintLayout rootLayout, EditText nickEdit, FrameLayout avatarFrame,
      ImageView closeImage, LinearLayout nickContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.rootLayout = rootLayout;
    this.nickEdit = nickEdit;
    this.avatarFrame = avatarFrame;
    this.closeImage = closeImage;
    this.nickContainer = nickContainer;
    this.titleText = titleText;
  }
}
