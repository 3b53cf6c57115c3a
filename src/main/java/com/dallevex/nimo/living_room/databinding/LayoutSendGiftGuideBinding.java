/*
 * View binding with a RelativeLayout root; getRoot returns the rootView field to the caller
 * unchanged.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSendGiftGuideBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
