/*
 * Wraps a LinearLayout as the ViewBinding root, set once by the private constructor; getRoot
 * returns that exact instance, declared as LinearLayout rather than View.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
