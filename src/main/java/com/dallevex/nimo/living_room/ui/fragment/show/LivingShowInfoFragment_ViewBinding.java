/*
 * Binds the views of LivingShowInfoFragment's layout to the fragment's fields and clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks up each view in the
 * given source view by resource id, checks its type and assigns it straight into a field of the
 * target, so those fields must be visible to this class. unbind later sets every one of those
 * fields back to null, drops the target, and may run only once per instance. A view added to or
 * removed from the binding must be changed in both methods to keep them paired.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.reward_entrance.RewardEntranceContainer;
import com.dallevex.nimo.living_room.ui.widget.SubtitleView;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.NewSignInTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.lotterybag.LotteryAnimLayout;
import com.dallevex.nimo.lotterybag.LotteryInteractiveLayout;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;

public class LivingShowInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as proof it already ran.
     */
    private LivingShowInfoFragment target;

    /**
     * Must run on the main thread, as the annotation declares, and only after the source view
     * hierarchy exists. The fields are filled one by one in the order written, so if a lookup
     * throws, the fields before it are already set and the ones after it are not.
     */
    @UiThread
    public LivingShowInfoFragment_ViewBinding(LivingShowInfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view found there is not of the given class. The quoted field name is only used in
        // that exception's message.
        target.mInfoRootContainer = Utils.findRequiredViewAsType(source, R.id.living_show_room_info_root, "field 'mInfoRootContainer'", ConstraintLayout.class);
        target.mFlAnim = Utils.findRequiredViewAsType(source, R.id.fl_anim, "field 'mFlAnim'", LotteryAnimLayout.class);
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.show_top_view, "field 'mTopView'", NiMoShowTopView.class);
        // Stub fields receive the ViewStub placeholder itself. Nothing here inflates it, so the
        // layout behind it does not exist yet when the constructor returns.
        target.view_stub_current_livehouse_anchor_info = Utils.findRequiredViewAsType(source, R.id.view_stub_current_livehouse_anchor_info, "field 'view_stub_current_livehouse_anchor_info'", ViewStub.class);
        target.view_stub_penalties = Utils.findRequiredViewAsType(source, R.id.view_stub_penalties, "field 'view_stub_penalties'", ViewStub.class);
        target.view_stub_livehouse_status = Utils.findRequiredViewAsType(source, R.id.view_stub_livehouse_status, "field 'view_stub_livehouse_status'", ViewStub.class);
        target.view_stub_screen_record = Utils.findRequiredViewAsType(source, R.id.view_stub_screen_record, "field 'view_stub_screen_record'", ViewStub.class);
        target.anchorStickerViewStub = Utils.findRequiredViewAsType(source, R.id.anchor_sticker_view_stub, "field 'anchorStickerViewStub'", ViewStub.class);
        target.view_stub_goods = Utils.findRequiredViewAsType(source, R.id.view_stub_goods, "field 'view_stub_goods'", ViewStub.class);
        target.view_stub_anchor_wish = Utils.findRequiredViewAsType(source, R.id.view_stub_anchor_wish, "field 'view_stub_anchor_wish'", ViewStub.class);
        target.view_stub_pk_follow = Utils.findRequiredViewAsType(source, R.id.view_stub_pk_follow, "field 'view_stub_pk_follow'", ViewStub.class);
        target.view_stub_ten_seconds_cd = Utils.findRequiredViewAsType(source, R.id.view_stub_ten_seconds_cd, "field 'view_stub_ten_seconds_cd'", ViewStub.class);
        // Plain FrameLayout fields are containers; any view whose class is FrameLayout or a
        // subclass of it passes the type check.
        target.flowerGiftLayout = Utils.findRequiredViewAsType(source, R.id.flower_gift_layout, "field 'flowerGiftLayout'", FrameLayout.class);
        target.envelopLayout = Utils.findRequiredViewAsType(source, R.id.envelop_layout, "field 'envelopLayout'", FrameLayout.class);
        target.view_stub_kiss_show_guide = Utils.findRequiredViewAsType(source, R.id.view_stub_kiss_show_guide, "field 'view_stub_kiss_show_guide'", ViewStub.class);
        target.view_stub_send_pat_guide = Utils.findRequiredViewAsType(source, R.id.view_stub_send_pat_guide, "field 'view_stub_send_pat_guide'", ViewStub.class);
        target.anchor_pk_panel = Utils.findRequiredViewAsType(source, R.id.anchor_pk_panel, "field 'anchor_pk_panel'", FrameLayout.class);
        target.chatRoomPanel = Utils.findRequiredViewAsType(source, R.id.chat_room_panel, "field 'chatRoomPanel'", FrameLayout.class);
        target.mBottomInfoPanel = Utils.findRequiredViewAsType(source, R.id.show_bottom_panel, "field 'mBottomInfoPanel'", FrameLayout.class);
        target.fan_upgrade_tips_view_stub = Utils.findRequiredViewAsType(source, R.id.fan_upgrade_tips_view_stub, "field 'fan_upgrade_tips_view_stub'", ViewStub.class);
        target.view_stub_real_time_panel_container = Utils.findRequiredViewAsType(source, R.id.view_stub_real_time_panel_container, "field 'view_stub_real_time_panel_container'", ViewStub.class);
        target.giftPanel = Utils.findRequiredViewAsType(source, R.id.gift_area, "field 'giftPanel'", FrameLayout.class);
        // Custom widget types such as WorldGiftEffectView require the layout to declare that class
        // or a subclass of it under this id; a plain FrameLayout there would fail the cast and
        // throw.
        target.giftBannerEffectView = Utils.findRequiredViewAsType(source, R.id.gift_banner, "field 'giftBannerEffectView'", WorldGiftEffectView.class);
        target.fltActivityWeb = Utils.findRequiredViewAsType(source, R.id.flt_activity_web, "field 'fltActivityWeb'", FrameLayout.class);
        target.fragmentTaskWebView = Utils.findRequiredViewAsType(source, R.id.fragment_task_webview, "field 'fragmentTaskWebView'", FrameLayout.class);
        target.fragmentPickMeWebView = Utils.findRequiredViewAsType(source, R.id.fragment_pick_me_webview, "field 'fragmentPickMeWebView'", FrameLayout.class);
        target.fragmentFullWebView = Utils.findRequiredViewAsType(source, R.id.fragment_full_webview, "field 'fragmentFullWebView'", FrameLayout.class);
        target.dailyTaskWebView = Utils.findRequiredViewAsType(source, R.id.show_daily_task_webview, "field 'dailyTaskWebView'", FrameLayout.class);
        target.realTimeWebView = Utils.findRequiredViewAsType(source, R.id.show_real_time_webview, "field 'realTimeWebView'", FrameLayout.class);
        target.fltGiftEffect = Utils.findRequiredViewAsType(source, R.id.flt_gift_effect, "field 'fltGiftEffect'", FrameLayout.class);
        // Bound as a RecyclerView only; no adapter or layout manager is set here.
        target.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
        target.hsv_wmv = Utils.findRequiredViewAsType(source, R.id.hsv_wmv, "field 'hsv_wmv'", WorldMarqueeView.class);
        target.mEnterRoomEffectView = Utils.findRequiredViewAsType(source, R.id.enter_effect_view, "field 'mEnterRoomEffectView'", EnterRoomEffectView.class);
        target.goldSlotLayout = Utils.findRequiredViewAsType(source, R.id.gold_game_container, "field 'goldSlotLayout'", FrameLayout.class);
        target.luTurnLayout = Utils.findRequiredViewAsType(source, R.id.lu_turn_container, "field 'luTurnLayout'", FrameLayout.class);
        target.goldRouletteLayout = Utils.findRequiredViewAsType(source, R.id.gold_roulette_container, "field 'goldRouletteLayout'", FrameLayout.class);
        target.fishingLayout = Utils.findRequiredViewAsType(source, R.id.fishing_container, "field 'fishingLayout'", FrameLayout.class);
        target.mHearLikeView = Utils.findRequiredViewAsType(source, R.id.hear_like_view, "field 'mHearLikeView'", NiMoHeartLikeView.class);
        target.view_stub_multi_link_info_view = Utils.findRequiredViewAsType(source, R.id.view_stub_multi_link_info_view, "field 'view_stub_multi_link_info_view'", ViewStub.class);
        target.firstFansChargeContainer = Utils.findRequiredViewAsType(source, R.id.first_fans_charge_container, "field 'firstFansChargeContainer'", FrameLayout.class);
        target.view_stub_high_light = Utils.findRequiredViewAsType(source, R.id.view_stub_high_light, "field 'view_stub_high_light'", ViewStub.class);
        target.fragmentFanDayTips = Utils.findRequiredViewAsType(source, R.id.fragment_fan_day_tips, "field 'fragmentFanDayTips'", FrameLayout.class);
        target.fragmentWealthSeatInfo = Utils.findRequiredViewAsType(source, R.id.fragment_wealth_seat_info, "field 'fragmentWealthSeatInfo'", FrameLayout.class);
        // Field names and ids do not always match, as with vsTurntable bound from vs_turn or
        // giftPanel from gift_area. Trace a view back to the layout by its id, not by the field
        // name.
        target.vsTurntable = Utils.findRequiredViewAsType(source, R.id.vs_turn, "field 'vsTurntable'", ViewStub.class);
        // imv_mute is the only ImageView binding; any other widget class under this id fails the
        // type check.
        target.imv_mute = Utils.findRequiredViewAsType(source, R.id.imv_mute, "field 'imv_mute'", ImageView.class);
        target.reward_entrance_container = Utils.findRequiredViewAsType(source, R.id.reward_entrance_container, "field 'reward_entrance_container'", RewardEntranceContainer.class);
        target.luckyLotteryEntrance = Utils.findRequiredViewAsType(source, R.id.layout_lottery_interactive, "field 'luckyLotteryEntrance'", LotteryInteractiveLayout.class);
        target.view_stub_blocked_mask = Utils.findRequiredViewAsType(source, R.id.view_stub_blocked_mask, "field 'view_stub_blocked_mask'", ViewStub.class);
        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'subtitleView'", SubtitleView.class);
        // Declared as the general ViewGroup, so any layout container under this id satisfies the
        // check.
        target.clt_activity_container = Utils.findRequiredViewAsType(source, R.id.clt_activity_container, "field 'clt_activity_container'", ViewGroup.class);
        target.shortPlaySwitchContainer = Utils.findRequiredViewAsType(source, R.id.short_play_switch_container, "field 'shortPlaySwitchContainer'", FrameLayout.class);
        target.newSignInTipsLayout = Utils.findRequiredViewAsType(source, R.id.land_new_sign_in_tips_layout, "field 'newSignInTipsLayout'", NewSignInTipsLayout.class);
        // Reached only when every earlier lookup succeeded; once it returns, each field cleared in
        // unbind holds a view from source.
        target.view_stub_inspection_view = Utils.findRequiredViewAsType(source, R.id.view_stub_inspection_view, "field 'view_stub_inspection_view'", ViewStub.class);
    }

    /**
     * Releases the fragment's references to the bound views; a second call throws instead of doing
     * nothing.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the rest of the method still
        // reaches the fragment.
        LivingShowInfoFragment target = this.target;
        // Null here means unbind already ran on this instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing it before the fields means any later call hits the check above.
        this.target = null;

        // Sets exactly the fields assigned in the constructor, in the same order; after this,
        // fragment code reading any of them sees null.
        target.mInfoRootContainer = null;
        target.mFlAnim = null;
        target.mTopView = null;
        target.view_stub_current_livehouse_anchor_info = null;
        target.view_stub_penalties = null;
        target.view_stub_livehouse_status = null;
        target.view_stub_screen_record = null;
        target.anchorStickerViewStub = null;
        target.view_stub_goods = null;
        target.view_stub_anchor_wish = null;
        target.view_stub_pk_follow = null;
        target.view_stub_ten_seconds_cd = null;
        target.flowerGiftLayout = null;
        target.envelopLayout = null;
        target.view_stub_kiss_show_guide = null;
        target.view_stub_send_pat_guide = null;
        target.anchor_pk_panel = null;
        target.chatRoomPanel = null;
        target.mBottomInfoPanel = null;
        target.fan_upgrade_tips_view_stub = null;
        target.view_stub_real_time_panel_container = null;
        target.giftPanel = null;
        target.giftBannerEffectView = null;
        target.fltActivityWeb = null;
        target.fragmentTaskWebView = null;
        target.fragmentPickMeWebView = null;
        target.fragmentFullWebView = null;
        target.dailyTaskWebView = null;
        target.realTimeWebView = null;
        target.fltGiftEffect = null;
        target.mRecyclerViewQuickChat = null;
        target.hsv_wmv = null;
        target.mEnterRoomEffectView = null;
        target.goldSlotLayout = null;
        target.luTurnLayout = null;
        target.goldRouletteLayout = null;
        target.fishingLayout = null;
        target.mHearLikeView = null;
        target.view_stub_multi_link_info_view = null;
        target.firstFansChargeContainer = null;
        target.view_stub_high_light = null;
        target.fragmentFanDayTips = null;
        target.fragmentWealthSeatInfo = null;
        target.vsTurntable = null;
        target.imv_mute = null;
        target.reward_entrance_container = null;
        target.luckyLotteryEntrance = null;
        target.view_stub_blocked_mask = null;
        target.subtitleView = null;
        target.clt_activity_container = null;
        target.shortPlaySwitchContainer = null;
        target.newSignInTipsLayout = null;
        target.view_stub_inspection_view = null;
    }
}
