package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.widget.floating.layout.WealthSeatContainer;

/**
 * A view binding for {@link com.dallevex.nimo.living_room.ui.widget.floating.layout.WealthSeatContainer} instances that
 * doesn't contain any binding data.
 */
public final class AnchorWishWealthSeatLayoutBinding implements ViewBinding {
  @NonNull
  private WealthSeatContainer rootView;

  /**
   * Narrowed to WealthSeatContainer so callers can use that container's own methods without
   * casting.
   */
  @Override
  @NonNull
  public WealthSeatContainer getRoot() {
    return rootView;
  }
}
