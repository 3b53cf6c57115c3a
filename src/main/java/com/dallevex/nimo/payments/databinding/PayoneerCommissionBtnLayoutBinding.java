/*
 * A view binding whose getRoot returns the ConstraintLayout stored in rootLayout as the layout's
 * root view.
 */
package com.dallevex.nimo.payments.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PayoneerCommissionBtnLayoutBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
