/*
 * Holds one LinearLayout as this binding's root; the final field is set by the private constructor
 * and returned unchanged by every getRoot call.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWatchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWatchHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
