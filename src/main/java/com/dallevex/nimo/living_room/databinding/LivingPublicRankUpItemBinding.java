/*
 * A ViewBinding exposing the RelativeLayout stored in rootView through getRoot; it keeps no
 * references to child views.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingPublicRankUpItemBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
