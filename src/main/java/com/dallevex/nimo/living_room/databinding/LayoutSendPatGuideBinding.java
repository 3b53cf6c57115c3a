/*
 * View binding with a FrameLayout root; getRoot returns rootView for callers to attach.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSendPatGuideBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
