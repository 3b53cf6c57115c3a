/*
 * A view binding whose getRoot returns the RelativeLayout stored in rootLayout as the root view.
 */
package com.dallevex.nimo.payments.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class MyAccountCommissionItemLayoutBinding implements ViewBinding {
  private RelativeLayout rootLayout;

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
