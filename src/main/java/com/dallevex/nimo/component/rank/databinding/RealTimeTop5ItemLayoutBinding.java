/*
 * View binding for a layout with a ConstraintLayout root; it keeps only that root and returns it
 * from getRoot.
 */
package com.dallevex.nimo.component.rank.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RealTimeTop5ItemLayoutBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
