/*
 * Gives ViewBinding callers the FrameLayout stored in rootView, returned unchanged from getRoot as
 * the top view.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BlockListToolbarBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
