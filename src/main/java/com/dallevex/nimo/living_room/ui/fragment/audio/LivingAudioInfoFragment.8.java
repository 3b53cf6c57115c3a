package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.viewcache.FeatureLayoutManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.FansFirstChargeEvent;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.LivingAudioFavorEvent;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.event.LivingVoiceUserCardShowEvent;
import com.dallevex.nimo.event.LotteryCopyBarrageEvent;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.LotteryWinnerEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.VoiceRoomLevelChangeEvent;
import com.dallevex.nimo.event.VoiceRoomMemberCountChangeEvent;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.living_room.ui.fragment.GoldWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.viewmodel.FallGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.PickupViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceRoomInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.fallgift.FallGiftLooper;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.share.entity.AwardInfo;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.worldbanner.OperationBannerEvent;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;
import com.calnorel.wup.turntableservant.TurntableBroadcastNotify;
import com.calnorel.wup.turntableservant.TurntableExitBroadcast;
import huya.com.libcommon.utils.Constant;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Audio room info layer. It reacts to bus events on the main thread and hosts the web game pages,
 * each in its own container under a fixed tag.
 */
public class LivingAudioInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    private RoomBean roomBean;

    @BindView(R.id.gift_banner_effect_view)
    WorldGiftEffectView giftBannerEffectView;

    @BindView(R.id.we_fans_first_charge_container)
    FrameLayout firstFansChargeContainer;

    @BindView(R.id.we_gold_game_container)
    FrameLayout goldSlotLayout;

    @BindView(R.id.lu_shake_container)
    FrameLayout lu_shake_container;

    @BindView(R.id.we_roulette_container)
    FrameLayout goldRouletteLayout;

    @BindView(R.id.we_fishing_container)
    FrameLayout fishingLayout;

    @BindView(R.id.we_luturn_container)
    FrameLayout luTurnLayout;

    private long roomId2;

    private FallGiftLooper fallGiftLooper;
    NiMoLikeProxy likeProxy;
    private boolean followed = false;

    @BindView(R.id.enter_room_effect)
    EnterRoomEffectView mEnterRoomEffectView;

    private VoiceRoomInfoViewModel voiceRoomInfoViewModel;
    private RewardReminderPop rewardReminderPop;
    private PickupViewModel pickupViewModel;
    private FallGiftViewModel fallGiftViewModel;
    private LivingShowFloatViewFragment floatViewFragment;

    //这里做预加载
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The audio room feature container group is pre-inflated once this fragment's view exists.
        FeatureLayoutManager.INSTANCE.preInflateContainer("AudioRoomFeatureResIdContainer");
    }

    @Override
    protected boolean shouldClearViewModel() {
        // Whether view models are cleared is decided by the AB test switch.
        return ABTestManager.getInstance().isClearViewModelQuickEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent event) {

        // Bus events can arrive after the fragment is detached, so this is checked before touching
        // roomBean or the view models.
        if (!isAdded()) {
            return;
        }

        if (roomBean == null || event == null) {
            return;
        }

        // User info is requested on any login state change. Fall gift start info is requested only
        // when logged in.
        requestUserInfo(roomBean.getId());
        if (UserMgr.getInstance().isLogin()) {
            fallGiftViewModel.requestFallGiftStartInfo(roomBean.getId());
        }
        if (pickupViewModel != null){
            pickupViewModel.getPairingRoomInfo2(roomBean.anchorId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInEvent(LoginSuccessEvent event) {

        // The room data is observed again only in portrait.
        if (CommonViewUtil.isLandscape(getActivity())) {
            return;
        }

        if (roomBean == null || !isAdded()) {
            return;
        }

        observeRoomData(roomBean);
    }

    /**
     * This method and onLoginInEvent both subscribe to LoginSuccessEvent, so one post runs both.
     * This one runs even in landscape and when the fragment is not added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        hideRewardPop(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rewardToLogin(RewardToShowDailyDialogEvent event){
        if (CommonViewUtil.isLandscape(getActivity())) {
            return;
        }

        // The float view fragment is looked up by tag, not read from the field. If it is absent or
        // of another type, nothing happens.
        BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment){
            LivingShowFloatViewFragment floatViewFragment = (LivingShowFloatViewFragment)fragment;
            floatViewFragment.openDailyReward();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRoomViewer(LivingRoomStreamNotice roomNotice) {
        if (roomNotice == null || !isAdded()) {
            return;
        }

        // Only type 4, the attendee change, is handled here. Other notice types are ignored.
        switch (roomNotice.getType()) {
            case 4:
                WS_RoomAttendeeChange attendeeChange = (WS_RoomAttendeeChange) roomNotice.getData();
                if (attendeeChange != null) {
                    int viewerChange = attendeeChange.getIAttendee();
                    long roomId = attendeeChange.getLRoomId();
                    long linRoomId = LivingRoomManager.getInstance().getRoomId();
                    // Only counts for the room LivingRoomManager currently holds are applied. A
                    // notice for another room is dropped.
                    if (roomId == linRoomId) {
                        LogUtil.debugFormat("dq-viewer", "viewer roomId=%s,count=%s", roomId, viewerChange);
                        setViewerCount(viewerChange);
                    }
                }

                break;
        }
    }

    /**
     * 展示turntable游戏页面
     *
     * @param goldSlotEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoldSlotFragment(final GoldSlotEvent goldSlotEvent) {
        if (goldSlotEvent == null || goldSlotEvent.isSkip()) {
            return;
        }

        String tag = goldSlotEvent.getTag();

        LogUtil.debugWithTag("LivingAudioInfoFragment", "GoldSlotEvent LivingAudioInfoFragment : showGoldSlotFragment tag : "+tag);
        // The tag is both the fragment tag and the key that picks the container and the game URL.
        // A tag matching no branch adds nothing.
        Fragment fragment = findFragment(tag);
        if (goldSlotEvent.isShow()) {//需要展服
            //已展示，且处于显示状态
            if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                return;
            }

            if (fragment != null) {//已添加，直接由隐藏改为展示
                showOrHideFragment(fragment, tag, true);
            } else {
                // Each game has its own container, and the container is made visible before its
                // fragment is added.
                if ("GoldWebFragment".equals(tag)) {
                    goldSlotLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder()
                            .startUrl(Constant.GOLD_GAME)
                            .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId()))
                            .build();
                    showFragment(R.id.we_gold_game_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("LuTurnWebFragment".equals(tag)) {
                    luTurnLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder()
                            .startUrl(Constant.LU_TURN_GAME)
                            .build();
                    showFragment(R.id.we_luturn_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("RouletteWebFragment".equals(tag)) {
                    goldRouletteLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder()
                            .startUrl(Constant.GOLD_ROULETTE_GAME)
                            .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId()))
                            .build();
                    showFragment(R.id.we_roulette_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("ShakeWebFragment".equals(tag) || "SetShakeWebFragment".equals(tag)) {
                    String url;
                    if ("SetShakeWebFragment".equals(tag)) {
                        Fragment shakeFragment = findFragment("ShakeWebFragment");
                        if (shakeFragment != null && shakeFragment.isAdded() && shakeFragment.isVisible()) {
                            removeFragmentAsync("ShakeWebFragment");
                        }

                        url = new JsUrlBuilder()
                                .startUrl(Constant.SET_SHAKE_GAME)
                                .append("_roomId", String.valueOf(roomId2))
                                .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId()))
                                .build();
                    } else {
                        // The viewer shake page opens only while the float view reports the happy
                        // shake entry as showing. Otherwise a toast is shown and no fragment is
                        // added.
                        if (!floatViewFragment.isHappyShakeShowing()) {
                            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_happyshake_chat_toast));
                            return;
                        }

                        Fragment shakeFragment = findFragment("SetShakeWebFragment");
                        if (shakeFragment != null && shakeFragment.isAdded() && shakeFragment.isVisible()) {
                            removeFragmentAsync("SetShakeWebFragment");
                        }

                        url = new JsUrlBuilder()
                                .startUrl(Constant.SHAKE_GAME)
                                .append("_roomId", String.valueOf(roomId2))
                                .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId()))
                                .build();
                    }

                    lu_shake_container.setVisibility(View.VISIBLE);
                    showFragment(R.id.lu_shake_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("FishingWebFragment".equals(tag)) {
                    fishingLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder()
                            .startUrl(Constant.FISHING_GAME)
                            .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getAnchorId()))
                            .build();
                    showFragment(R.id.we_fishing_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                }
            }
        } else {//隐藏
            // Hiding removes the fragment instead of hiding it, so the next show builds a new page
            // from a new URL. If no fragment exists under the tag, nothing happens, and the
            // container visibility is left as it is.
            if (fragment != null) {
                removeFragmentAsync(tag);

                if ("GoldWebFragment".equals(tag)) {
                    if (goldSlotLayout != null) {
                        goldSlotLayout.setVisibility(View.GONE);
                    }
                }
                if ("LuTurnWebFragment".equals(tag)) {
                    if (luTurnLayout != null) {
                        luTurnLayout.setVisibility(View.GONE);
                    }
                }
                if ("RouletteWebFragment".equals(tag)) {
                    if (goldRouletteLayout != null) {
                        goldRouletteLayout.setVisibility(View.GONE);
                    }
                }
                // Only ShakeWebFragment hides lu_shake_container here. Removing
                // SetShakeWebFragment leaves the container's visibility unchanged.
                if ("ShakeWebFragment".equals(tag)) {
                    if (lu_shake_container != null) {
                        lu_shake_container.setVisibility(View.GONE);
                    }
                }
                if ("FishingWebFragment".equals(tag)) {
                    if (fishingLayout != null) {
                        fishingLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    //turntable退出广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuTurnEvent(TurntableExitBroadcast exitBroadcast) {
        if (exitBroadcast == null) {
            return;
        }

        if (CommonViewUtil.isLandscape(getActivity()) || !isAdded()) {
            return;
        }

        //已展示，且处于显示状态
        if (luTurnLayout != null && luTurnLayout.getVisibility() == View.VISIBLE) {
            showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomKey(), false, false, "LuTurnWebFragment"));
        }
    }

    //摇一摇广播通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShakeEvent(TurntableBroadcastNotify broadcastNotify) {
        if (broadcastNotify == null) {
            return;
        }

        // Broadcasts without detail or setting info are ignored. Only activity type 2 drives the
        // shake page.
        if (broadcastNotify.tDetailInfo != null && broadcastNotify.tDetailInfo.tSettingInfo != null) {
            if (broadcastNotify.tDetailInfo.tSettingInfo.iActivityType != 2) {
                return;
            }

            // States 1, 2 and 3 show the shake page. Any other state removes it.
            if (broadcastNotify.tDetailInfo != null && (broadcastNotify.tDetailInfo.iState == 1 ||
                    broadcastNotify.tDetailInfo.iState == 2
                    || broadcastNotify.tDetailInfo.iState == 3)) {
                showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomKey(), true, false, "ShakeWebFragment"));
            } else {
                showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomKey(), false, false, "ShakeWebFragment"));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleClick(LivingShowSingleClickEvent event) {
        // A single tap hides the like view and closes the first-charge page, both its container
        // and its fragment.
        likeProxy.hideLikeView();
        if (firstFansChargeContainer.getVisibility() == View.VISIBLE) {
            firstFansChargeContainer.setVisibility(View.GONE);
            // This tag must match the one used when showFansFirstChargeFragment adds the page.
            removeFragmentAsync("firstFansChargeContainer");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFansFirstChargeFragment(FansFirstChargeEvent event) {
        if (event == null) return;
        firstFansChargeContainer.setVisibility(View.VISIBLE);
        showFragment(R.id.we_fans_first_charge_container, WebViewFragment.newInstanceWithStatus(new JsUrlBuilder().startUrl(Constant.FANS_FIRST_CHARGE).build(), 2), "firstFansChargeContainer");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceRoomMemberChanged(VoiceRoomMemberCountChangeEvent event) {
        // Count and level events that arrive before the view model exists are dropped.
        if (voiceRoomInfoViewModel == null) return;
        voiceRoomInfoViewModel.setCount(event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceRoomLevelChanged(VoiceRoomLevelChangeEvent event) {
        if (voiceRoomInfoViewModel == null) return;
        voiceRoomInfoViewModel.setRoomLevel(event.getLevel());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSequenceChanged(LivingSequence livingSequence) {
        if (!isAdded()) {
            return;
        }
        // The current activity is handed over before the sequence event is forwarded.
        ApplicationOrder.getInstance().setActivity(getActivity());
        ApplicationOrder.getInstance().onLivingSequence(livingSequence);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowActivityWebTooltip(LivingVoiceFragmentEvent fragmentEvent) {
        // Type 137 carries a Pair of tooltip text and duration in seconds. The duration is turned
        // into milliseconds, for example 5 becomes 5000. Empty text dismisses the tooltip instead.
        if (fragmentEvent.getType() == 137) {
            Pair<String, Integer> pair = (Pair<String, Integer>) fragmentEvent.getData();
            String text = pair.getFirst();
            int duration = pair.getSecond() * 1000;
            if (!TextUtils.isEmpty(text)) {
                showTooltip(text, duration);
            } else {
                dismissTooltip();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationBannerEventReceived(OperationBannerEvent event) {
        if (giftBannerEffectView != null) {
            giftBannerEffectView.addOperationEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryCopyBarrage(LotteryCopyBarrageEvent event) {
        if (event == null) {
            return;
        }
        // Only type 1019 is acted on, and only while the fragment is added. The lottery dialog is
        // closed before the copy text is stored.
        if (event.getType() == 1019 && isAdded()) {
            dismissFragmentByTag("LotteryDialogFragment");    //发公屏消息时直接隐藏dialog
            LivingRoomManager.getInstance().setCopyBarrageText((String) event.getData());
            Boolean isClean = NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean.class).getValue();

            //关闭公屏覆盖，显示输入框
            if (!isClean) {
                LivingInputBarManager.getInstance().showInputBar(getCompatFragmentManager(), 3, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryStart(LotteryStartEvent event) {
        if (event == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        LotteryEventData lotteryEventData = new LotteryEventData();
        lotteryEventData.iEventStatus = 1;
        lotteryEventData.lCountDown = event.countDown;
        lotteryEventData.iPopularityCount = event.popularityCount;
        lotteryEventData.lRoomId = event.roomId;
        lotteryEventData.iEventType = event.eventType;
        lotteryEventData.lAnchorUid = event.anchorUid;
        lotteryEventData.iCreaterType = event.createrType;
        lotteryEventData.iGiftId = event.giftId;
        // Show mode 1 suppresses the dialog, but the auto-show event is still tracked below.
        if (event.showMode != 1) {
            showLotteryDialog(lotteryEventData);  //弹出抽奖
        }
        // The dialog above appears even without roomBean. Tracking needs roomBean and is skipped
        // when it is null.
        if (roomBean == null) {
            return;
        }
        map.put("from", roomBean.getAnchorId()+"");
        // Event type 3 is reported under the fans event. Badge status 1 maps to "yes", and
        // position is "1" in full screen and "2" otherwise.
        if (lotteryEventData.iEventType == 3) {
            Integer value = NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).getValue();
            boolean isHaveBadge = (value != null && value == 1);
            map.put("type", isHaveBadge ? "yes" : "no");
            map.put("position", isFullScreen()? "1" : "2");
            DataTrackerManager.getInstance().onEvent("live_prizelist_fans_autoshow", map);
        } else {
            // Types other than 1, 2 and 4 are reported without a "type" entry.
            if (lotteryEventData.iEventType == 2) {
                map.put("type", "share");
            } else if (lotteryEventData.iEventType == 1) {
                map.put("type", "comment");
            } else if (lotteryEventData.iEventType == 4) {
                map.put("type", "gift");
            }
            map.put("livetype", roomBean.getRoomSort() == 1 ? "match":"streamer");
            map.put("activity", "normal");
            DataTrackerManager.getInstance().onEvent("live_prizelist_autoshow", map);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryWinner(LotteryWinnerEvent event) {
        // The winner dialog opens only for a notice whose room id equals this fragment's roomBean
        // id. With no roomBean, every notice is ignored.
        if ((roomBean != null && event.winnerNotice.getLRoomId() == roomBean.getId())) {
            WinnerDialog winnerDialog = new WinnerDialog(getActivity(), event.winnerNotice);
            winnerDialog.init().setOnShareClickListener(new WinnerDialog.OnShareClickListener() {
                @Override
                public void onShareClick() {
                    if (event.winnerNotice != null) {
                        AwardInfo awardInfo = new AwardInfo();
                        awardInfo.setAwardAmount(event.winnerNotice.lAwardAmount);
                        awardInfo.setAwardType(event.winnerNotice.iAwardType);
                        awardInfo.setCustomAwardDesc(event.winnerNotice.sCustomAwardDesc);
                        String contentAward;
                        // Award type 1 is shown as diamonds and type 2 as coins, each followed by
                        // the amount. For example, type 1 with amount 50 gives "<diamond
                        // unit>*50". Any other type uses the custom description.
                        if (event.winnerNotice.iAwardType == 1) {
                            contentAward = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_diamond) + "*" + event.winnerNotice.lAwardAmount;
                        } else if (event.winnerNotice.iAwardType == 2) {
                            contentAward = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_coin) + "*" + event.winnerNotice.lAwardAmount;
                        } else {
                            contentAward = event.winnerNotice.sCustomAwardDesc;
                        }

                        // The anchor name is read from LivingRoomManager's room bean when share is
                        // clicked, not from this fragment's roomBean.
                        String shareContent = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.live_draw_picturecontent), contentAward, ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getAnchorName());
                        LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
                        shareEventData.setLandscape(false);
                        shareEventData.setShareType(4);
                        shareEventData.setShareContent(shareContent);
                        shareEventData.setShareSource(LivingConstant.SHARE_SOURCE_LIVING);
                        shareEventData.setAwardInfo(awardInfo);
                        shareEventData.setShareFrom(2);
                        EventBusManager.postIfHasSubscriber(new LivingShareEvent(1013, shareEventData));
                    }
                }
            }).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The VIP entry effect is dismissed on pause only in landscape.
        if (CommonViewUtil.isLandscape(getActivity())) {
            if (mEnterRoomEffectView != null) {
                mEnterRoomEffectView.dismissVip();
            }
        }

        // The falling gift loop pauses with the fragment and resumes in onResume.
        if (fallGiftLooper != null) {
            fallGiftLooper.setPaused(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fallGiftLooper != null) {
            fallGiftLooper.setPaused(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 打开用户卡片
     *
     * @param showEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userCardShowEvent(LivingVoiceUserCardShowEvent showEvent) {
        // The user card is shown only in portrait.
        if (!CommonViewUtil.isLandscape(getActivity())) {//横屏不展示
            showUserCardDialog(showEvent.getUserId(), showEvent.isAnchor(), showEvent.getSource(), false);
        }
    }

    /**
     * 点击关注后主动触发，更新关注状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeRoomEvent(LivingAudioFavorEvent event) {
        // The follow state changes only when the event's room id equals roomId2, and then the user
        // view is refreshed.
        if (event != null && roomId2 == event.roomId) {
            followed = event.isStore;
            resetUserView();
        }
    }
}
