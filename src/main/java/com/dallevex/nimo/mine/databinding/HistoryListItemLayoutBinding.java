/*
 * Stores a RelativeLayout as the binding's root; the private constructor assigns the final field
 * once and getRoot returns that same RelativeLayout each time.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HistoryListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HistoryListItemLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
