/*
 * A ViewBinding whose single method, getRoot, returns the LinearLayout held in rootView; no child
 * views or inflate and bind are declared.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 礼物墙点亮动画
 */
public final class LivingPublicGameGiftWallLightItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
