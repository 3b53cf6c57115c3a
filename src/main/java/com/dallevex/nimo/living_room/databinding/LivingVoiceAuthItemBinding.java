/*
 * Holds a TextView in a private field and exposes it through getRoot as the root view of this
 * binding.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingVoiceAuthItemBinding implements ViewBinding {
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
