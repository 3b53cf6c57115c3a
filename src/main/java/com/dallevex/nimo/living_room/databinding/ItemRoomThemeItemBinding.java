/*
 * View binding whose root is a NiMoShapeView, returned by getRoot straight from the rootView
 * field.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.common.widget.shape.NiMoShapeView;

public final class ItemRoomThemeItemBinding implements ViewBinding {
  @NonNull
  private NiMoShapeView rootView;

  @NonNull
  @Override
  public NiMoShapeView getRoot() {
    return rootView;
  }
}
