/*
 * Implements ViewBinding holding a single RelativeLayout. The private constructor assigns it once,
 * and getRoot returns the stored non-null instance.
 */
package com.dallevex.nimo.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveRecordPerMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private LiveRecordPerMonthBinding(@NonNull RelativeLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

}
