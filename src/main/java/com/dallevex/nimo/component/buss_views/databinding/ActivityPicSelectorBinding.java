/*
 * View binding whose getRoot returns the RelativeLayout held in rootView, typed as that class
 * rather than View.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityPicSelectorBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
