/*
 * Implements ViewBinding holding one FrameLayout root. The private constructor sets it once, and
 * getRoot returns that same non-null reference.
 */
package com.dallevex.nimo.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutUserInfoTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private LayoutUserInfoTopBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

}
