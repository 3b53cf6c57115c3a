/*
 * Implements ViewBinding for a LinearLayout-rooted layout. The private constructor stores the
 * view, and getRoot returns that same reference, marked non-null.
 */
package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScreenShotShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ScreenShotShareDialogBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

}
