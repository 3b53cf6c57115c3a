/*
 * Exposes a HomeDailyTaskLayout widget as the root view through the ViewBinding getRoot contract,
 * typed as that widget.
 */
package com.dallevex.nimo.home.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.home.ui.widget.HomeDailyTaskLayout;

public final class LayoutHomeDailyTaskViewBinding implements ViewBinding {
  private HomeDailyTaskLayout rootView;

  @Override
  public HomeDailyTaskLayout getRoot() {
    return rootView;
  }
}
