/*
 * View binding whose getRoot returns the CommonRefreshContainer held in rootView, typed as that
 * widget class.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.common.widget.CommonRefreshContainer;

public final class CommonRefreshHeaderLayoutBinding implements ViewBinding {
  private CommonRefreshContainer rootView;

  @Override
  public CommonRefreshContainer getRoot() {
    return rootView;
  }
}
