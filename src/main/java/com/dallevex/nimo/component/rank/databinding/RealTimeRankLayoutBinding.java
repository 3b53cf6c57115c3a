/*
 * View binding that holds only a generic View root, which getRoot hands back.
 */
package com.dallevex.nimo.component.rank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RealTimeRankLayoutBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
