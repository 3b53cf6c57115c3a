/*
 * Stores the RelativeLayout root of this binding in a final field set by the private constructor;
 * getRoot returns it on each call without a cast.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFamilyListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemFamilyListEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
