/*
 * ViewBinding whose getRoot returns the rootView field typed as WealthSeatContainer; no child
 * views are bound.
 */
package com.dallevex.nimo.live_view.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.live_view.wishactivity.wealthseat.WealthSeatContainer;

public final class AnchorWishWealthSeatLayoutBinding implements ViewBinding {
  private WealthSeatContainer rootView;

  @Override
  public WealthSeatContainer getRoot() {
    return rootView;
  }
}
