/*
 * Wires the views of LivingPublicFragment's layout into its fields and sends clicks on the gift
 * icon to presentClick. unbind undoes all of it. The constructor must run on the UI thread against
 * the inflated root. Each lookup throws if its id is absent or has the wrong type, so a layout
 * change that drops or retypes one of these ids fails at bind time rather than later. unbind
 * releases every reference, and it may run only once per binding.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.livingroom.widget.chatVip.StickyFrameLayout;
import com.dallevex.nimo.livingroom.widget.enterRoom.EnterRoomEffectView;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingPublicFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LivingPublicFragment target;

  /**
   * Kept apart from target.mBtnPresent so that unbind can still detach the click listener after
   * the fragment's field has been cleared.
   */
  private View giftView;

  @UiThread
  public LivingPublicFragment_ViewBinding(final LivingPublicFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call looks up an id under source and casts the view to the given
    // class; the quoted string only names the field in the exception thrown when the view is
    // missing or has another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SnapPlayRecyclerView.class);
    // The gift icon is fetched untyped first because the same view backs both a field and a click
    // method; the description names both, so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mBtnPresent' and method 'presentClick'");
    target.mBtnPresent = Utils.castView(view, R.id.iv_gift, "field 'mBtnPresent'", ImageView.class);
    giftView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first
    // one, so a quick double tap calls presentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This target is the final constructor parameter, not the field, so the call does not
        // depend on this.target; unbind removes the listener to stop further calls.
        target.presentClick();
      }
    });
    target.mEdtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEdtMsg'", TextView.class);
    target.mBtnScrollBottom = Utils.findRequiredViewAsType(source, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom'", TextView.class);
    target.mLivingPublicContainer = Utils.findRequiredViewAsType(source, R.id.living_public_container, "field 'mLivingPublicContainer'", LivingKeyBoardRelativeLayout.class);
    target.rlt_multi_lottery = Utils.findRequiredViewAsType(source, R.id.rlt_multi_lottery, "field 'rlt_multi_lottery'", RelativeLayout.class);
    target.mLivingPublic = Utils.findRequiredViewAsType(source, R.id.living_public, "field 'mLivingPublic'", FrameLayout.class);
    target.flt_lottery_progress = Utils.findRequiredViewAsType(source, R.id.flt_lottery_progress, "field 'flt_lottery_progress'", FrameLayout.class);
    target.txt_lottery_description = Utils.findRequiredViewAsType(source, R.id.txt_lottery_description, "field 'txt_lottery_description'", TextView.class);
    target.imv_lottery_tips = Utils.findRequiredViewAsType(source, R.id.imv_lottery_tips, "field 'imv_lottery_tips'", ImageView.class);
    target.pgb_lottery = Utils.findRequiredViewAsType(source, R.id.pgb_lottery, "field 'pgb_lottery'", ProgressBar.class);
    target.txt_lottery_progress = Utils.findRequiredViewAsType(source, R.id.txt_lottery_progress, "field 'txt_lottery_progress'", TextView.class);
    target.txt_lottery_timer = Utils.findRequiredViewAsType(source, R.id.txt_lottery_timer, "field 'txt_lottery_timer'", TextView.class);
    target.anim_progress_loading = Utils.findRequiredViewAsType(source, R.id.anim_progress_loading, "field 'anim_progress_loading'", NiMoAnimationView.class);
    target.anim_progress_finish = Utils.findRequiredViewAsType(source, R.id.anim_progress_finish, "field 'anim_progress_finish'", NiMoAnimationView.class);
    target.anim_progress_failed = Utils.findRequiredViewAsType(source, R.id.anim_progress_failed, "field 'anim_progress_failed'", NiMoAnimationView.class);
    target.txt_reward_num = Utils.findRequiredViewAsType(source, R.id.txt_reward_num, "field 'txt_reward_num'", TextView.class);
    target.giftPanel = Utils.findRequiredViewAsType(source, R.id.gift_area, "field 'giftPanel'", FrameLayout.class);
    target.llt_fbv = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'llt_fbv'", FansBadgeView.class);
    target.imv_face = Utils.findRequiredViewAsType(source, R.id.imv_face, "field 'imv_face'", ImageView.class);
    target.fltActivityWeb = Utils.findRequiredViewAsType(source, R.id.flt_activity_web, "field 'fltActivityWeb'", FrameLayout.class);
    target.fragmentTaskWebView = Utils.findRequiredViewAsType(source, R.id.fragment_task_webview, "field 'fragmentTaskWebView'", FrameLayout.class);
    target.fltFullActivityWeb = Utils.findRequiredViewAsType(source, R.id.full_activity_fragment, "field 'fltFullActivityWeb'", FrameLayout.class);
    target.stickyFrameLayout = Utils.findRequiredViewAsType(source, R.id.sticky_flt, "field 'stickyFrameLayout'", StickyFrameLayout.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", ImageView.class);
    target.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
    target.mEnterRoomEffectView = Utils.findRequiredViewAsType(source, R.id.enter_effect_view, "field 'mEnterRoomEffectView'", EnterRoomEffectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below can still null the
    // fragment's fields.
    LivingPublicFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any access to these fragment fields sees null, and the fragment no longer
    // holds the old view hierarchy through them.
    target.mListView = null;
    target.mBtnPresent = null;
    target.mEdtMsg = null;
    target.mBtnScrollBottom = null;
    target.mLivingPublicContainer = null;
    target.rlt_multi_lottery = null;
    target.mLivingPublic = null;
    target.flt_lottery_progress = null;
    target.txt_lottery_description = null;
    target.imv_lottery_tips = null;
    target.pgb_lottery = null;
    target.txt_lottery_progress = null;
    target.txt_lottery_timer = null;
    target.anim_progress_loading = null;
    target.anim_progress_finish = null;
    target.anim_progress_failed = null;
    target.txt_reward_num = null;
    target.giftPanel = null;
    target.llt_fbv = null;
    target.imv_face = null;
    target.fltActivityWeb = null;
    target.fragmentTaskWebView = null;
    target.fltFullActivityWeb = null;
    target.stickyFrameLayout = null;
    target.red_point = null;
    target.mRecyclerViewQuickChat = null;
    target.mEnterRoomEffectView = null;

    // The listener is removed last, through the saved view, because mBtnPresent is already null at
    // this point.
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
