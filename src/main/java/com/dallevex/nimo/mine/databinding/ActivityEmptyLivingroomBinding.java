/*
 * Stores a RelativeLayout as the root of this ViewBinding; the private constructor sets the final
 * field once, and getRoot returns that same RelativeLayout on each call.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityEmptyLivingroomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityEmptyLivingroomBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
