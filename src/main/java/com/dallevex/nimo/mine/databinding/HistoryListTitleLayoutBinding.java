/*
 * Wraps a LinearLayout root for ViewBinding; because the field is final and set only by the
 * private constructor, getRoot always yields the view given at construction.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HistoryListTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HistoryListTitleLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
