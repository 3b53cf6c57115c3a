/*
 * Butter Knife binding that fills the fragment's touch root and scale-tip text view from the
 * inflated layout by id. unbind nulls both fields and its target reference, so a second unbind
 * throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

/**
 * 直播间touch事件相关
 */
public class LivingRoomTouchFragment_ViewBinding implements Unbinder {
  private LivingRoomTouchFragment target;

  @UiThread
  public LivingRoomTouchFragment_ViewBinding(LivingRoomTouchFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, so the layout must contain both views.
    target.mLivingTouchRootContainer = Utils.findRequiredView(source, R.id.living_touch_root, "field 'mLivingTouchRootContainer'");
    target.tvLiveScaleTips = Utils.findRequiredViewAsType(source, R.id.tvLiveScaleTips, "field 'tvLiveScaleTips'", TextView.class);
  }

  @Override
  public void unbind() {
    LivingRoomTouchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLivingTouchRootContainer = null;
    target.tvLiveScaleTips = null;
  }
}
