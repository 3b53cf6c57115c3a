/*
 * Binds the six container views of LivingRoomLandRootFragment's landscape layout to its fields and
 * clears them in unbind. Every lookup is required, so the layout must carry all six ids with
 * matching types. No click handlers are bound here.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingRoomLandRootFragment_ViewBinding implements Unbinder {
  private LivingRoomLandRootFragment target;

  @UiThread
  public LivingRoomLandRootFragment_ViewBinding(LivingRoomLandRootFragment target, View source) {
    this.target = target;

    target.mLandRootContainer = Utils.findRequiredViewAsType(source, R.id.living_landscape_root, "field 'mLandRootContainer'", ConstraintLayout.class);
    // mAdjustContainer is fetched as a plain View with no cast, so any view type under that id is
    // accepted.
    target.mAdjustContainer = Utils.findRequiredView(source, R.id.living_adjust_container_root, "field 'mAdjustContainer'");
    target.mNodesContainer = Utils.findRequiredViewAsType(source, R.id.living_landscape_container, "field 'mNodesContainer'", FrameLayout.class);
    target.fltActivityWeb = Utils.findRequiredViewAsType(source, R.id.flt_activity_web, "field 'fltActivityWeb'", FrameLayout.class);
    target.fragmentTaskWebView = Utils.findRequiredViewAsType(source, R.id.fragment_task_webview, "field 'fragmentTaskWebView'", FrameLayout.class);
    target.giftPublicBanner = Utils.findRequiredViewAsType(source, R.id.gift_public_banner, "field 'giftPublicBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomLandRootFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLandRootContainer = null;
    target.mAdjustContainer = null;
    target.mNodesContainer = null;
    target.fltActivityWeb = null;
    target.fragmentTaskWebView = null;
    target.giftPublicBanner = null;
  }
}
