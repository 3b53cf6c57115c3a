/*
 * Implements ViewBinding for a layout whose root is a single ImageView, which getRoot returns with
 * that type.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingMultiLinkInfoItemHorizontalBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }
}
