/*
 * Holds one LinearLayout in rootView and returns it from getRoot, fulfilling ViewBinding without
 * exposing any child views.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * VIP升级动画View
 */

public final class GiftEffectVipUpgradeBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
