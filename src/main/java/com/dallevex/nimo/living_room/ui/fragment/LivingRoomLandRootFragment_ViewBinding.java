/*
 * Fills the landscape root fragment's fields with its root container, overlay containers, an ad
 * stub, the paid chat display and a share tips label, all found by id in the inflated root.
 * Construction must happen on the main thread. unbind nulls this.target first so a second call
 * throws, then clears every field so the fragment keeps no views.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.ui.widget.PayChatDisplayContainer;

public class LivingRoomLandRootFragment_ViewBinding implements Unbinder {
  private LivingRoomLandRootFragment target;

  @UiThread
  public LivingRoomLandRootFragment_ViewBinding(LivingRoomLandRootFragment target, View source) {
    this.target = target;

    target.mLandRootContainer = Utils.findRequiredViewAsType(source, R.id.cl_root_land, "field 'mLandRootContainer'", ConstraintLayout.class);
    // Untyped lookup, so any view class at include_adjust_container is accepted and only its
    // presence is checked.
    target.mAdjustContainer = Utils.findRequiredView(source, R.id.include_adjust_container, "field 'mAdjustContainer'");
    target.mNodesContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container_top, "field 'mNodesContainer'", FrameLayout.class);
    // flt_activity_web and fragment_task_webview are the same ids the public chat fragment binds,
    // but each binding searches only its own source root, so the two fragments get separate views.
    target.fltActivityWeb = Utils.findRequiredViewAsType(source, R.id.flt_activity_web, "field 'fltActivityWeb'", FrameLayout.class);
    target.goldSlotLayout = Utils.findRequiredViewAsType(source, R.id.gold_slot_layout, "field 'goldSlotLayout'", FrameLayout.class);
    target.luTurnLayout = Utils.findRequiredViewAsType(source, R.id.flt_lu_turn, "field 'luTurnLayout'", FrameLayout.class);
    target.goldRouletteLayout = Utils.findRequiredViewAsType(source, R.id.gold_roulette_layout, "field 'goldRouletteLayout'", FrameLayout.class);
    target.fishingLayout = Utils.findRequiredViewAsType(source, R.id.fishing_layout, "field 'fishingLayout'", FrameLayout.class);
    target.fragmentTaskWebView = Utils.findRequiredViewAsType(source, R.id.fragment_task_webview, "field 'fragmentTaskWebView'", FrameLayout.class);
    target.giftPublicBanner = Utils.findRequiredViewAsType(source, R.id.gift_public_banner, "field 'giftPublicBanner'", FrameLayout.class);
    // Stores the stub, not its inflated content; after inflate() the stub leaves the hierarchy and
    // this field keeps the detached stub.
    target.viewStubAd = Utils.findRequiredViewAsType(source, R.id.vs_ad, "field 'viewStubAd'", ViewStub.class);
    target.mPayChatDisplayContainer = Utils.findRequiredViewAsType(source, R.id.fl_pay_chat_display, "field 'mPayChatDisplayContainer'", PayChatDisplayContainer.class);
    target.tvShareTipsLand = Utils.findRequiredViewAsType(source, R.id.fle_share_tips_land, "field 'tvShareTipsLand'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the nulling below run after this.target is reset, and the reset happens
    // before any field is touched.
    LivingRoomLandRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLandRootContainer = null;
    target.mAdjustContainer = null;
    target.mNodesContainer = null;
    target.fltActivityWeb = null;
    target.goldSlotLayout = null;
    target.luTurnLayout = null;
    target.goldRouletteLayout = null;
    target.fishingLayout = null;
    target.fragmentTaskWebView = null;
    target.giftPublicBanner = null;
    target.viewStubAd = null;
    target.mPayChatDisplayContainer = null;
    target.tvShareTipsLand = null;
  }
}
