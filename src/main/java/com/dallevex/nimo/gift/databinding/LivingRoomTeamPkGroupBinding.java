/*
 * Implements ViewBinding; getRoot returns the private rootView field as a plain View, the
 * interface's own type.
 */
package com.dallevex.nimo.gift.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LivingRoomTeamPkGroupBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
