/*
 * Wraps a LinearLayout as the binding's root; the final field comes from the private constructor,
 * and getRoot hands back that exact view on each call.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AnchorItemOperativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AnchorItemOperativeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
