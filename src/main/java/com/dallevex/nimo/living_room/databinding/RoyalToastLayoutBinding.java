/*
 * Returns the FrameLayout stored in rootView from getRoot, giving callers this binding's root
 * view.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class RoyalToastLayoutBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
