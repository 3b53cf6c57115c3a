/*
 * Keeps one LinearLayout as this binding's root; the final field is assigned in the private
 * constructor and returned unchanged by every getRoot call.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAnchorCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAnchorCenterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
