/*
 * View binding whose getRoot returns the plain View held in rootView.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AnchorStickerViewBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
