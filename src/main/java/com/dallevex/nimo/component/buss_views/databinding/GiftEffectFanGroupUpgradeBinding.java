/*
 * View binding whose getRoot returns the LinearLayout stored in rootView, typed as LinearLayout.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class GiftEffectFanGroupUpgradeBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
