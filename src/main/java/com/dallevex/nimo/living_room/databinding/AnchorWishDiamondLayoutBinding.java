package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.widget.floating.layout.AnchorWishListContainer;

/**
 * A view binding for {@link com.dallevex.nimo.living_room.ui.widget.floating.layout.AnchorWishListContainer} instances that
 * doesn't contain any binding data.
 */
public final class AnchorWishDiamondLayoutBinding implements ViewBinding {
  @NonNull
  private AnchorWishListContainer rootView;

  /**
   * Narrowed to AnchorWishListContainer so callers can use that container's own methods without
   * casting.
   */
  @Override
  @NonNull
  public AnchorWishListContainer getRoot() {
    return rootView;
  }
}
