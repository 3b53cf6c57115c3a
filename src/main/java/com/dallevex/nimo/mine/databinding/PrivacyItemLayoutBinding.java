/*
 * Meets ViewBinding by having getRoot return rootView as a ConstraintLayout, so callers get that
 * type without casting.
 */
package com.dallevex.nimo.mine.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PrivacyItemLayoutBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
