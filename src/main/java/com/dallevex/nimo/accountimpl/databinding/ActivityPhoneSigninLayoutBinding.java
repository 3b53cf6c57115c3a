/*
 * Implements ViewBinding with getRoot returning the private ConstraintLayout rootView field, the
 * single method the interface requires.
 */
package com.dallevex.nimo.accountimpl.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPhoneSigninLayoutBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
