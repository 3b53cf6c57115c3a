/*
 * View binding for a layout with a FrameLayout root; it stores that root alone and hands it back
 * from getRoot.
 */
package com.dallevex.nimo.component.rank.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingVipListHeadBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
