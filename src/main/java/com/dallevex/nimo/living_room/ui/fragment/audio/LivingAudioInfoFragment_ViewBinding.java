/*
 * Looks up about thirty views of the audio room's main info layout and stores them on the
 * fragment's fields. Every lookup is required, so a missing id throws `IllegalStateException` when
 * binding. Typed lookups also fail when the widget class differs from the field's type. No click
 * listeners are attached, so `unbind()` only nulls the fields and marks the binding spent. A
 * second `unbind()` throws.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.fallgift.FallGiftView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.living_room.ui.widget.voice.NiMoVoiceTopView;
import com.dallevex.nimo.living_room.ui.widget.voice.PickupEntranceView;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;

public class LivingAudioInfoFragment_ViewBinding implements Unbinder {
  private LivingAudioInfoFragment target;

  /**
   * Must finish before the fragment reads any bound field; all fields stay null until then.
   */
  @UiThread
  public LivingAudioInfoFragment_ViewBinding(LivingAudioInfoFragment target, View source) {
    this.target = target;

    // The text argument appears only in the error message raised when the id is missing or has the
    // wrong type.
    target.mInfoRootContainer = Utils.findRequiredViewAsType(source, R.id.living_show_room_info_root, "field 'mInfoRootContainer'", RelativeLayout.class);
    // Cast to the custom top-bar view, so the layout must declare that class under
    // `show_top_view`.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.show_top_view, "field 'mTopView'", NiMoVoiceTopView.class);
    target.chatRoomPanel = Utils.findRequiredViewAsType(source, R.id.chat_room_panel, "field 'chatRoomPanel'", FrameLayout.class);
    target.giftPublicBanner = Utils.findRequiredViewAsType(source, R.id.gift_public_banner, "field 'giftPublicBanner'", FrameLayout.class);
    target.mBottomInfoPanel = Utils.findRequiredViewAsType(source, R.id.show_bottom_panel, "field 'mBottomInfoPanel'", FrameLayout.class);
    target.giftPanel = Utils.findRequiredViewAsType(source, R.id.gift_area, "field 'giftPanel'", FrameLayout.class);
    // The id `gift_banner` is bound to the world gift effect widget, not a plain container.
    target.giftBannerEffectView = Utils.findRequiredViewAsType(source, R.id.gift_banner, "field 'giftBannerEffectView'", WorldGiftEffectView.class);
    target.fragmentFullWebView = Utils.findRequiredViewAsType(source, R.id.fragment_full_webview, "field 'fragmentFullWebView'", FrameLayout.class);
    target.fltActivityWeb = Utils.findRequiredViewAsType(source, R.id.flt_activity_web, "field 'fltActivityWeb'", FrameLayout.class);
    target.fragmentTaskWebView = Utils.findRequiredViewAsType(source, R.id.fragment_task_webview, "field 'fragmentTaskWebView'", FrameLayout.class);
    target.fragmentPickMeWebView = Utils.findRequiredViewAsType(source, R.id.fragment_pick_me_webview, "field 'fragmentPickMeWebView'", FrameLayout.class);
    target.fltGiftEffect = Utils.findRequiredViewAsType(source, R.id.flt_gift_effect, "field 'fltGiftEffect'", FrameLayout.class);
    target.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
    // The field name matches the id `hsv_wmv`, but the widget type is the marquee view.
    target.hsv_wmv = Utils.findRequiredViewAsType(source, R.id.hsv_wmv, "field 'hsv_wmv'", WorldMarqueeView.class);
    target.mEnterRoomEffectView = Utils.findRequiredViewAsType(source, R.id.enter_effect_view, "field 'mEnterRoomEffectView'", EnterRoomEffectView.class);
    target.goldSlotLayout = Utils.findRequiredViewAsType(source, R.id.gold_game_container, "field 'goldSlotLayout'", FrameLayout.class);
    target.luTurnLayout = Utils.findRequiredViewAsType(source, R.id.lu_turn_container, "field 'luTurnLayout'", FrameLayout.class);
    target.goldRouletteLayout = Utils.findRequiredViewAsType(source, R.id.gold_roulette_container, "field 'goldRouletteLayout'", FrameLayout.class);
    target.lu_shake_container = Utils.findRequiredViewAsType(source, R.id.lu_shake_container, "field 'lu_shake_container'", FrameLayout.class);
    target.fishingLayout = Utils.findRequiredViewAsType(source, R.id.fishing_container, "field 'fishingLayout'", FrameLayout.class);
    target.flowerGiftLayout = Utils.findRequiredViewAsType(source, R.id.flower_gift_layout, "field 'flowerGiftLayout'", FrameLayout.class);
    target.envelopLayout = Utils.findRequiredViewAsType(source, R.id.envelop_layout, "field 'envelopLayout'", FrameLayout.class);
    // Bound as a `ViewStub`. Once the stub is inflated it leaves the hierarchy, but this field
    // still points at the stub, not at the inflated content.
    target.fan_upgrade_tips_view_stub = Utils.findRequiredViewAsType(source, R.id.fan_upgrade_tips_view_stub, "field 'fan_upgrade_tips_view_stub'", ViewStub.class);
    target.fragmentFanDayTips = Utils.findRequiredViewAsType(source, R.id.fragment_fan_day_tips, "field 'fragmentFanDayTips'", FrameLayout.class);
    target.firstFansChargeContainer = Utils.findRequiredViewAsType(source, R.id.first_fans_charge_container, "field 'firstFansChargeContainer'", FrameLayout.class);
    // The field name and the id differ here (`viewStubUpMicGuide` vs `up_mic_guide_view_stub`);
    // the same stub rule as above applies.
    target.viewStubUpMicGuide = Utils.findRequiredViewAsType(source, R.id.up_mic_guide_view_stub, "field 'viewStubUpMicGuide'", ViewStub.class);
    target.pickUpEntrance = Utils.findRequiredViewAsType(source, R.id.pickup_entrance, "field 'pickUpEntrance'", PickupEntranceView.class);
    // Plain `findRequiredView` with no cast, so any widget type is accepted and the field is typed
    // `View`.
    target.tv_pick = Utils.findRequiredView(source, R.id.tv_pick, "field 'tv_pick'");
    target.pickUpEntranceContainer = Utils.findRequiredView(source, R.id.pickup_entrance_container, "field 'pickUpEntranceContainer'");
    // The id `loving_heart_fall_view` maps to the falling gift view field; renaming either side
    // breaks the lookup.
    target.fallGiftView = Utils.findRequiredViewAsType(source, R.id.loving_heart_fall_view, "field 'fallGiftView'", FallGiftView.class);
    // Another stub, so the mask view exists only after the fragment inflates it.
    target.view_stub_blocked_mask = Utils.findRequiredViewAsType(source, R.id.view_stub_blocked_mask, "field 'view_stub_blocked_mask'", ViewStub.class);
    // Required like the rest; a layout without the heart-like view fails binding even if that
    // feature is never used.
    target.mHearLikeView = Utils.findRequiredViewAsType(source, R.id.hear_like_view, "field 'mHearLikeView'", NiMoHeartLikeView.class);
  }

  @Override
  public void unbind() {
    LivingAudioInfoFragment target = this.target;
    // The binding is one-shot: after the first `unbind()`, `target` is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only references are dropped; the views keep their state, and no listeners exist to detach.
    target.mInfoRootContainer = null;
    target.mTopView = null;
    target.chatRoomPanel = null;
    target.giftPublicBanner = null;
    target.mBottomInfoPanel = null;
    target.giftPanel = null;
    target.giftBannerEffectView = null;
    target.fragmentFullWebView = null;
    target.fltActivityWeb = null;
    target.fragmentTaskWebView = null;
    target.fragmentPickMeWebView = null;
    target.fltGiftEffect = null;
    target.mRecyclerViewQuickChat = null;
    target.hsv_wmv = null;
    target.mEnterRoomEffectView = null;
    target.goldSlotLayout = null;
    target.luTurnLayout = null;
    target.goldRouletteLayout = null;
    target.lu_shake_container = null;
    target.fishingLayout = null;
    target.flowerGiftLayout = null;
    target.envelopLayout = null;
    target.fan_upgrade_tips_view_stub = null;
    target.fragmentFanDayTips = null;
    target.firstFansChargeContainer = null;
    target.viewStubUpMicGuide = null;
    target.pickUpEntrance = null;
    target.tv_pick = null;
    target.pickUpEntranceContainer = null;
    target.fallGiftView = null;
    target.view_stub_blocked_mask = null;
    // After this the fragment must not touch any bound field until it is bound again, or it gets a
    // `NullPointerException`.
    target.mHearLikeView = null;
  }
}
