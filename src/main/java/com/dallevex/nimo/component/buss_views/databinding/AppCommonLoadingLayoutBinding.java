/*
 * View binding that exposes the FrameLayout stored in rootView as its root through getRoot.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class AppCommonLoadingLayoutBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
