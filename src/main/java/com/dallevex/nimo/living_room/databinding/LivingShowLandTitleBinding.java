/*
 * Holds a LinearLayout in a private field and exposes it through getRoot as the root view of this
 * binding.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingShowLandTitleBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
