/*
 * Implements ViewBinding for a RelativeLayout-rooted layout. The private constructor keeps the
 * view in a final field, and getRoot returns that identical non-null instance.
 */
package com.dallevex.nimo.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShowLiveEndRecommendRvFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private ShowLiveEndRecommendRvFooterLayoutBinding(@NonNull RelativeLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

}
