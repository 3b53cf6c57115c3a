/*
 * Wraps a root typed only as View; the private constructor stores it once, and getRoot returns
 * that same reference on every call.
 */
package com.dallevex.nimo.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AnchorBonusViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AnchorBonusViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
