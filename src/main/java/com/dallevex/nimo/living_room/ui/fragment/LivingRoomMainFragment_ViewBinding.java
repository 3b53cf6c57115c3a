/*
 * Connects the main live room fragment to its root layout, media and video containers, pager, a
 * set of overlay containers and several lazily inflated ViewStubs, looking each up by id under the
 * inflated root. Every lookup is required: a missing id or a view of another class throws
 * IllegalStateException naming the field, which stops binding with the fields found so far already
 * set. unbind reverses this once, clearing this.target first so a repeated call throws, then
 * nulling every field.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.demand.widget.DemandAutoFrameLayout;

public class LivingRoomMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the only guard against unbinding
   * twice.
   */
  private LivingRoomMainFragment target;

  /**
   * source is expected to be the fragment's inflated root. Lookups search only beneath it, so
   * views in other fragments or in the activity are not found.
   */
  @UiThread
  public LivingRoomMainFragment_ViewBinding(LivingRoomMainFragment target, View source) {
    this.target = target;

    target.mLivingFragmentRoot = Utils.findRequiredViewAsType(source, R.id.living_fragment_root, "field 'mLivingFragmentRoot'", ConstraintLayout.class);
    target.mMediaTouchContainer = Utils.findRequiredViewAsType(source, R.id.living_media_touch_container, "field 'mMediaTouchContainer'", FrameLayout.class);
    // Field names and ids differ here and in several lines below, such as living_ad_cover for
    // mDemandVideoCover. The id decides which view is found, and the field name only labels the
    // error message.
    target.mDemandVideoCover = Utils.findRequiredViewAsType(source, R.id.living_ad_cover, "field 'mDemandVideoCover'", ImageView.class);
    // living_media_container and living_media_container_live are distinct ids bound to different
    // custom classes; the typed lookup would fail if the two were swapped in the layout.
    target.mDemandVideoContainer = Utils.findRequiredViewAsType(source, R.id.living_media_container, "field 'mDemandVideoContainer'", DemandAutoFrameLayout.class);
    target.mMediaContainer = Utils.findRequiredViewAsType(source, R.id.living_media_container_live, "field 'mMediaContainer'", NiMoAutoAdjustFrameLayout.class);
    target.mGuideLine = Utils.findRequiredViewAsType(source, R.id.living_guide_line, "field 'mGuideLine'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", NiMoViewPager.class);
    target.envelopLayout = Utils.findRequiredViewAsType(source, R.id.envelop_layout, "field 'envelopLayout'", FrameLayout.class);
    target.giftEffectView = Utils.findRequiredViewAsType(source, R.id.flt_gift_effect, "field 'giftEffectView'", FrameLayout.class);
    // Each of these fields keeps the ViewStub. The stub has to be present when binding runs, and
    // after inflate() it is detached, so the field no longer points into the hierarchy.
    target.viewStubSlideTabContainer = Utils.findRequiredViewAsType(source, R.id.stub_sliding_tab_container, "field 'viewStubSlideTabContainer'", ViewStub.class);
    target.viewStubFollowGuide = Utils.findRequiredViewAsType(source, R.id.stub_follow_guide, "field 'viewStubFollowGuide'", ViewStub.class);
    target.viewStubBannerEffect = Utils.findRequiredViewAsType(source, R.id.stub_gift_banner_effect, "field 'viewStubBannerEffect'", ViewStub.class);
    target.viewStubWorldMarquee = Utils.findRequiredViewAsType(source, R.id.stub_world_marquee, "field 'viewStubWorldMarquee'", ViewStub.class);
    target.viewStubGiftThrow = Utils.findRequiredViewAsType(source, R.id.stub_gift_throw, "field 'viewStubGiftThrow'", ViewStub.class);
    target.vsTurntable = Utils.findRequiredViewAsType(source, R.id.vs_turn, "field 'vsTurntable'", ViewStub.class);
    target.view_stub_blocked_mask = Utils.findRequiredViewAsType(source, R.id.view_stub_blocked_mask, "field 'view_stub_blocked_mask'", ViewStub.class);
    target.giftPanel = Utils.findRequiredViewAsType(source, R.id.gift_area, "field 'giftPanel'", FrameLayout.class);
    // Untyped lookups for this and the next container: any view class is accepted, and only the id
    // must exist.
    target.mChatLandContainer = Utils.findRequiredView(source, R.id.living_chat_land, "field 'mChatLandContainer'");
    target.mInfoContainer = Utils.findRequiredView(source, R.id.living_media_info_container, "field 'mInfoContainer'");
    target.fragmentPickMeWebView = Utils.findRequiredViewAsType(source, R.id.fragment_pick_me_webview, "field 'fragmentPickMeWebView'", FrameLayout.class);
    target.fragmentFullWebView = Utils.findRequiredViewAsType(source, R.id.fragment_full_webview, "field 'fragmentFullWebView'", FrameLayout.class);
    // Field name shared with the landscape root fragment, but this one resolves
    // gold_game_container, so the two fragments' goldSlotLayout fields come from different ids.
    target.goldSlotLayout = Utils.findRequiredViewAsType(source, R.id.gold_game_container, "field 'goldSlotLayout'", FrameLayout.class);
    target.fishingLayout = Utils.findRequiredViewAsType(source, R.id.fishing_container, "field 'fishingLayout'", FrameLayout.class);
    target.firstFansChargeContainer = Utils.findRequiredViewAsType(source, R.id.first_fans_charge_container, "field 'firstFansChargeContainer'", FrameLayout.class);
    target.luTurnLayout = Utils.findRequiredViewAsType(source, R.id.lu_turn_container, "field 'luTurnLayout'", FrameLayout.class);
    target.goldRouletteLayout = Utils.findRequiredViewAsType(source, R.id.gold_roulette_container, "field 'goldRouletteLayout'", FrameLayout.class);
    target.fragmentActivityFullWebView = Utils.findRequiredViewAsType(source, R.id.fragment_activity_full_webview, "field 'fragmentActivityFullWebView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copy to a local before resetting this.target so the field clearing below still has the
    // fragment.
    LivingRoomMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLivingFragmentRoot = null;
    target.mMediaTouchContainer = null;
    target.mDemandVideoCover = null;
    target.mDemandVideoContainer = null;
    target.mMediaContainer = null;
    target.mGuideLine = null;
    target.mViewPager = null;
    target.envelopLayout = null;
    target.giftEffectView = null;
    target.viewStubSlideTabContainer = null;
    target.viewStubFollowGuide = null;
    target.viewStubBannerEffect = null;
    target.viewStubWorldMarquee = null;
    target.viewStubGiftThrow = null;
    target.vsTurntable = null;
    target.view_stub_blocked_mask = null;
    target.giftPanel = null;
    target.mChatLandContainer = null;
    target.mInfoContainer = null;
    target.fragmentPickMeWebView = null;
    target.fragmentFullWebView = null;
    target.goldSlotLayout = null;
    target.fishingLayout = null;
    target.firstFansChargeContainer = null;
    target.luTurnLayout = null;
    target.goldRouletteLayout = null;
    target.fragmentActivityFullWebView = null;
  }
}
