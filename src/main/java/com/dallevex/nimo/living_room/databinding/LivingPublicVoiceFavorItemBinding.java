/*
 * A ViewBinding whose root is a lone TextView in rootView, handed back by getRoot; no other views
 * are bound.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingPublicVoiceFavorItemBinding implements ViewBinding {
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
