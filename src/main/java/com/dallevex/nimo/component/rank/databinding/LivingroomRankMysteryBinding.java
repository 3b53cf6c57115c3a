/*
 * View binding for a layout with a RelativeLayout root; it exposes nothing but that root, returned
 * by getRoot.
 */
package com.dallevex.nimo.component.rank.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingroomRankMysteryBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
