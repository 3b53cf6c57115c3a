/*
 * Minimal ViewBinding for a common video card item: getRoot returns the ConstraintLayout stored in
 * rootView, and no child views or factories are offered.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoCardCommonItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
