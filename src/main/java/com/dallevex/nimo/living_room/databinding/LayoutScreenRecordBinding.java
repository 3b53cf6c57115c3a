/*
 * View binding whose root is a ScreenRecordSmallView, so getRoot returns that custom view type
 * without a cast.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.screenrecorder.view.ScreenRecordSmallView;

public final class LayoutScreenRecordBinding implements ViewBinding {
  @NonNull
  private ScreenRecordSmallView rootView;

  @NonNull
  @Override
  public ScreenRecordSmallView getRoot() {
    return rootView;
  }
}
