/*
 * View binding whose root is a LiveHouseProgramInfoView, so getRoot returns that custom view type
 * directly without a cast.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.livehouse.LiveHouseProgramInfoView;

public final class LayoutLivehouseProgramCurrentAnchorInfoBinding implements ViewBinding {
  @NonNull
  private LiveHouseProgramInfoView rootView;

  @NonNull
  @Override
  public LiveHouseProgramInfoView getRoot() {
    return rootView;
  }
}
