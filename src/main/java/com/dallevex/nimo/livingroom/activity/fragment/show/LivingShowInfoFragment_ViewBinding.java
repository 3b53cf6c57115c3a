/*
 * Connects the show room info fragment to nineteen views of its inflated layout, covering its
 * root, top and follow views, several frame panels, tip row, gift effect views, quick chat list
 * and like view. Each view is found by resource id, checked against its class and written straight
 * to the matching fragment field. unbind clears all nineteen and can run only once. Between the
 * constructor and unbind, the fragment may treat every bound field as non-null.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.WorldGiftEffectView;
import com.dallevex.nimo.livingroom.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.livingroom.widget.show.NiMoShowPkFollowView;
import com.dallevex.nimo.livingroom.widget.show.NiMoShowTopView;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

public class LivingShowInfoFragment_ViewBinding implements Unbinder {
  private LivingShowInfoFragment fragment;

  /**
   * Must be called on the main thread, with source being a view whose hierarchy contains every id
   * below. If any id is missing or its view has another type, the constructor throws, and fields
   * assigned before that point stay set.
   */
  @UiThread
  public LivingShowInfoFragment_ViewBinding(LivingShowInfoFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mInfoRootContainer = Utils.findRequiredViewAsType(source, R.id.living_show_room_info_root, "field 'mInfoRootContainer'", RelativeLayout.class);
    fragment.mTopView = Utils.findRequiredViewAsType(source, R.id.show_top_view, "field 'mTopView'", NiMoShowTopView.class);
    fragment.show_pk_follow_view = Utils.findRequiredViewAsType(source, R.id.show_pk_follow_view, "field 'show_pk_follow_view'", NiMoShowPkFollowView.class);
    // The element with this id must be a NiMoAnimationView or a subclass of it, or the type check
    // throws.
    fragment.ten_seconds_cd = Utils.findRequiredViewAsType(source, R.id.ten_seconds_cd, "field 'ten_seconds_cd'", NiMoAnimationView.class);
    fragment.anchor_pk_panel = Utils.findRequiredViewAsType(source, R.id.anchor_pk_panel, "field 'anchor_pk_panel'", FrameLayout.class);
    fragment.chatRoomPanel = Utils.findRequiredViewAsType(source, R.id.chat_room_panel, "field 'chatRoomPanel'", FrameLayout.class);
    fragment.mBottomInfoPanel = Utils.findRequiredViewAsType(source, R.id.show_bottom_panel, "field 'mBottomInfoPanel'", FrameLayout.class);
    fragment.llt_top_tips = Utils.findRequiredViewAsType(source, R.id.llt_top_tips, "field 'llt_top_tips'", LinearLayout.class);
    fragment.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    fragment.imv_ic_result = Utils.findRequiredViewAsType(source, R.id.imv_ic_result, "field 'imv_ic_result'", ImageView.class);
    fragment.txt_go = Utils.findRequiredViewAsType(source, R.id.txt_go, "field 'txt_go'", TextView.class);
    // The field holds the ViewStub itself, not the layout it may later inflate.
    fragment.follow_guide_view_stub = Utils.findRequiredViewAsType(source, R.id.follow_guide_view_stub, "field 'follow_guide_view_stub'", ViewStub.class);
    fragment.giftPanel = Utils.findRequiredViewAsType(source, R.id.gift_area, "field 'giftPanel'", FrameLayout.class);
    fragment.giftBannerEffectView = Utils.findRequiredViewAsType(source, R.id.gift_banner, "field 'giftBannerEffectView'", WorldGiftEffectView.class);
    fragment.fltActivityWeb = Utils.findRequiredViewAsType(source, R.id.flt_activity_web, "field 'fltActivityWeb'", FrameLayout.class);
    fragment.fragmentTaskWebView = Utils.findRequiredViewAsType(source, R.id.fragment_task_webview, "field 'fragmentTaskWebView'", FrameLayout.class);
    fragment.fltGiftEffect = Utils.findRequiredViewAsType(source, R.id.flt_gift_effect, "field 'fltGiftEffect'", FrameLayout.class);
    // Only the RecyclerView is bound here; this binding attaches no adapter or layout manager.
    fragment.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
    fragment.mHearLikeView = Utils.findRequiredViewAsType(source, R.id.hear_like_view, "field 'mHearLikeView'", NiMoHeartLikeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowInfoFragment fragment = this.fragment;
    // A repeated call throws, since the first call already cleared the back-reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Unlike the chat room binding, this one registers no listeners, so nulling the fields is all
    // the cleanup it needs.
    fragment.mInfoRootContainer = null;
    fragment.mTopView = null;
    fragment.show_pk_follow_view = null;
    fragment.ten_seconds_cd = null;
    fragment.anchor_pk_panel = null;
    fragment.chatRoomPanel = null;
    fragment.mBottomInfoPanel = null;
    fragment.llt_top_tips = null;
    fragment.txt_tips = null;
    fragment.imv_ic_result = null;
    fragment.txt_go = null;
    fragment.follow_guide_view_stub = null;
    fragment.giftPanel = null;
    fragment.giftBannerEffectView = null;
    fragment.fltActivityWeb = null;
    fragment.fragmentTaskWebView = null;
    fragment.fltGiftEffect = null;
    fragment.mRecyclerViewQuickChat = null;
    // Once this runs, the fragment needs a new binding object before it can use any of these views
    // again, because this one no longer refers to it.
    fragment.mHearLikeView = null;
  }
}
