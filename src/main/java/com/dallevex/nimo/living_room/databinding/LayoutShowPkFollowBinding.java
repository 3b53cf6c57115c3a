/*
 * View binding whose root is a NiMoShowPkFollowView, so getRoot returns that custom view type
 * without casting.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowPkFollowView;

public final class LayoutShowPkFollowBinding implements ViewBinding {
  @NonNull
  private NiMoShowPkFollowView rootView;

  @NonNull
  @Override
  public NiMoShowPkFollowView getRoot() {
    return rootView;
  }
}
