/*
 * Implements ViewBinding whose root is a lone Button. The private constructor stores it, and
 * getRoot returns that same Button.
 */
package com.dallevex.nimo.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingAlertButtonBinding implements ViewBinding {
  @NonNull
  private final Button root;

  private LivingAlertButtonBinding(@NonNull Button rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return root;
  }

}
