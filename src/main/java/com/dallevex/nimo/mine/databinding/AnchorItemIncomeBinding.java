/*
 * Stores the LinearLayout root of this binding, set once by the private constructor; getRoot
 * returns the same instance each time, with no cast needed.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AnchorItemIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AnchorItemIncomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
