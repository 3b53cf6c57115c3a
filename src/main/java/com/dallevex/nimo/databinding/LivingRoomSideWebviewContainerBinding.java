/*
 * Implements ViewBinding around one FrameLayout root. The private constructor stores it, and
 * getRoot returns the stored reference without change.
 */
package com.dallevex.nimo.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingRoomSideWebviewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private LivingRoomSideWebviewContainerBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

}
