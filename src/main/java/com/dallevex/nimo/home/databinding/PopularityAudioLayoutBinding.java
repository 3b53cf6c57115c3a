/*
 * Exposes a RelativeLayout as the root view through the ViewBinding getRoot contract.
 */
package com.dallevex.nimo.home.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class PopularityAudioLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
