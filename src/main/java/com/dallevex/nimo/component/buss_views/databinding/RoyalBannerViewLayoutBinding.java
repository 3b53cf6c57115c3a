/*
 * Holds a RelativeLayout in rootView and returns it from getRoot, with no child-view fields or
 * factory methods.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RoyalBannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
