/*
 * Minimal ViewBinding whose getRoot() returns a ConstraintLayout root field, using a covariant
 * return so no cast is needed.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCustomGiftActiveSuccessBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
