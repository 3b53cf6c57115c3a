/*
 * ViewBinding whose getRoot() returns its private LinearLayout field under the narrower
 * LinearLayout type.
 */
package com.dallevex.nimo.gift.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentCustomGiftActiveBinding implements ViewBinding {
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
