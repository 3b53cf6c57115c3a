/*
 * Implements ViewBinding with a RelativeLayout root, which getRoot returns from the rootView
 * field.
 */
package com.dallevex.nimo.features.edit_video.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutPersonalCategoryTagItemBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
