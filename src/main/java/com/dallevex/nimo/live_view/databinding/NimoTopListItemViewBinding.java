/*
 * ViewBinding exposing a FrameLayout root through getRoot, with no child view fields.
 */
package com.dallevex.nimo.live_view.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class NimoTopListItemViewBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
