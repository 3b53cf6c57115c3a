/*
 * Returns the private View rootView from getRoot, giving ViewBinding callers the layout's root
 * view.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NmRoomHeartGiftViewBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
