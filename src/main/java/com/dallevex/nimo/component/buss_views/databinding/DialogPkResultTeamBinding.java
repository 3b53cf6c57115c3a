/*
 * View binding that hands back the ConstraintLayout stored in rootView when getRoot is called.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPkResultTeamBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
