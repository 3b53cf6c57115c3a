/*
 * The root is typed as the picselector SquareFrameLayout, so getRoot returns rootView with that
 * specific type; nothing else is declared.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.common.widget.picselector.SquareFrameLayout;

/**
 * 图片选择器
 */

public final class PicSelectorItemBinding implements ViewBinding {
  @NonNull
  private SquareFrameLayout rootView;

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }
}
