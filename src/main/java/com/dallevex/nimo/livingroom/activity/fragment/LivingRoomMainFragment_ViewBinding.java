/*
 * Binds the views of LivingRoomMainFragment's layout to that fragment's fields, and later clears
 * them. The constructor looks up each view by id in the given root view and stores it on the
 * fragment. It fails at once if a view is absent or of the wrong class. unbind() nulls the same
 * fields and detaches the binding from the fragment. The constructor must run on the UI thread
 * once the layout exists, and unbind() may be called only once per binding.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;
import com.dallevex.nimo.livingroom.widget.WorldGiftEffectView;
import com.dallevex.nimo.livingroom.widget.giftsend.GiftThrowView;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

public class LivingRoomMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private LivingRoomMainFragment target;

  /**
   * Each lookup uses ButterKnife's required-view helper. A missing id, or a view that cannot be
   * cast to the given class, raises IllegalStateException with the quoted field description in the
   * message. A layout change that drops or retypes one of these ids therefore fails here at
   * binding rather than later.
   */
  @UiThread
  public LivingRoomMainFragment_ViewBinding(LivingRoomMainFragment target, View source) {
    this.target = target;

    target.mLivingFragmentRoot = Utils.findRequiredViewAsType(source, R.id.living_fragment_root, "field 'mLivingFragmentRoot'", ConstraintLayout.class);
    target.mPublicContainer = Utils.findRequiredViewAsType(source, R.id.living_public_chat_root, "field 'mPublicContainer'", FrameLayout.class);
    target.mMediaTouchContainer = Utils.findRequiredViewAsType(source, R.id.living_media_touch_container, "field 'mMediaTouchContainer'", FrameLayout.class);
    target.mMediaContainer = Utils.findRequiredViewAsType(source, R.id.living_media_container, "field 'mMediaContainer'", NiMoAutoAdjustFrameLayout.class);
    target.mGuideLine = Utils.findRequiredViewAsType(source, R.id.living_guide_line, "field 'mGuideLine'", FrameLayout.class);
    target.mSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.living_sliding_tab, "field 'mSlidingTabStrip'", NiMoPagerSlidingTabStrip.class);
    target.tvTabVipCount = Utils.findRequiredViewAsType(source, R.id.tv_room_top_tab_vip, "field 'tvTabVipCount'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", NiMoViewPager.class);
    target.mTvFavorCount = Utils.findRequiredViewAsType(source, R.id.favor_count, "field 'mTvFavorCount'", TextView.class);
    target.mFollowPanel = Utils.findRequiredViewAsType(source, R.id.ll_follow_panel, "field 'mFollowPanel'", LinearLayout.class);
    target.mHasFollowPanel = Utils.findRequiredViewAsType(source, R.id.ln_has_follow_panel, "field 'mHasFollowPanel'", LinearLayout.class);
    target.mTvHasFavorCount = Utils.findRequiredViewAsType(source, R.id.tv_has_favor_count, "field 'mTvHasFavorCount'", TextView.class);
    target.giftEffectView = Utils.findRequiredViewAsType(source, R.id.flt_gift_effect, "field 'giftEffectView'", FrameLayout.class);
    target.subscribe = Utils.findRequiredViewAsType(source, R.id.ln_subscribe, "field 'subscribe'", LinearLayout.class);
    target.frameSub = Utils.findRequiredViewAsType(source, R.id.frame_subscribe, "field 'frameSub'", FrameLayout.class);
    target.animSub = Utils.findRequiredViewAsType(source, R.id.anim_sub, "field 'animSub'", NiMoAnimationView.class);
    target.giftThrowView = Utils.findRequiredViewAsType(source, R.id.view_throw_gift_container, "field 'giftThrowView'", GiftThrowView.class);
    target.mGiftBannerEffectView = Utils.findRequiredViewAsType(source, R.id.gift_banner_effect_view, "field 'mGiftBannerEffectView'", WorldGiftEffectView.class);
    target.mSlideTabContainer = Utils.findRequiredViewAsType(source, R.id.living_sliding_tab_container, "field 'mSlideTabContainer'", LinearLayout.class);
    // Unlike the lookups above, this one returns a plain View with no cast, so any view class is
    // accepted for this id.
    target.mChatLandContainer = Utils.findRequiredView(source, R.id.living_chat_land, "field 'mChatLandContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomMainFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be collected while the fragment object
    // lives on. From here until a new binding is made, these fields read null.
    target.mLivingFragmentRoot = null;
    target.mPublicContainer = null;
    target.mMediaTouchContainer = null;
    target.mMediaContainer = null;
    target.mGuideLine = null;
    target.mSlidingTabStrip = null;
    target.tvTabVipCount = null;
    target.mViewPager = null;
    target.mTvFavorCount = null;
    target.mFollowPanel = null;
    target.mHasFollowPanel = null;
    target.mTvHasFavorCount = null;
    target.giftEffectView = null;
    target.subscribe = null;
    target.frameSub = null;
    target.animSub = null;
    target.giftThrowView = null;
    target.mGiftBannerEffectView = null;
    target.mSlideTabContainer = null;
    target.mChatLandContainer = null;
  }
}
