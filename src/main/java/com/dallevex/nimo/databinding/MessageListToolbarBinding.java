/*
 * Implements ViewBinding for one FrameLayout root. The private constructor sets the final field,
 * and getRoot returns that exact non-null instance.
 */
package com.dallevex.nimo.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageListToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private MessageListToolbarBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

}
