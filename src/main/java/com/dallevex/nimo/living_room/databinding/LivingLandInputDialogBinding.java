/*
 * Implements ViewBinding for a layout whose root is a LivingHomeKeyRelativeLayout. getRoot returns
 * it with that type, so callers can use its methods directly.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.widget.LivingHomeKeyRelativeLayout;

public final class LivingLandInputDialogBinding implements ViewBinding {
  @NonNull
  private LivingHomeKeyRelativeLayout rootView;

  @NonNull
  @Override
  public LivingHomeKeyRelativeLayout getRoot() {
    return rootView;
  }
}
