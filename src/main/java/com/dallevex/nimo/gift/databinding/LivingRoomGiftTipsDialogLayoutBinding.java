/*
 * Implements ViewBinding; getRoot returns the private rootView field typed as RelativeLayout
 * instead of View.
 */
package com.dallevex.nimo.gift.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LivingRoomGiftTipsDialogLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
