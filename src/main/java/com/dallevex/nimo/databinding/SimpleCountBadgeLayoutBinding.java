/*
 * Implements ViewBinding whose whole root is a single TextView. The private constructor stores it,
 * and getRoot returns that same TextView.
 */
package com.dallevex.nimo.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleCountBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private SimpleCountBadgeLayoutBinding(@NonNull TextView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

}
