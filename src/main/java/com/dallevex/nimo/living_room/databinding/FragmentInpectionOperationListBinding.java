/*
 * Implements ViewBinding with a single ConstraintLayout root field, returned unchanged from the
 * covariantly typed getRoot.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentInpectionOperationListBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
