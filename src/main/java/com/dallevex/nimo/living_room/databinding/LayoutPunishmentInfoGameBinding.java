/*
 * View binding whose root is also a PunishmentTipsView; getRoot returns the rootView field typed
 * as that class.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.widget.PunishmentTipsView;

public final class LayoutPunishmentInfoGameBinding implements ViewBinding {
  @NonNull
  private PunishmentTipsView rootView;

  @NonNull
  @Override
  public PunishmentTipsView getRoot() {
    return rootView;
  }
}
