/*
 * Wraps a LinearLayout as the binding's root; the private constructor sets the final field once,
 * and getRoot returns it unchanged on every call.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRecruitCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRecruitCenterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
