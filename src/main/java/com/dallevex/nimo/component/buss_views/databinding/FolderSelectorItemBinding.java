/*
 * View binding whose getRoot returns the RelativeLayout held in rootView, with the narrower return
 * type.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FolderSelectorItemBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
