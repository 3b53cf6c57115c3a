/*
 * View binding whose root is a RealTimePanelContainer, so getRoot returns that container type
 * directly, with no cast needed.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimePanelContainer;

public final class LayoutRealTimePanelContainerBinding implements ViewBinding {
  @NonNull
  private RealTimePanelContainer rootView;

  @NonNull
  @Override
  public RealTimePanelContainer getRoot() {
    return rootView;
  }
}
