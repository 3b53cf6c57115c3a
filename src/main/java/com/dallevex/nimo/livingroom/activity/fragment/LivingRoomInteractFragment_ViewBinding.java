/*
 * Binds the interaction-area container of LivingRoomInteractFragment to mInteractRootContainer,
 * failing at bind time if that id is absent or not a FrameLayout, and clears it on the one allowed
 * unbind.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingRoomInteractFragment_ViewBinding implements Unbinder {
  private LivingRoomInteractFragment target;

  @UiThread
  public LivingRoomInteractFragment_ViewBinding(LivingRoomInteractFragment target, View source) {
    this.target = target;

    target.mInteractRootContainer = Utils.findRequiredViewAsType(source, R.id.living_interact_area_container, "field 'mInteractRootContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomInteractFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInteractRootContainer = null;
  }
}
