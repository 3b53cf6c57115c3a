/*
 * Binds root_container from the source view into the activity's mRootContainer as a FrameLayout,
 * and sets that field back to null on unbind.
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LivingRoomActivity_ViewBinding implements Unbinder {
  private LivingRoomActivity target;

  @UiThread
  public LivingRoomActivity_ViewBinding(LivingRoomActivity target, View source) {
    this.target = target;

    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LivingRoomActivity target = this.target;
    // target is nulled before the field, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
  }
}
