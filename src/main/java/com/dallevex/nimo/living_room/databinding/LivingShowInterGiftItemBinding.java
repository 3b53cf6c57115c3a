/*
 * Holds a FlexboxLayout from the flexbox library in a private field and returns it from getRoot as
 * the binding's root.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class LivingShowInterGiftItemBinding implements ViewBinding {
  private FlexboxLayout rootView;

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

}
