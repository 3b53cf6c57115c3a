/*
 * Keeps a plain View as rootView and returns it from getRoot, so callers get no typed child views.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingRoomActionCardBirthdayBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
