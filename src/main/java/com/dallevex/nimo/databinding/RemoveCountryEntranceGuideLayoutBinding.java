/*
 * Implements ViewBinding with a ConstraintLayout root. The private constructor stores it in a
 * final field, and getRoot returns that same instance, which is marked non-null.
 */
package com.dallevex.nimo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RemoveCountryEntranceGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private RemoveCountryEntranceGuideLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

}
