/*
 * Implements ViewBinding; getRoot returns the private rootView field typed as LinearLayout, so
 * callers need no cast.
 */
package com.dallevex.nimo.gift.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LivingRoomAudioListBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
