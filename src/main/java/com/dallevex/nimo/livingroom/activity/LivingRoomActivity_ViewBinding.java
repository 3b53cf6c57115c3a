/*
 * Binds the living-room activity's root FrameLayout to its mRootContainer field on construction
 * and clears it again in unbind; a second unbind throws because the target is nulled the first
 * time.
 */
package com.dallevex.nimo.livingroom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingRoomActivity_ViewBinding implements Unbinder {
  private LivingRoomActivity target;

  @UiThread
  public LivingRoomActivity_ViewBinding(LivingRoomActivity target) {
    // Looks the view up from the window's decor view, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingRoomActivity_ViewBinding(LivingRoomActivity target, View source) {
    this.target = target;

    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
  }
}
