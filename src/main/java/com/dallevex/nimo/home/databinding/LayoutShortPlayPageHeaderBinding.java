/*
 * Exposes a LinearLayout as the root view through the ViewBinding getRoot contract.
 */
package com.dallevex.nimo.home.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutShortPlayPageHeaderBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
