/*
 * View binding for a layout with a RelativeLayout root; getRoot returns the single stored root
 * view and no child views.
 */
package com.dallevex.nimo.component.rank.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingroomRankNormalBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
