/*
 * Returns the FrameLayout held in rootView from getRoot; the binding offers no child views and no
 * inflate or bind methods.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PicViewerItemBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
