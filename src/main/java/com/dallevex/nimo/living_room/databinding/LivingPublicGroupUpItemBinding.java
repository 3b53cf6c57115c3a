/*
 * A ViewBinding whose root is the flexbox library's FlexboxLayout held in rootView and returned by
 * getRoot; it has no child fields.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class LivingPublicGroupUpItemBinding implements ViewBinding {
  private FlexboxLayout rootView;

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }
}
