/*
 * Implements ViewBinding with a GarageTipsLayout root; getRoot returns that field typed as the
 * custom view, so its own methods are reachable directly.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.gift.giftFragment.GarageTipsLayout;

/**
 * @description : 车库物品使用提示
 */
public final class LivingRoomBackpackGarageTipsBinding implements ViewBinding {
  private GarageTipsLayout rootView;

  @Override
  public GarageTipsLayout getRoot() {
    return rootView;
  }
}
