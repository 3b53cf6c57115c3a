/*
 * Holds the LinearLayout root for ViewBinding; because the field is final and set only in the
 * private constructor, getRoot always returns the view supplied at construction.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRoomManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRoomManagerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
