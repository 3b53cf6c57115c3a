/*
 * Keeps one LinearLayout as the ViewBinding root; the private constructor sets it once, and
 * getRoot returns it typed narrower than View, so no cast is needed.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeadRecruitNotifySwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeadRecruitNotifySwitchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
