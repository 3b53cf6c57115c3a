/*
 * View binding for a layout with a ConstraintLayout root; it keeps only that root view and returns
 * it from getRoot.
 */
package com.dallevex.nimo.component.rank.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LivingShowRankListLayoutBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
