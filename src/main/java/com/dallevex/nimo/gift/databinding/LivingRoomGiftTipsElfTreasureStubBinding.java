/*
 * Implements ViewBinding with an ElfTreasureProgressView root; getRoot returns that field typed as
 * the custom view, so its own methods are reachable directly.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.gift.view.ElfTreasureProgressView;

public final class LivingRoomGiftTipsElfTreasureStubBinding implements ViewBinding {
  private ElfTreasureProgressView rootView;

  @Override
  public ElfTreasureProgressView getRoot() {
    return rootView;
  }
}
