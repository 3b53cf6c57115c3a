/*
 * Keeps a LinearLayout as the ViewBinding root; the private constructor assigns the final field
 * once and getRoot returns it typed as LinearLayout.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AnchorItemAnchorLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AnchorItemAnchorLevelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
