/*
 * View binding whose root is the custom CommonLoaderMoreView widget, which getRoot returns from
 * rootView.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;

public final class CommonLoadMoreLayoutBinding implements ViewBinding {
  private CommonLoaderMoreView rootView;

  @Override
  public CommonLoaderMoreView getRoot() {
    return rootView;
  }
}
