/*
 * Returns the FrameLayout stored in rootView as the root view that the ViewBinding interface
 * requires.
 */
package com.dallevex.nimo.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WebBrowerDialogFragmentLayoutBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
