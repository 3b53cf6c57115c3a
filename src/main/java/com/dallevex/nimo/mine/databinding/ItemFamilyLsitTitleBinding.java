/*
 * Holds one LinearLayout as this binding's root; the private constructor sets it once, and getRoot
 * returns that exact view typed as LinearLayout.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFamilyLsitTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFamilyLsitTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
