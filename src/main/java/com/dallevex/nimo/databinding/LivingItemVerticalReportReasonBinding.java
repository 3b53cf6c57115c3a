/*
 * Implements ViewBinding for a layout rooted at a LinearLayout. The private constructor assigns
 * the final field, and getRoot returns it, marked non-null.
 */
package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingItemVerticalReportReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private LivingItemVerticalReportReasonBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

}
