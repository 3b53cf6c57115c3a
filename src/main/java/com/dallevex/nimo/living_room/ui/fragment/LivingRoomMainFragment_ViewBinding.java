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

/**
 * Binds the main living room fragment's views. Every lookup is required: a missing id or a wrong
 * class throws IllegalStateException quoting the field, so the layout must keep all of these
 * views.
 */
public class LivingRoomMainFragment_ViewBinding implements Unbinder {
  private LivingRoomMainFragment target;

  @UiThread
  public LivingRoomMainFragment_ViewBinding(LivingRoomMainFragment target, View source) {
    this.target = target;

    target.mLivingFragmentRoot = Utils.findRequiredViewAsType(source, 1979908966, "field 'mLivingFragmentRoot'", ConstraintLayout.class);
    target.mMediaTouchContainer = Utils.findRequiredViewAsType(source, 1979908985, "field 'mMediaTouchContainer'", FrameLayout.class);
    target.mDemandVideoCover = Utils.findRequiredViewAsType(source, 1979908950, "field 'mDemandVideoCover'", ImageView.class);
    target.mDemandVideoContainer = Utils.findRequiredViewAsType(source, 1979908980, "field 'mDemandVideoContainer'", DemandAutoFrameLayout.class);
    target.mMediaContainer = Utils.findRequiredViewAsType(source, 1979908981, "field 'mMediaContainer'", NiMoAutoAdjustFrameLayout.class);
    target.mGuideLine = Utils.findRequiredViewAsType(source, 1979908967, "field 'mGuideLine'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, 1979909187, "field 'mViewPager'", NiMoViewPager.class);
    target.envelopLayout = Utils.findRequiredViewAsType(source, 1979908344, "field 'envelopLayout'", FrameLayout.class);
    target.giftEffectView = Utils.findRequiredViewAsType(source, 1979908443, "field 'giftEffectView'", FrameLayout.class);
    // These ViewStub fields keep the stubs themselves. Inflating one removes it from the
    // hierarchy, so the reference stays on the stub, not on the inflated content.
    target.viewStubSlideTabContainer = Utils.findRequiredViewAsType(source, 1979909449, "field 'viewStubSlideTabContainer'", ViewStub.class);
    target.viewStubFollowGuide = Utils.findRequiredViewAsType(source, 1979909444, "field 'viewStubFollowGuide'", ViewStub.class);
    target.viewStubBannerEffect = Utils.findRequiredViewAsType(source, 1979909446, "field 'viewStubBannerEffect'", ViewStub.class);
    target.viewStubWorldMarquee = Utils.findRequiredViewAsType(source, 1979909450, "field 'viewStubWorldMarquee'", ViewStub.class);
    target.viewStubGiftThrow = Utils.findRequiredViewAsType(source, 1979909447, "field 'viewStubGiftThrow'", ViewStub.class);
    target.vsTurntable = Utils.findRequiredViewAsType(source, 1979910075, "field 'vsTurntable'", ViewStub.class);
    target.view_stub_blocked_mask = Utils.findRequiredViewAsType(source, 1979910037, "field 'view_stub_blocked_mask'", ViewStub.class);
    target.giftPanel = Utils.findRequiredViewAsType(source, 1979908512, "field 'giftPanel'", FrameLayout.class);
    // Looked up without a type check, so these two fields accept any View. Code needing a subclass
    // must cast.
    target.mChatLandContainer = Utils.findRequiredView(source, 1979908962, "field 'mChatLandContainer'");
    target.mInfoContainer = Utils.findRequiredView(source, 1979908982, "field 'mInfoContainer'");
    target.fragmentPickMeWebView = Utils.findRequiredViewAsType(source, 1979908488, "field 'fragmentPickMeWebView'", FrameLayout.class);
    target.fragmentFullWebView = Utils.findRequiredViewAsType(source, 1979908487, "field 'fragmentFullWebView'", FrameLayout.class);
    // goldSlotLayout and luTurnLayout use different ids from the same-named fields in the
    // landscape binding. fishingLayout and goldRouletteLayout use the same ids in both.
    target.goldSlotLayout = Utils.findRequiredViewAsType(source, 1979908530, "field 'goldSlotLayout'", FrameLayout.class);
    target.fishingLayout = Utils.findRequiredViewAsType(source, 1979908380, "field 'fishingLayout'", FrameLayout.class);
    target.firstFansChargeContainer = Utils.findRequiredViewAsType(source, 1979908376, "field 'firstFansChargeContainer'", FrameLayout.class);
    target.luTurnLayout = Utils.findRequiredViewAsType(source, 1979909140, "field 'luTurnLayout'", FrameLayout.class);
    target.goldRouletteLayout = Utils.findRequiredViewAsType(source, 1979908532, "field 'goldRouletteLayout'", FrameLayout.class);
    target.fragmentActivityFullWebView = Utils.findRequiredViewAsType(source, 1979908484, "field 'fragmentActivityFullWebView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields turns a repeated unbind() into an
    // IllegalStateException. Only fields are cleared, since this binding sets no listeners.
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
