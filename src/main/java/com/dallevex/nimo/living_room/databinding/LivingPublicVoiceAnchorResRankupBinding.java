/*
 * A ViewBinding whose single method, getRoot, returns the FrameLayout in rootView; it declares no
 * child view fields or factory methods.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingPublicVoiceAnchorResRankupBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
