/*
 * Holds one LinearLayout root for ViewBinding; the private constructor sets it once, and getRoot
 * returns it typed as LinearLayout rather than View.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AnchorTipGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AnchorTipGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
