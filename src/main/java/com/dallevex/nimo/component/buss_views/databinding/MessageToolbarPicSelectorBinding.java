/*
 * Returns its FrameLayout rootView from getRoot as the root of the toolbar picture selector; no
 * child views or factories are declared.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 图片选择器
 */

public final class MessageToolbarPicSelectorBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
