/*
 * Connects a LotteryInfoFragment to the views of its inflated layout. The constructor looks up
 * each required view by id in the source view, casts it and stores it in the fragment's fields. It
 * attaches a debounced click listener to eight of those views, each forwarding to one fragment
 * handler method, and keeps its own reference to each clickable view. The constructor must run
 * before the fragment reads any of these fields. unbind nulls every field the constructor set,
 * then detaches the eight listeners, and may be called only once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LotteryInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private LotteryInfoFragment target;
  /**
   * Held separately from the fragment's fields so unbind can still reach the clickable views to
   * remove their listeners after it has nulled those fields.
   */
  private View anchorRecordView;
  private View copyContentView;
  private View shareView;
  private View joinFansView;
  private View followView;
  private View subscribeView;
  private View fansView;
  private View giftView;

  @UiThread
  public LotteryInfoFragment_ViewBinding(LotteryInfoFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: each one is first found as a plain View, then cast, so a
    // failure message names both the field and the click handler.
    View view;
    // findRequiredViewAsType throws, naming the field, if the layout has no view with this id or
    // the view is not of the requested type.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.lnHeader = Utils.findRequiredViewAsType(source, R.id.ln_header, "field 'lnHeader'", LinearLayout.class);
    target.lnActionPanel = Utils.findRequiredViewAsType(source, R.id.ln_action_panel, "field 'lnActionPanel'", LinearLayout.class);
    target.tvParticipateCount = Utils.findRequiredViewAsType(source, R.id.tv_participate_count, "field 'tvParticipateCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_anchor_record, "field 'tvAnchorRecord' and method 'onNextClick'");
    target.tvAnchorRecord = Utils.castView(view, R.id.tv_anchor_record, "field 'tvAnchorRecord'", TextView.class);
    anchorRecordView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap calls onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.tvAwardAmount = Utils.findRequiredViewAsType(source, R.id.tv_award_amount, "field 'tvAwardAmount'", TextView.class);
    target.ivAwardUnit = Utils.findRequiredViewAsType(source, R.id.iv_award_unit, "field 'ivAwardUnit'", ImageView.class);
    target.tvAwardCount = Utils.findRequiredViewAsType(source, R.id.tv_award_count, "field 'tvAwardCount'", TextView.class);
    target.tvParticipateTips = Utils.findRequiredViewAsType(source, R.id.tv_participate_tips, "field 'tvParticipateTips'", TextView.class);
    target.tvRemindContent = Utils.findRequiredViewAsType(source, R.id.tv_remind_content, "field 'tvRemindContent'", TextView.class);
    target.tvBarrageContent = Utils.findRequiredViewAsType(source, R.id.tv_barrage_content, "field 'tvBarrageContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_content, "field 'tvCopyContent' and method 'onCopyBarrageClick'");
    target.tvCopyContent = Utils.castView(view, R.id.tv_copy_content, "field 'tvCopyContent'", TextView.class);
    copyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyBarrageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onShareButtonClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_fans, "field 'tvJoinFans' and method 'onJoinFansBtnClick'");
    target.tvJoinFans = Utils.castView(view, R.id.tv_join_fans, "field 'tvJoinFans'", TextView.class);
    joinFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinFansBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onFollowBtnClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onSubscribeBtnClick'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onFansBtnClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansBtnClick();
      }
    });
    // The field and handler names are used as the fragment declares them, so the strings must
    // match those exact names.
    view = Utils.findRequiredView(source, R.id.txt_gift, "field 'txt_gift' and method 'onTxtGiftClick'");
    target.txt_gift = Utils.castView(view, R.id.txt_gift, "field 'txt_gift'", TextView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtGiftClick();
      }
    });
    // Bound as a plain View with no cast and no listener, so any view type with this id is
    // accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fragment's fields can still be cleared after this.target is
    // nulled.
    LotteryInfoFragment target = this.target;
    // A second unbind call fails here rather than touching listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.lnHeader = null;
    target.lnActionPanel = null;
    target.tvParticipateCount = null;
    target.tvAnchorRecord = null;
    target.tvAwardAmount = null;
    target.ivAwardUnit = null;
    target.tvAwardCount = null;
    target.tvParticipateTips = null;
    target.tvRemindContent = null;
    target.tvBarrageContent = null;
    target.tvCopyContent = null;
    target.tvShare = null;
    target.tvJoinFans = null;
    target.tvFollow = null;
    target.tvSubscribe = null;
    target.tvFans = null;
    target.txt_gift = null;
    target.view_line = null;

    // Each anonymous listener holds the fragment, so clearing it stops the view from keeping the
    // fragment reachable after unbinding.
    anchorRecordView.setOnClickListener(null);
    anchorRecordView = null;
    copyContentView.setOnClickListener(null);
    copyContentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    joinFansView.setOnClickListener(null);
    joinFansView = null;
    followView.setOnClickListener(null);
    followView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
