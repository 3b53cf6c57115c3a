/*
 * Implements ViewBinding around one root field, returned from getRoot typed as
 * NiMoAutoAdjustFrameLayout so no cast is needed.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;

public final class FragmentIncentiveGiftbagBinding implements ViewBinding {
  private NiMoAutoAdjustFrameLayout rootView;

  @Override
  public NiMoAutoAdjustFrameLayout getRoot() {
    return rootView;
  }
}
