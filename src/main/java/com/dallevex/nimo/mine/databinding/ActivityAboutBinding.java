/*
 * Holds the LinearLayout that getRoot hands back under the ViewBinding contract; the private
 * constructor sets the final field once and nothing reassigns it.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAboutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
