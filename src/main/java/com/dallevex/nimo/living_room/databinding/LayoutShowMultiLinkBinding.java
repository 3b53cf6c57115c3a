/*
 * View binding whose root is a NiMoMultiLinkInfoView, so getRoot gives callers that custom view
 * type directly.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.widget.show.NiMoMultiLinkInfoView;

public final class LayoutShowMultiLinkBinding implements ViewBinding {
  @NonNull
  private NiMoMultiLinkInfoView rootView;

  @NonNull
  @Override
  public NiMoMultiLinkInfoView getRoot() {
    return rootView;
  }
}
