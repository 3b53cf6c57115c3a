/*
 * A ViewBinding exposing the LinearLayout stored in rootView through getRoot; it declares no child
 * view fields and no inflate or bind.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingPublicVoiceLuckyGiftWinnerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
