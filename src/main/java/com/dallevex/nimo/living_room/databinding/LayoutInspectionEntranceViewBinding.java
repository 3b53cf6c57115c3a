/*
 * View binding whose root is an InspectionTouchView, so getRoot gives callers that custom view
 * without a cast.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.living_room.ui.inspection.view.InspectionTouchView;

public final class LayoutInspectionEntranceViewBinding implements ViewBinding {
  @NonNull
  private InspectionTouchView rootView;

  @NonNull
  @Override
  public InspectionTouchView getRoot() {
    return rootView;
  }
}
