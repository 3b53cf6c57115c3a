/*
 * Carries a RelativeLayout root for ViewBinding, assigned once in the private constructor; getRoot
 * returns it typed as RelativeLayout instead of plain View, so callers need no cast.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityFamilyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
