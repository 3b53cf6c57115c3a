/*
 * Abstract data-binding base holding final references to the two views of an ad layout; a subclass
 * supplies them through the protected constructor, which forwards the remaining arguments to
 * ViewDataBinding.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NewRoomLandRecommendAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout rootFrame;

  /**
   * rootFrame comes first and contentLayout second, matched by position only.
   */
  protected NewRoomLandRecommendAdLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootFrame, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rootFrame = rootFrame;
  }
}
