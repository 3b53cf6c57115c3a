/*
 * The only behaviour of this binding is getRoot, which returns the LinearLayout stored in
 * rootView; it has no factories or child fields.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadedAllDeviderLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
