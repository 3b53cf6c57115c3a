/*
 * Implements ViewBinding around a single RelativeLayout root that getRoot hands back unchanged.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class GiftCountDialogItemBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
