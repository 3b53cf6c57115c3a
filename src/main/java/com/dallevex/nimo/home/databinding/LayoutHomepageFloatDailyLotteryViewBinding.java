/*
 * Exposes a HomeDailyLotteryFloatView widget as the root view through the ViewBinding getRoot
 * contract, typed as that widget.
 */
package com.dallevex.nimo.home.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.home.ui.widget.HomeDailyLotteryFloatView;

public final class LayoutHomepageFloatDailyLotteryViewBinding implements ViewBinding {
  private HomeDailyLotteryFloatView rootView;

  @Override
  public HomeDailyLotteryFloatView getRoot() {
    return rootView;
  }
}
