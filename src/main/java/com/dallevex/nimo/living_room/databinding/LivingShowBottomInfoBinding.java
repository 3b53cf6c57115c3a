/*
 * Holds a FrameLayout in a private field and exposes it as the root of this binding through
 * getRoot.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingShowBottomInfoBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
