/*
 * Binds a FanPrivilegeFragment to the views of its inflated layout using ButterKnife. The
 * constructor looks up each required view under source by resource id, stores it in a field of the
 * fragment, and wires seven views to the fragment's three click handlers. Those seven clickable
 * views are also kept in this object's own fields so that unbind can later detach their listeners.
 * unbind clears every fragment field the constructor set, and a second call throws. The two
 * methods must stay in step: any binding added to the constructor needs a matching clear in
 * unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar;

/**
 * Holds the fragment and its clickable views between binding and unbinding. As a ButterKnife
 * Unbinder, it lets the fragment release all its view references with one call.
 */
public class FanPrivilegeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind. A null value means the bindings are
   * already cleared, and unbind uses that to reject a second call.
   */
  private FanPrivilegeFragment target;

  /**
   * These view fields exist only so unbind can remove their listeners. Each is assigned in the
   * constructor just before its click handler is installed.
   */
  private View viewFanCount;

  private View viewAvatar1;

  private View viewAvatar2;

  private View viewAvatar3;

  private View viewBadgeLevel;

  private View viewRank;

  /**
   * This is the llTop view, bound only for its click. The fragment has no field that receives it.
   */
  private View viewFansGroup;

  @UiThread
  public FanPrivilegeFragment_ViewBinding(final FanPrivilegeFragment target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, so the same reference can be cast into the
    // fragment field, kept here and given its listener.
    View view;
    target.mContent = Utils.findRequiredView(source, R.id.mContent, "field 'mContent'");
    // mNoContent is bound to the llBenefits3 id, not to an id matching its own name, so edits to
    // that layout element affect this field.
    target.mNoContent = Utils.findRequiredView(source, R.id.llBenefits3, "field 'mNoContent'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    // Looked up untyped first because this view is both a field and a click target. castView then
    // checks the type and throws with the given description on a mismatch.
    view = Utils.findRequiredView(source, R.id.tv_fan_count, "field 'tv_fan_count' and method 'onViewClick'");
    target.tv_fan_count = Utils.castView(view, R.id.tv_fan_count, "field 'tv_fan_count'", TextView.class);
    viewFanCount = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on debounced views until a
    // re-enable posted to the main thread runs, so rapid taps yield a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored. The fan-count text, the three avatars and llTop all call
        // the same parameterless onViewClick, so the fragment cannot tell which of them was
        // tapped.
        target.onViewClick();
      }
    });
    target.tv_fan_group_extra_tips = Utils.findRequiredViewAsType(source, R.id.tv_fan_group_extra_tips, "field 'tv_fan_group_extra_tips'", TextView.class);
    // The first of three avatar images bound in the same way as the fan-count view. Each is
    // retained in its own field for unbind, and each triggers onViewClick.
    view = Utils.findRequiredView(source, R.id.iv_avatar_1, "field 'iv_avatar_1' and method 'onViewClick'");
    target.iv_avatar_1 = Utils.castView(view, R.id.iv_avatar_1, "field 'iv_avatar_1'", ImageView.class);
    viewAvatar1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar_2, "field 'iv_avatar_2' and method 'onViewClick'");
    target.iv_avatar_2 = Utils.castView(view, R.id.iv_avatar_2, "field 'iv_avatar_2'", ImageView.class);
    viewAvatar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar_3, "field 'iv_avatar_3' and method 'onViewClick'");
    target.iv_avatar_3 = Utils.castView(view, R.id.iv_avatar_3, "field 'iv_avatar_3'", ImageView.class);
    viewAvatar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    // From here on, views without a listener use findRequiredViewAsType, which looks up and
    // type-checks in one step and keeps no reference in this object.
    target.llt_fbv = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'llt_fbv'", FansBadgeView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_discount_time = Utils.findRequiredViewAsType(source, R.id.tv_discount_time, "field 'tv_discount_time'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", TextRoundCornerProgressBar.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tvNextLevel, "field 'tvNextLevel'", TextView.class);
    target.tvIntimate = Utils.findRequiredViewAsType(source, R.id.tvIntimate, "field 'tvIntimate'", TextView.class);
    target.tvIntimateTotal = Utils.findRequiredViewAsType(source, R.id.tvIntimateTotal, "field 'tvIntimateTotal'", TextView.class);
    target.tvIntimateInfo = Utils.findRequiredViewAsType(source, R.id.tvIntimateInfo, "field 'tvIntimateInfo'", TextView.class);
    target.rl_join_fans = Utils.findRequiredViewAsType(source, R.id.rl_join_fans, "field 'rl_join_fans'", RelativeLayout.class);
    target.fl_join_fans = Utils.findRequiredViewAsType(source, R.id.fl_join_fans, "field 'fl_join_fans'", FrameLayout.class);
    target.txt_join_fans = Utils.findRequiredViewAsType(source, R.id.txt_join_fans, "field 'txt_join_fans'", TextView.class);
    target.iv_fans_group_hand = Utils.findRequiredViewAsType(source, R.id.iv_fans_group_hand, "field 'iv_fans_group_hand'", ImageView.class);
    // imgDiscountSubs binds iv_discount_subscription. The field and id names also differ for
    // divChargeIncentive, btnCharge, imgBg and groupBadge, so trace layout changes by id, not by
    // field name.
    target.imgDiscountSubs = Utils.findRequiredViewAsType(source, R.id.iv_discount_subscription, "field 'imgDiscountSubs'", ImageView.class);
    target.txt_fans_description = Utils.findRequiredViewAsType(source, R.id.txt_fans_description, "field 'txt_fans_description'", TextView.class);
    // Bound as a plain View with no type check, so any element kind under this id is accepted.
    target.divChargeIncentive = Utils.findRequiredView(source, R.id.vLineOfChargeIncentivePanel, "field 'divChargeIncentive'");
    target.rlChargeIncentivePanel = Utils.findRequiredViewAsType(source, R.id.rlChargeIncentivePanel, "field 'rlChargeIncentivePanel'", RelativeLayout.class);
    target.tvFanCardCount = Utils.findRequiredViewAsType(source, R.id.tvFanCardCount, "field 'tvFanCardCount'", TextView.class);
    target.tvDiamondCount = Utils.findRequiredViewAsType(source, R.id.tvDiamondCount, "field 'tvDiamondCount'", TextView.class);
    target.tvRoyalCount = Utils.findRequiredViewAsType(source, R.id.tvRoyalCount, "field 'tvRoyalCount'", TextView.class);
    target.tvCloverCount = Utils.findRequiredViewAsType(source, R.id.tvCloverCount, "field 'tvCloverCount'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginPrice, "field 'tvOriginPrice'", TextView.class);
    target.btnCharge = Utils.findRequiredViewAsType(source, R.id.btn_charge, "field 'btnCharge'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'", TextView.class);
    target.tvBenefits = Utils.findRequiredViewAsType(source, R.id.tvBenefits, "field 'tvBenefits'", TextView.class);
    target.tvBenefitsGift = Utils.findRequiredViewAsType(source, R.id.tvBenefitsGift, "field 'tvBenefitsGift'", TextView.class);
    target.tvBenefitsGiftTitle = Utils.findRequiredViewAsType(source, R.id.tvBenefitsGiftTitle, "field 'tvBenefitsGiftTitle'", TextView.class);
    target.ivBenefitsGift = Utils.findRequiredViewAsType(source, R.id.ivBenefitsGift, "field 'ivBenefitsGift'", ImageView.class);
    target.flBenefitsGift = Utils.findRequiredViewAsType(source, R.id.flBenefitsGift, "field 'flBenefitsGift'", FrameLayout.class);
    target.llBenefits = Utils.findRequiredViewAsType(source, R.id.llBenefits, "field 'llBenefits'", LinearLayout.class);
    target.llBenefits2 = Utils.findRequiredViewAsType(source, R.id.llBenefits2, "field 'llBenefits2'", LinearLayout.class);
    target.llForDismiss = Utils.findRequiredViewAsType(source, R.id.llForDismiss, "field 'llForDismiss'", LinearLayout.class);
    target.iv_fans_detail = Utils.findRequiredViewAsType(source, R.id.iv_fans_detail, "field 'iv_fans_detail'", ImageView.class);
    target.txt_fans_detail = Utils.findRequiredViewAsType(source, R.id.txt_fans_detail, "field 'txt_fans_detail'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.iv_fans_group_bg, "field 'imgBg'", ImageView.class);
    // Taps on the badge text go to onBadgeViewClick instead of onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_fans_group_badge, "field 'tvBadgeLevel' and method 'onBadgeViewClick'");
    target.tvBadgeLevel = Utils.castView(view, R.id.tv_fans_group_badge, "field 'tvBadgeLevel'", TextView.class);
    viewBadgeLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBadgeViewClick();
      }
    });
    // Uses iv_fans_group_badge, an id distinct from tv_fans_group_badge above. The badge text and
    // icon are therefore separate views, and only the text is clickable.
    target.ivBadgeIcon = Utils.findRequiredViewAsType(source, R.id.iv_fans_group_badge, "field 'ivBadgeIcon'", ImageView.class);
    // Taps on the rank text go to onRankViewClick, the third distinct handler.
    view = Utils.findRequiredView(source, R.id.tvRank, "field 'tvRank' and method 'onRankViewClick'");
    target.tvRank = Utils.castView(view, R.id.tvRank, "field 'tvRank'", TextView.class);
    viewRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankViewClick();
      }
    });
    target.groupBadge = Utils.findRequiredView(source, R.id.ll_discount_subscriptions, "field 'groupBadge'");
    target.mTopRankLayout = Utils.findRequiredViewAsType(source, R.id.mTopRankLayout, "field 'mTopRankLayout'", FrameLayout.class);
    // Three parallel groups, numbered 1 to 3, each bind a layout, an avatar, a nickname and a fans
    // badge. Adding a fourth group means adding four bindings here and four clears in unbind.
    target.mTopLayout1 = Utils.findRequiredViewAsType(source, R.id.mTopLayout1, "field 'mTopLayout1'", RelativeLayout.class);
    target.mAvatarView1 = Utils.findRequiredViewAsType(source, R.id.mAvatarView1, "field 'mAvatarView1'", AvatarView.class);
    target.mNickName1 = Utils.findRequiredViewAsType(source, R.id.mNickName1, "field 'mNickName1'", TextView.class);
    target.mFansBadgeView1 = Utils.findRequiredViewAsType(source, R.id.mFansBadgeView1, "field 'mFansBadgeView1'", FansBadgeView.class);
    target.mTopLayout2 = Utils.findRequiredViewAsType(source, R.id.mTopLayout2, "field 'mTopLayout2'", RelativeLayout.class);
    target.mAvatarView2 = Utils.findRequiredViewAsType(source, R.id.mAvatarView2, "field 'mAvatarView2'", AvatarView.class);
    target.mNickName2 = Utils.findRequiredViewAsType(source, R.id.mNickName2, "field 'mNickName2'", TextView.class);
    target.mFansBadgeView2 = Utils.findRequiredViewAsType(source, R.id.mFansBadgeView2, "field 'mFansBadgeView2'", FansBadgeView.class);
    target.mTopLayout3 = Utils.findRequiredViewAsType(source, R.id.mTopLayout3, "field 'mTopLayout3'", RelativeLayout.class);
    target.mAvatarView3 = Utils.findRequiredViewAsType(source, R.id.mAvatarView3, "field 'mAvatarView3'", AvatarView.class);
    target.mNickName3 = Utils.findRequiredViewAsType(source, R.id.mNickName3, "field 'mNickName3'", TextView.class);
    target.mFansBadgeView3 = Utils.findRequiredViewAsType(source, R.id.mFansBadgeView3, "field 'mFansBadgeView3'", FansBadgeView.class);
    // Both of these are checked as TextView despite the iv prefix. The layout elements for these
    // ids must be TextView or a subclass, or binding throws.
    target.ivKeysArrow = Utils.findRequiredViewAsType(source, R.id.ivKeysArrow, "field 'ivKeysArrow'", TextView.class);
    target.ivKeysEmpty = Utils.findRequiredViewAsType(source, R.id.ivKeysEmpty, "field 'ivKeysEmpty'", TextView.class);
    target.mKeysLayout = Utils.findRequiredViewAsType(source, R.id.mKeysLayout, "field 'mKeysLayout'", LinearLayout.class);
    // The description names only the method, because no fragment field receives llTop.
    view = Utils.findRequiredView(source, R.id.llTop, "method 'onViewClick'");
    viewFansGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local, then nulls the field before clearing. A second call therefore
    // finds null and throws instead of clearing twice, while the local keeps the fragment usable
    // for the rest of this method.
    FanPrivilegeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without holding the old
    // views. Fragment code that reads these fields after unbind sees null.
    target.mContent = null;
    target.mNoContent = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tv_fan_count = null;
    target.tv_fan_group_extra_tips = null;
    target.iv_avatar_1 = null;
    target.iv_avatar_2 = null;
    target.iv_avatar_3 = null;
    target.llt_fbv = null;
    target.ll_discount = null;
    target.tv_discount = null;
    target.tv_discount_time = null;
    target.progressBar = null;
    target.tvLevel = null;
    target.tvNextLevel = null;
    target.tvIntimate = null;
    target.tvIntimateTotal = null;
    target.tvIntimateInfo = null;
    target.rl_join_fans = null;
    target.fl_join_fans = null;
    target.txt_join_fans = null;
    target.iv_fans_group_hand = null;
    target.imgDiscountSubs = null;
    target.txt_fans_description = null;
    target.divChargeIncentive = null;
    target.rlChargeIncentivePanel = null;
    target.tvFanCardCount = null;
    target.tvDiamondCount = null;
    target.tvRoyalCount = null;
    target.tvCloverCount = null;
    target.tvOriginPrice = null;
    target.btnCharge = null;
    target.tvCountdown = null;
    target.tvBenefits = null;
    target.tvBenefitsGift = null;
    target.tvBenefitsGiftTitle = null;
    target.ivBenefitsGift = null;
    target.flBenefitsGift = null;
    target.llBenefits = null;
    target.llBenefits2 = null;
    target.llForDismiss = null;
    target.iv_fans_detail = null;
    target.txt_fans_detail = null;
    target.vLine = null;
    target.imgBg = null;
    target.tvBadgeLevel = null;
    target.ivBadgeIcon = null;
    target.tvRank = null;
    target.groupBadge = null;
    target.mTopRankLayout = null;
    target.mTopLayout1 = null;
    target.mAvatarView1 = null;
    target.mNickName1 = null;
    target.mFansBadgeView1 = null;
    target.mTopLayout2 = null;
    target.mAvatarView2 = null;
    target.mNickName2 = null;
    target.mFansBadgeView2 = null;
    target.mTopLayout3 = null;
    target.mAvatarView3 = null;
    target.mNickName3 = null;
    target.mFansBadgeView3 = null;
    target.ivKeysArrow = null;
    target.ivKeysEmpty = null;
    target.mKeysLayout = null;

    // Each anonymous listener captures target, so it is removed here to stop the views from
    // keeping the fragment reachable. The retained references are used because the fragment's
    // fields are already null at this point, and llTop never had one.
    viewFanCount.setOnClickListener(null);
    viewFanCount = null;
    viewAvatar1.setOnClickListener(null);
    viewAvatar1 = null;
    viewAvatar2.setOnClickListener(null);
    viewAvatar2 = null;
    viewAvatar3.setOnClickListener(null);
    viewAvatar3 = null;
    viewBadgeLevel.setOnClickListener(null);
    viewBadgeLevel = null;
    viewRank.setOnClickListener(null);
    viewRank = null;
    // llTop is cleared last. It was the last listener set in the constructor, and its only
    // reference is this object's field.
    viewFansGroup.setOnClickListener(null);
    viewFansGroup = null;
  }
}
