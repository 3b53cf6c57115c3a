/*
 * Wraps a RelativeLayout root for ViewBinding; the private constructor assigns it once and getRoot
 * returns that same instance, typed as RelativeLayout.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFamilyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemFamilyListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
