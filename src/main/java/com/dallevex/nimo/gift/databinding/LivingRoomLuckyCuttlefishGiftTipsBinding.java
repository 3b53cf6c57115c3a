/*
 * Implements ViewBinding; getRoot returns the private rootView field as a ConstraintLayout, a
 * covariant override of the interface's View-typed method.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LivingRoomLuckyCuttlefishGiftTipsBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
