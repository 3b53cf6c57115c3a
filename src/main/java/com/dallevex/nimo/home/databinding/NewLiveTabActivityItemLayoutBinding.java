/*
 * Exposes a ConstraintLayout as the root view through the ViewBinding getRoot contract.
 */
package com.dallevex.nimo.home.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NewLiveTabActivityItemLayoutBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
