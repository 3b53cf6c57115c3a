/*
 * Wraps a LinearLayout root for ViewBinding; the final field is set only by the private
 * constructor, and getRoot returns it typed as LinearLayout.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPermissionManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPermissionManagerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
