/*
 * Exposes a FrameLayout as the root view through the ViewBinding getRoot contract.
 */
package com.dallevex.nimo.home.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class NewLiveTabEmptyItemLayoutBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
