/*
 * Holds a plain View in a private field and returns it from getRoot as the binding's root.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LotteryFloatingLayoutBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
