/*
 * Minimal ViewBinding whose getRoot() returns a private FrameLayout field, typed so callers need
 * no cast.
 */
package com.dallevex.nimo.gift.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentCustomGiftActiveLandBinding implements ViewBinding {
  private FrameLayout root;

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
