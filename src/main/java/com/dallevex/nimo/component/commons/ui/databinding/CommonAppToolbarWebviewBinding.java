/*
 * Holds a ConstraintLayout root for a view binding and returns that same instance from getRoot.
 */
package com.dallevex.nimo.component.commons.ui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonAppToolbarWebviewBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
