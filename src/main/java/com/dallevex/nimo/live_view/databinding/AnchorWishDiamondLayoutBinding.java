/*
 * ViewBinding whose getRoot returns the rootView field typed as AnchorWishListContainer; it binds
 * no child views.
 */
package com.dallevex.nimo.live_view.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.live_view.wishactivity.wish.AnchorWishListContainer;

public final class AnchorWishDiamondLayoutBinding implements ViewBinding {
  private AnchorWishListContainer rootView;

  @Override
  public AnchorWishListContainer getRoot() {
    return rootView;
  }
}
