/*
 * Implements ViewBinding by returning its FrameLayout rootView field from getRoot, the interface's
 * only required method.
 */
package com.dallevex.nimo.accountimpl.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LoginThirdItemLayoutBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
