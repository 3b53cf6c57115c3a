/*
 * Exposes the LinearLayout held in rootView as the root view that the ViewBinding interface
 * requires.
 */
package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SubscriptionLoadingStateLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
