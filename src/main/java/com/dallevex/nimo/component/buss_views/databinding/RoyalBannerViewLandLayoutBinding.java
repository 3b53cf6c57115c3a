/*
 * Returns the RelativeLayout kept in rootView from getRoot, typed as RelativeLayout rather than
 * View; there are no child views or factories.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 横屏用
 */
public final class RoyalBannerViewLandLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
