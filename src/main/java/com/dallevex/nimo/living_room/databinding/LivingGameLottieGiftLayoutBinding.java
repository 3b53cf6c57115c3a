/*
 * Implements ViewBinding for a layout whose root is a NiMoAnimationView. getRoot returns it with
 * that type, so callers can use it without a cast.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

public final class LivingGameLottieGiftLayoutBinding implements ViewBinding {
  @NonNull
  private NiMoAnimationView rootView;

  @NonNull
  @Override
  public NiMoAnimationView getRoot() {
    return rootView;
  }
}
