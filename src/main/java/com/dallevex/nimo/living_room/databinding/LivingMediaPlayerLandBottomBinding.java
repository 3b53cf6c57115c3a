/*
 * Implements ViewBinding for a layout whose root is a FrameLayout; getRoot returns it without any
 * cast.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingMediaPlayerLandBottomBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
