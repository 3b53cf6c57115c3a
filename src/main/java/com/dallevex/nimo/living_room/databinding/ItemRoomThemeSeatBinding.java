/*
 * View binding for a seat item whose whole layout is a single ImageView, returned by getRoot.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRoomThemeSeatBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }
}
