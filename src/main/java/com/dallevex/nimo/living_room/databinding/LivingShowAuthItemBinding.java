/*
 * Holds a TextView in a private field and returns that field unchanged whenever a caller asks for
 * the binding's root.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingShowAuthItemBinding implements ViewBinding {
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
