/*
 * Wraps a LinearLayout as this binding's root; the private constructor stores it once and getRoot
 * returns that same instance, typed as LinearLayout.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMainRoomManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMainRoomManagerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
