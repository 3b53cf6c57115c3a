/*
 * Meets ViewBinding by returning rootView from getRoot as a LinearLayout rather than a plain View,
 * avoiding casts.
 */
package com.dallevex.nimo.mine.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MineItemFamilyBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
