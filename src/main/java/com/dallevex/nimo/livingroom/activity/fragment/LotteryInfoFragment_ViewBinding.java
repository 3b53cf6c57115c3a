/*
 * Binds the lottery info fragment's views and click handlers from an inflated view tree onto a
 * LotteryInfoFragment. The constructor looks each view up by resource id in source, casts it to
 * the field's type and stores it on the target. Eight of those views also get a debounced click
 * listener that calls one of the target's handler methods. unbind reverses this by nulling the
 * target's fields and detaching every listener, and it may run only once per binding.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LotteryInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment the views are written to. It is non-null from construction until unbind, and unbind
   * uses null to detect a second call.
   */
  private LotteryInfoFragment target;

  /**
   * Each view that gets a click listener is kept in its own field like this one, so unbind can
   * detach the listener later.
   */
  private View viewSubscribe;

  private View viewJoinFans;

  private View viewCopyContent;

  private View viewFollow;

  private View viewShare;

  private View viewAnchorRecord;

  private View viewFans;

  private View viewTxtGift;

  @UiThread
  public LotteryInfoFragment_ViewBinding(final LotteryInfoFragment target, View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.lnHeader = Utils.findRequiredViewAsType(source, R.id.ln_header, "field 'lnHeader'", LinearLayout.class);
    target.lnActionPanel = Utils.findRequiredViewAsType(source, R.id.ln_action_panel, "field 'lnActionPanel'", LinearLayout.class);
    target.tvParticipateCount = Utils.findRequiredViewAsType(source, R.id.tv_participate_count, "field 'tvParticipateCount'", TextView.class);
    // Clickable views are looked up once and used three ways: cast into the target's typed field,
    // kept raw for unbind, and given a listener. Plain views take a single findRequiredViewAsType
    // call.
    view = Utils.findRequiredView(source, R.id.tv_anchor_record, "field 'tvAnchorRecord' and method 'onNextClick'");
    target.tvAnchorRecord = Utils.castView(view, R.id.tv_anchor_record, "field 'tvAnchorRecord'", TextView.class);
    viewAnchorRecord = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the first one has been
    // handled. A quick double tap on "next" therefore calls onNextClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.tvAwardAmount = Utils.findRequiredViewAsType(source, R.id.tv_award_amount, "field 'tvAwardAmount'", TextView.class);
    target.ivAwardUnit = Utils.findRequiredViewAsType(source, R.id.iv_award_unit, "field 'ivAwardUnit'", ImageView.class);
    // The field tvAwardCount is bound to the id tv_award_people, so the names differ here.
    // Renaming either one must keep this pairing.
    target.tvAwardCount = Utils.findRequiredViewAsType(source, R.id.tv_award_people, "field 'tvAwardCount'", TextView.class);
    target.tvParticipateTips = Utils.findRequiredViewAsType(source, R.id.tv_participate_tips, "field 'tvParticipateTips'", TextView.class);
    target.tvRemindContent = Utils.findRequiredViewAsType(source, R.id.tv_remind_content, "field 'tvRemindContent'", TextView.class);
    target.tvBarrageContent = Utils.findRequiredViewAsType(source, R.id.tv_barrage_content, "field 'tvBarrageContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_content, "field 'tvCopyContent' and method 'onCopyBarrageClick'");
    target.tvCopyContent = Utils.castView(view, R.id.tv_copy_content, "field 'tvCopyContent'", TextView.class);
    viewCopyContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyBarrageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onShareButtonClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_fans, "field 'tvJoinFans' and method 'onJoinFansBtnClick'");
    target.tvJoinFans = Utils.castView(view, R.id.tv_join_fans, "field 'tvJoinFans'", TextView.class);
    viewJoinFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinFansBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onFollowBtnClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onSubscribeBtnClick'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    viewSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onFansBtnClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gift, "field 'txt_gift' and method 'onTxtGiftClick'");
    target.txt_gift = Utils.castView(view, R.id.txt_gift, "field 'txt_gift'", TextView.class);
    viewTxtGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtGiftClick();
      }
    });
    // view_line is kept as a plain View with no cast, so any view type in the layout is accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind fails
    // with IllegalStateException before it touches anything.
    LotteryInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into the view tree, so the views can be
    // collected while the fragment object lives on.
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

    // Each anonymous listener holds the target, so removing it here breaks the link from the view
    // back to the fragment.
    viewAnchorRecord.setOnClickListener(null);
    viewAnchorRecord = null;
    viewCopyContent.setOnClickListener(null);
    viewCopyContent = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewJoinFans.setOnClickListener(null);
    viewJoinFans = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewTxtGift.setOnClickListener(null);
    viewTxtGift = null;
  }
}
