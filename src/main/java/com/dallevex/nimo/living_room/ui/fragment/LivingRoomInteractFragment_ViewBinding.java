/*
 * Binds the interact fragment's container field from the layout by id, and clears it on unbind. A
 * second unbind throws, because the first one sets the target reference to null.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingRoomInteractFragment_ViewBinding implements Unbinder {
  private LivingRoomInteractFragment target;

  public LivingRoomInteractFragment_ViewBinding(LivingRoomInteractFragment target, View source) {
    this.target = target;

    // Throws if living_interact_area_container is missing or is not a FrameLayout.
    target.mInteractRootContainer = Utils.findRequiredViewAsType(source, R.id.living_interact_area_container, "field 'mInteractRootContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LivingRoomInteractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInteractRootContainer = null;
  }
}
