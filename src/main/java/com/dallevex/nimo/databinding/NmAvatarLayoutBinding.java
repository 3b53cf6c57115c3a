/*
 * Implements ViewBinding with a root typed only as View. The private constructor keeps it, and
 * getRoot returns that identical reference.
 */
package com.dallevex.nimo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NmAvatarLayoutBinding implements ViewBinding {
  @NonNull
  private final View root;

  private NmAvatarLayoutBinding(@NonNull View rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
