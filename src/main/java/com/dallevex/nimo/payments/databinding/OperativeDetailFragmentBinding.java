/*
 * A view binding whose getRoot returns the LinearLayout stored in rootLayout as its root.
 */
package com.dallevex.nimo.payments.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class OperativeDetailFragmentBinding implements ViewBinding {
  private LinearLayout rootLayout;

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
