/*
 * ViewBinding exposing a ConstraintLayout root through getRoot and binding no child views.
 */
package com.dallevex.nimo.live_view.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LivingScrollItemViewBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
