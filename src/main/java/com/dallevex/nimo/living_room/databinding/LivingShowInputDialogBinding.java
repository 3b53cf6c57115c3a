/*
 * Holds a LivingHomeKeyRelativeLayout from the module's widget package in a private field and
 * returns it from getRoot as the binding's root.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.widget.LivingHomeKeyRelativeLayout;

public final class LivingShowInputDialogBinding implements ViewBinding {
  private LivingHomeKeyRelativeLayout rootView;

  @Override
  @NonNull
  public LivingHomeKeyRelativeLayout getRoot() {
    return rootView;
  }

}
