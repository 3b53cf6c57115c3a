/*
 * Wraps a LinearLayout root for ViewBinding; the field is final and set only in the private
 * constructor, so getRoot always yields the view given at construction.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCustomerSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCustomerSystemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
