/*
 * Holds one RelativeLayout as its root; the private constructor only stores the view, and getRoot
 * returns it typed as RelativeLayout rather than the View the interface requires.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityInvitecodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityInvitecodeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
