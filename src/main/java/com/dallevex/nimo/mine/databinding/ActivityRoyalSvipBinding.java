/*
 * Keeps a ConstraintLayout as the ViewBinding root; the private constructor stores it in a final
 * field, and getRoot returns that same ConstraintLayout, typed narrower than View, on each call.
 */
package com.dallevex.nimo.mine.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityRoyalSvipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityRoyalSvipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
