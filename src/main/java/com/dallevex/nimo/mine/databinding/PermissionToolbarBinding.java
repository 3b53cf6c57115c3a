/*
 * getRoot hands back rootView typed as FrameLayout, a narrower type than ViewBinding's View, so no
 * cast is needed.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PermissionToolbarBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
