/*
 * Holds a ConstraintLayout as the ViewBinding root; the private constructor assigns the final
 * field once, and getRoot returns it with the ConstraintLayout type, not View.
 */
package com.dallevex.nimo.mine.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
