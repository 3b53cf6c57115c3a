/*
 * Exposes the root FrameLayout of the common icon item layout through getRoot, as ViewBinding
 * requires.
 */
package com.dallevex.nimo.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for item_common_icon.xml
 */
public final class ItemCommonIconBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
