package com.dallevex.nimo.living_room.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for {@link android.view.View} instances that doesn't contain any
 * binding data.
 */
public final class AnchorWishItemLayoutBinding implements ViewBinding {
  @NonNull
  private View rootView;

  /**
   * No child views are bound, so descendants are reached only through this root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
