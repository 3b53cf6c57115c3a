/*
 * Implements ViewBinding around one ScrollView. The private constructor stores it, and getRoot
 * returns that same reference, which is marked non-null.
 */
package com.dallevex.nimo.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LaytoutUserInfoDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  private LaytoutUserInfoDetailsBinding(@NonNull ScrollView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

}
