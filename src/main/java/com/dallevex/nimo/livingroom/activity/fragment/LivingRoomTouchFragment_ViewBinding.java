/*
 * Binds the fragment's two view fields by id from the inflated view and clears them on unbind. A
 * missing view fails binding.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingRoomTouchFragment_ViewBinding implements Unbinder {
  private LivingRoomTouchFragment target;

  @UiThread
  public LivingRoomTouchFragment_ViewBinding(LivingRoomTouchFragment target, View source) {
    this.target = target;

    target.mLivingTouchRootContainer = Utils.findRequiredView(source, R.id.living_touch_view, "field 'mLivingTouchRootContainer'");
    target.tvLiveScaleTips = Utils.findRequiredViewAsType(source, R.id.tv_live_scale_tips, "field 'tvLiveScaleTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomTouchFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLivingTouchRootContainer = null;
    target.tvLiveScaleTips = null;
  }
}
