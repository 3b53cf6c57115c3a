/*
 * Returns the LinearLayout stored in rootView as this binding's root, as ViewBinding requires.
 */
package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SubscriptionPurchaseLoadingLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
