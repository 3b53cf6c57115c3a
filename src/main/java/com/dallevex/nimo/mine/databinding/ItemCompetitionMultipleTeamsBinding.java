/*
 * Holds a FrameLayout as the root of this binding; the private constructor stores it once, and
 * getRoot returns it typed as FrameLayout rather than View.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCompetitionMultipleTeamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCompetitionMultipleTeamsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
