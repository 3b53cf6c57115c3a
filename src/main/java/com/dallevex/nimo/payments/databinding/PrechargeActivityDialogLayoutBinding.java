/*
 * A view binding whose getRoot returns the FrameLayout stored in rootLayout as its root.
 */
package com.dallevex.nimo.payments.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class PrechargeActivityDialogLayoutBinding implements ViewBinding {
  private FrameLayout rootLayout;

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
