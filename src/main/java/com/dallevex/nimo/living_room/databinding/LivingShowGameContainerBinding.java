/*
 * Holds a DragChildLayout from the module's widget package in a private field and returns it from
 * getRoot as the binding's root.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.widget.DragChildLayout;

public final class LivingShowGameContainerBinding implements ViewBinding {
  private DragChildLayout rootView;

  @Override
  @NonNull
  public DragChildLayout getRoot() {
    return rootView;
  }

}
