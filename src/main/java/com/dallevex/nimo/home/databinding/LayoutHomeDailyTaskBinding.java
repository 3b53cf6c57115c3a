/*
 * Exposes a plain View as the root through the ViewBinding getRoot contract.
 */
package com.dallevex.nimo.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutHomeDailyTaskBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
