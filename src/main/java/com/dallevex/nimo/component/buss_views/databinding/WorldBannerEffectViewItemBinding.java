/*
 * Exposes a FrameLayout as the root view of this view binding, handed back unchanged by getRoot.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WorldBannerEffectViewItemBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
