/*
 * Minimal ViewBinding whose getRoot() returns a root field typed only as View.
 */
package com.dallevex.nimo.gift.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class GiftRoyalTipsLayoutBinding implements ViewBinding {
  private View root;

  @Override
  public View getRoot() {
    return root;
  }
}
