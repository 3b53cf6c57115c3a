/*
 * View binding whose root is a BubbleLayout; getRoot narrows the ViewBinding return type to that
 * class.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.commons.views.widget.BubbleLayout;

public final class LayoutFollowNotificationTipsBinding implements ViewBinding {
  @NonNull
  private BubbleLayout rootView;

  @NonNull
  @Override
  public BubbleLayout getRoot() {
    return rootView;
  }
}
