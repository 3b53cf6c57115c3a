/*
 * ViewBinding whose getRoot returns its stored rootView as a FrameLayout, narrowing the
 * interface's View return type.
 */
package com.dallevex.nimo.gift.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LivingRoomOneDiamondIconBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
