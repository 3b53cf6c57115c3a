/*
 * Implements ViewBinding with a NiMoAutoAdjustFrameLayout root. The private constructor keeps it
 * in a final field, and getRoot returns that same instance, typed as the custom layout.
 */
package com.dallevex.nimo.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;

public final class LivingRoomWebviewTopArrowBinding implements ViewBinding {
  @NonNull
  private final NiMoAutoAdjustFrameLayout root;

  private LivingRoomWebviewTopArrowBinding(@NonNull NiMoAutoAdjustFrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public NiMoAutoAdjustFrameLayout getRoot() {
    return root;
  }

}
