/*
 * Implements ViewBinding around a single LinearLayout root that getRoot hands back unchanged.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentLotteryMainLandBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
