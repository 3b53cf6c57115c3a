/*
 * A ViewBinding whose getRoot returns the FlexboxLayout kept in rootView; it declares no child
 * view fields or inflate and bind methods.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * 互动礼物
 */
public final class LivingPublicInterGiftItemBinding implements ViewBinding {
  private FlexboxLayout rootView;

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }
}
