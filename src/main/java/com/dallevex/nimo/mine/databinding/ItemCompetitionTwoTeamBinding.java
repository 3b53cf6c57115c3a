/*
 * Keeps one FrameLayout as the ViewBinding root; the final field is set by the private constructor
 * and returned unchanged by every getRoot call.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCompetitionTwoTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCompetitionTwoTeamBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
