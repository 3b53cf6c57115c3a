/*
 * Implements ViewBinding with a UserLevelProgressView root; getRoot returns it typed as that
 * custom view, so callers need no cast.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.gift.view.UserLevelProgressView;

public final class LivingRoomGiftTipsUserLevelStubBinding implements ViewBinding {
  private UserLevelProgressView rootView;

  @Override
  public UserLevelProgressView getRoot() {
    return rootView;
  }
}
