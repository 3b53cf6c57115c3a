/*
 * Satisfies ViewBinding by returning its stored root, typed as the project's
 * GiftBannerAnimEffectView instead of a plain View.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.giftbanner.GiftBannerAnimEffectView;

public final class FragmentGiftPublicBannerLayoutBinding implements ViewBinding {
  private GiftBannerAnimEffectView rootView;

  @Override
  public GiftBannerAnimEffectView getRoot() {
    return rootView;
  }
}
