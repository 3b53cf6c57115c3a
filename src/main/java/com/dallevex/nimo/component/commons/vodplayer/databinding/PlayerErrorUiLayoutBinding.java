/*
 * View binding for the player error layout; getRoot returns the PlayerErrorView kept in its only
 * field.
 */
package com.dallevex.nimo.component.commons.vodplayer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.player.ui.PlayerErrorView;

public final class PlayerErrorUiLayoutBinding implements ViewBinding {
  @NonNull
  private PlayerErrorView rootView;

  @Override
  @NonNull
  public PlayerErrorView getRoot() {
    return rootView;
  }
}
