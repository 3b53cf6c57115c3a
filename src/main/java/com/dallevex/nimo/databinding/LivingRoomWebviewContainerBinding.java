/*
 * Implements ViewBinding whose root is typed as NiMoAutoAdjustFrameLayout rather than a platform
 * layout. The private constructor stores it, and getRoot returns that same instance with that
 * type.
 */
package com.dallevex.nimo.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;

public final class LivingRoomWebviewContainerBinding implements ViewBinding {
  @NonNull
  private final NiMoAutoAdjustFrameLayout root;

  private LivingRoomWebviewContainerBinding(@NonNull NiMoAutoAdjustFrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public NiMoAutoAdjustFrameLayout getRoot() {
    return root;
  }

}
