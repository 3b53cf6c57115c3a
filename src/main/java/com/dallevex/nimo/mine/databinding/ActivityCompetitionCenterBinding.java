/*
 * Binds a layout whose root is a LinearLayout: the private constructor stores that view in a final
 * field, and getRoot returns the same reference every time.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCompetitionCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCompetitionCenterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
