/*
 * Exposes the recharge confirm dialog layout through ViewBinding; getRoot returns the
 * ConstraintLayout held in the private rootView field as stored.
 */
package com.dallevex.nimo.payments.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogRechareConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;


  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
