/*
 * Implements ViewBinding for a layout whose root is an ImageView, returned from rootView as held.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class QuizEntranceBinding implements ViewBinding {
  private ImageView rootView;

  @Override
  public ImageView getRoot() {
    return rootView;
  }
}
