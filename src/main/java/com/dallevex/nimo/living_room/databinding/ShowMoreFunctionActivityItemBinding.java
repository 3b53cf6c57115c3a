/*
 * Implements ViewBinding for a ConstraintLayout-rooted layout, returning the private rootView
 * field from getRoot each time unchanged.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ShowMoreFunctionActivityItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
