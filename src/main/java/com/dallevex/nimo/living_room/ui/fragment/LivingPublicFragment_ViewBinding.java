/*
 * Wires the public chat fragment's views into its fields and connects the gift icon tap to
 * presentClick, then undoes both on unbind. The constructor looks up each view by id inside the
 * given root and stores it directly on the fragment, so the fragment must expose these fields as
 * non-private. The gift icon is also kept in giftIconView because the fragment's own field is
 * nulled during unbind, yet the click listener still has to be removed from that view. unbind must
 * be called once, after which the fragment holds no view references from this binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.homepage.widget.newuser.NewUserTaskView;
import com.dallevex.nimo.living_room.ui.widget.PayChatDisplayContainer;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyFrameLayout;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.NewSignInTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.show.LivingRoomMoreButton;

public class LivingPublicFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LivingPublicFragment target;

  /**
   * Separate handle to the gift icon so unbind can detach its click listener after clearing
   * target.mGiftIcon; without it, the listener, which captures the fragment, would stay on the
   * view.
   */
  private View giftIconView;

  /**
   * Must run on the main thread, with source being the inflated root of the fragment. Each lookup
   * throws IllegalStateException naming the field if the id is absent or the view has the wrong
   * class; the quoted description string only feeds that message. A failure aborts partway,
   * leaving earlier fields and the gift listener set with no binding object to unbind them.
   */
  @UiThread
  public LivingPublicFragment_ViewBinding(final LivingPublicFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SnapPlayRecyclerView.class);
    target.iv_bg_living_room = Utils.findRequiredViewAsType(source, R.id.iv_bg_living_room, "field 'iv_bg_living_room'", ImageView.class);
    // Plain findRequiredView, not the typed variant, so no class check is done for mGiftIcon. The
    // description names both the field and the method because this one view serves both bindings.
    View view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mGiftIcon' and method 'presentClick'");
    target.mGiftIcon = view;
    giftIconView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. A second tap that arrives before that post runs, on this or
    // any other debounced view, is dropped instead of calling presentClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured final target, not this.target, so it would still reach the
        // fragment after unbind nulls this.target; unbind removes the listener to stop that.
        target.presentClick();
      }
    });
    // ViewStub fields hold the stub itself. The stub must still be in the hierarchy when binding
    // runs, and once inflated it is removed from its parent, so the field then points at a
    // detached view rather than the inflated layout.
    target.view_stub_lottie_gift = Utils.findRequiredViewAsType(source, R.id.lottie_gift, "field 'view_stub_lottie_gift'", ViewStub.class);
    target.mEdtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEdtMsg'", TextView.class);
    target.mBtnScrollBottom = Utils.findRequiredViewAsType(source, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom'", TextView.class);
    target.mLivingPublicContainer = Utils.findRequiredViewAsType(source, R.id.living_public_container, "field 'mLivingPublicContainer'", RelativeLayout.class);
    target.view_stub_multi_lottery = Utils.findRequiredViewAsType(source, R.id.view_stub_multi_lottery, "field 'view_stub_multi_lottery'", ViewStub.class);
    target.flt_living_web = Utils.findRequiredViewAsType(source, R.id.flt_living_web, "field 'flt_living_web'", FrameLayout.class);
    target.mLivingPublic = Utils.findRequiredViewAsType(source, R.id.living_public, "field 'mLivingPublic'", FrameLayout.class);
    target.llt_fbv = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'llt_fbv'", FansBadgeView.class);
    target.ivFansGroup = Utils.findRequiredViewAsType(source, R.id.iv_fans_group_badge, "field 'ivFansGroup'", ImageView.class);
    target.imv_face = Utils.findRequiredViewAsType(source, R.id.imv_face, "field 'imv_face'", ImageView.class);
    target.ivOneDiamond = Utils.findRequiredViewAsType(source, R.id.iv_one_diamond, "field 'ivOneDiamond'", ImageView.class);
    target.fltActivityWeb = Utils.findRequiredViewAsType(source, R.id.flt_activity_web, "field 'fltActivityWeb'", FrameLayout.class);
    target.llAdContainer = Utils.findRequiredViewAsType(source, R.id.ll_ad_container, "field 'llAdContainer'", LinearLayout.class);
    target.fragmentTaskWebView = Utils.findRequiredViewAsType(source, R.id.fragment_task_webview, "field 'fragmentTaskWebView'", FrameLayout.class);
    target.stickyFrameLayout = Utils.findRequiredViewAsType(source, R.id.sticky_flt, "field 'stickyFrameLayout'", StickyFrameLayout.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", ImageView.class);
    target.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
    target.mEnterRoomEffectView = Utils.findRequiredViewAsType(source, R.id.enter_effect_view, "field 'mEnterRoomEffectView'", EnterRoomEffectView.class);
    target.fan_tips_view_stub = Utils.findRequiredViewAsType(source, R.id.fan_tips_view_stub, "field 'fan_tips_view_stub'", ViewStub.class);
    target.fan_upgrade_tips_view_stub = Utils.findRequiredViewAsType(source, R.id.fan_upgrade_tips_view_stub, "field 'fan_upgrade_tips_view_stub'", ViewStub.class);
    target.fragmentFanDayTips = Utils.findRequiredViewAsType(source, R.id.fragment_fan_day_tips, "field 'fragmentFanDayTips'", FrameLayout.class);
    target.view_stub_charge_incentive = Utils.findRequiredViewAsType(source, R.id.view_stub_charge_incentive, "field 'view_stub_charge_incentive'", ViewStub.class);
    target.guide_to_show_view_stub = Utils.findRequiredViewAsType(source, R.id.guide_to_show_view_stub, "field 'guide_to_show_view_stub'", ViewStub.class);
    // The id names a layout, but the view at that id must be a ViewStub or the typed lookup fails;
    // the same holds for bet_banner_layout on the next line.
    target.view_stub_ad_banner = Utils.findRequiredViewAsType(source, R.id.ad_banner_layout, "field 'view_stub_ad_banner'", ViewStub.class);
    target.view_stub_bet_banner = Utils.findRequiredViewAsType(source, R.id.bet_banner_layout, "field 'view_stub_bet_banner'", ViewStub.class);
    target.living_public_bottom = Utils.findRequiredViewAsType(source, R.id.living_public_bottom, "field 'living_public_bottom'", RelativeLayout.class);
    target.newUserTaskView = Utils.findRequiredViewAsType(source, R.id.new_user_task_view, "field 'newUserTaskView'", NewUserTaskView.class);
    target.iv_yellow_cart = Utils.findRequiredViewAsType(source, R.id.iv_yellow_cart, "field 'iv_yellow_cart'", ImageView.class);
    target.mPayChatDisplayContainer = Utils.findRequiredViewAsType(source, R.id.pay_chat_display_container, "field 'mPayChatDisplayContainer'", PayChatDisplayContainer.class);
    target.mMoreFunctionBtn = Utils.findRequiredViewAsType(source, R.id.btn_more_function, "field 'mMoreFunctionBtn'", LivingRoomMoreButton.class);
    target.mNewSignInTipsLayout = Utils.findRequiredViewAsType(source, R.id.land_new_sign_in_tips_layout, "field 'mNewSignInTipsLayout'", NewSignInTipsLayout.class);
    target.view_stub_share = Utils.findRequiredViewAsType(source, R.id.view_stub_share, "field 'view_stub_share'", ViewStub.class);
    target.view_stub_goods = Utils.findRequiredViewAsType(source, R.id.view_stub_goods, "field 'view_stub_goods'", ViewStub.class);
    target.followNoticeViewStub = Utils.findRequiredViewAsType(source, R.id.stub_follow_notice_tips, "field 'followNoticeViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field so the nulling below can proceed after
    // this.target is reset. The reset comes first so a repeated call throws rather than running
    // again.
    LivingPublicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.iv_bg_living_room = null;
    target.mGiftIcon = null;
    target.view_stub_lottie_gift = null;
    target.mEdtMsg = null;
    target.mBtnScrollBottom = null;
    target.mLivingPublicContainer = null;
    target.view_stub_multi_lottery = null;
    target.flt_living_web = null;
    target.mLivingPublic = null;
    target.llt_fbv = null;
    target.ivFansGroup = null;
    target.imv_face = null;
    target.ivOneDiamond = null;
    target.fltActivityWeb = null;
    target.llAdContainer = null;
    target.fragmentTaskWebView = null;
    target.stickyFrameLayout = null;
    target.red_point = null;
    target.mRecyclerViewQuickChat = null;
    target.mEnterRoomEffectView = null;
    target.fan_tips_view_stub = null;
    target.fan_upgrade_tips_view_stub = null;
    target.fragmentFanDayTips = null;
    target.view_stub_charge_incentive = null;
    target.guide_to_show_view_stub = null;
    target.view_stub_ad_banner = null;
    target.view_stub_bet_banner = null;
    target.living_public_bottom = null;
    target.newUserTaskView = null;
    target.iv_yellow_cart = null;
    target.mPayChatDisplayContainer = null;
    target.mMoreFunctionBtn = null;
    target.mNewSignInTipsLayout = null;
    target.view_stub_share = null;
    target.view_stub_goods = null;
    target.followNoticeViewStub = null;

    // Listener removal comes after the fields are nulled and uses giftIconView, since
    // target.mGiftIcon is already null at this point. giftIconView is then cleared so the binding
    // itself holds no view.
    giftIconView.setOnClickListener(null);
    giftIconView = null;
  }
}
