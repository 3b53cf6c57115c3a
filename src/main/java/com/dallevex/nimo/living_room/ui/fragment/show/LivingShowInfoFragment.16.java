package com.dallevex.nimo.living_room.ui.fragment.show;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.ShowGiftWallDialogEvent;
import com.dallevex.nimo.ShowGuardianPage;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.H5PublicInputEvent;
import com.dallevex.nimo.event.LiveEndEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LivingNotFilterGiftEvent;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.event.LivingShowLinkEvent;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.nimo.event.LotteryCopyBarrageEvent;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.LotteryWinnerEvent;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingPublicAtEvent;
import com.dallevex.nimo.live_view.wishactivity.AnchorWishViewStubContainer;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.livehouse.LiveHouseProgramInfoView;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.manager.TeamPkGiftAnimalHelper;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomUiState;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowAnchorEntranceViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.ScreenRecordResultDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowPkFollowView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.GuardianUtl;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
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
import com.dallevex.nimo.view.IPersonal;
import com.dallevex.nimo.worldbanner.OperationBannerEvent;
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.calnorel.wup.giftluckybagservant.GiftLuckyBagWinnerNotice;
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfo;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;
import com.calnorel.wup.pkbase.PKEraseItemNotify;
import com.calnorel.wup.starlevelbase.StarLevelTaskChgNotice;
import com.calnorel.wup.turntableservant.TurntableExitBroadcast;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    @BindView(1979909426)
    NiMoShowTopView mTopView;
    @BindView(1979908342)
    EnterRoomEffectView mEnterRoomEffectView;
    @BindView(1979908513)
    WorldGiftEffectView giftBannerEffectView;
    @BindView(1979909140)
    FrameLayout luTurnLayout;

    private ShowUserInfoViewModel showUserInfoViewModel;
    private LivingShowAnchorEntranceViewModel anchorEntranceViewModel;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private ShortPlayRoomViewModel shortPlayRoomViewModel;
    private FragmentTaskFullFragment taskFullFragment2;
    private TurntableManager turntableManager;
    private RoomBean roomBean;
    NiMoShowPkFollowView pkFollowView;
    private TeamPkGiftAnimalHelper teamPkGiftHelper;
    private View shortPlaySwitchCard;
    private long roomId;
    AnchorWishViewStubContainer anchorWishContainer;
    LiveHouseProgramInfoView liveHouseProgramInfoView;
    /**
     * Set when a screen recording result arrives that cannot be shown yet. It is consumed in
     * onResume together with pendingRoomTip.
     */
    private boolean hasPendingScreenRecordResult = false;
    private String pendingRoomTip = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatus(LivingFollowStatusEvent event) {
        // Ignores follow changes while the fragment is detached or before the room has loaded.
        if (!isAdded() || event == null || roomBean == null) {
            return;
        }

        LinkMicUserInfo pkInfo = AnchorLinkManager.getInstance().getSecondLinkUser();
        // Status 1 or 2 counts as followed. Every other value, including unknown ones, is treated
        // as an unfollow and lowers the count.
        boolean isFollowed = event.status == 1 || event.status == 2;
        // The checks run in order: current anchor, then the second link (PK) user, then the
        // live-house program anchor. An uid that matches an earlier branch never reaches a later
        // one.
        if (event.anchorUid == roomBean.getAnchorId()) {
            long value = roomBean.getFanCount();
            // The new count is computed from the room's cached fan count, not from the server. For
            // example, a cached 120 becomes 121 on follow and 119 on unfollow.
            value = isFollowed ? value+1 : value-1;
            updateAnchorFollowState(isFollowed , value);

        }else if (pkInfo != null && event.anchorUid ==pkInfo.lUID){
            if (pkFollowView != null){
                pkFollowView.setFolowVisible(!isFollowed);
            }

        }else if (liveHouseProgramInfoView.getCurrentProgramAnchor() != null && liveHouseProgramInfoView.getCurrentProgramAnchor().lUid == event.anchorUid){
            liveHouseProgramInfoView.updateFollowState(isFollowed);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerEventReceived(WorldGiftBannerEvent event) {
        // The banner is queued and handled only when the effect view is bound.
        if (giftBannerEffectView != null) {
            giftBannerEffectView.addGiftEvent(event);
            handleWorldGiftBanner(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(LivingNotFilterGiftEvent e) {

        int noticeType = e.getNoticeType();
        LogUtil.info("LivingShowInfoFragment", "Notice=========event type:" + noticeType);
        // Only notice type 136 for the current anchor is played. Both the view model and the
        // helper are needed, because the paging values come from the view model.
        if (noticeType == 136 && e.getAnchorUid() == LivingRoomManager.getInstance().getCurrentAnchorId()) {
            if (showUserInfoViewModel != null && teamPkGiftHelper != null) {
                teamPkGiftHelper.playGift(e.getAnchorUid(), e.getGiftItem(), showUserInfoViewModel.pageNo, showUserInfoViewModel.pageSize);
            }

        }
    }

    /**
     * 幸运礼物已经开奖
     * @param giftLuckyBagWinnerNotice
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftLuckyBagWinnerNotice(final GiftLuckyBagWinnerNotice giftLuckyBagWinnerNotice) {
        LogUtil.debugWithTag("LivingShowInfoFragment", "onGiftLuckyBagWinnerNotice: event=" + giftLuckyBagWinnerNotice);
        showLotteryResultDialog(giftLuckyBagWinnerNotice.sBagId, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftWallDialog(ShowGiftWallDialogEvent event) {
        IPersonal iPersonal = FeatureManager.getFeature(IPersonal.class);
        if (iPersonal != null) {
            // The anchor id is passed as a decimal string built by concatenation.
            iPersonal.showGiftWallHalfDialog(getChildFragmentManager(), "" + LivingRoomManager.getInstance().getCurrentAnchorId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5PublicInput(H5PublicInputEvent event) {
        if (!isAdded()) {
            return;
        }
        // H5 public input is handled only in landscape. In portrait the event is dropped.
        if (!CommonViewUtil.isLandscape(getActivity())) {
            return;
        }

        LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(), 1, false);
        // The room category is shown as a toast only when it is non-empty.
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getRoomCategory())) {
            ToastUtil.showTextToast(LivingRoomManager.getInstance().getRoomCategory(), 1);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkNotice(LivingShowLinkEvent livingShowLinkEvent) {
        // Only notice 2201 refreshes the link mic list. Other link notices are ignored here.
        if (livingShowLinkEvent.getNoticeId() == 2201) {
            if (showUserInfoViewModel != null) {
                showUserInfoViewModel.queryLinkMicList(LivingRoomManager.getInstance().getCurrentAnchorId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingPublicAtEvent(LivingPublicAtEvent event) {
        // Uses isVisible rather than isAdded, so a hidden but attached fragment ignores mentions.
        if (!isVisible() || event == null) {
            return;
        }
        // The nickname is added before the dialog opens, so it is already in the input when shown.
        LivingInputBarManager.getInstance().addNickName(event.atUser);
        LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 2, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice streamNotice) {

        if (!isAdded() || streamNotice == null) {
            return;
        }

        // Type 4 carries a WS_RoomAttendeeChange. The fan count is updated only when its
        // fans-changed flag is set and a room is loaded.
        if (streamNotice.getType() == 4) {
            WS_RoomAttendeeChange roomAttendeeChange = (WS_RoomAttendeeChange) streamNotice.getData();
            if (roomAttendeeChange.bIfFansChange && roomBean != null) {
                updateFanCount(roomAttendeeChange.getIFans());
            }
        } else if (streamNotice.getType() == 5) {
            onRoomStatusNotice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingShowPk(LivingShowPkEvent livingShowPkEvent) {

        if (!isAdded()) {
            return;
        }
        int noticeId = livingShowPkEvent.getNoticeId();
        LogUtil.debugWithTag("LivingShowInfoFragment", "onLivingShowPk2==============:" + noticeId);
        // Notice ids with no case are ignored. 9736 and 9756 both lead to the same countdown
        // handling.
        switch (noticeId) {
            case 9735: {
                handlePkStart(livingShowPkEvent);
                break;
            }
            case 9744: {
                handlePkMute(livingShowPkEvent);
                break;
            }
            case 9733: {
                onSyncPkGifts(livingShowPkEvent);
                break;
            }
            case 9737: {
                onPkOver(livingShowPkEvent);
                break;
            }
            case 9736:
            case 9756: {
                onPkCountDown(livingShowPkEvent);
                break;
            }
            case 9738: {
                onPkShowResultOver(livingShowPkEvent);
                break;
            }
            case 9750: {
                handleTeamPkStart(livingShowPkEvent);
                break;
            }
            case 9754: {
                handleTeamPkGifts(livingShowPkEvent);
                break;
            }
            case 9751: {
                handleTeamPkOver(livingShowPkEvent);
                break;
            }
            case 9753: {
                handleTeamPkShowResultOver(livingShowPkEvent);
                break;
            }
            case 9747:
                PKEraseItemNotify data = (PKEraseItemNotify) livingShowPkEvent.getData();
                // LiveData.setValue must run on the main thread. ThreadMode.MAIN on this
                // subscriber is what makes the call legal.
                roomInfoViewModel.pkEraseItemLiveData.setValue(data);
                LogUtil.info("PKEraseItemNotify", "PKEraseItemNotify:" + data.iStatus + ",num:" + data.iNowNum);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent loginStateEvent) {
        if (!isAdded()) {
            return;
        }

        // A login state change refetches the user info and anchor entrance for the current room.
        // Before a room is loaded, nothing is done.
        if (roomBean != null && loginStateEvent != null) {
            requestShowUserInfo(roomBean.getId());
            if (anchorEntranceViewModel != null) {
                anchorEntranceViewModel.loadAnchorEntrance();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        hideRewardPop(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryCopyBarrage(LotteryCopyBarrageEvent event) {
        if (event == null) {
            return;
        }

        // Only type 1019 is handled, and only while attached. The lottery dialog is closed first,
        // then the copied text is stored as quick-chat text before the input opens.
        if (event.getType() == 1019 && isAdded()) {
            dismissFragmentByTag("LotteryDialogFragment");
            LivingRoomManager.getInstance().setQuickChatText((String) event.getData());
            boolean cleanSwitch = NiMoMessageBus.getInstance().getOrCreateObservable("showInfoFragment_clean", Boolean.class).getValue();
            // The input dialog opens only when the clean-screen switch is off.
            if (!cleanSwitch) {
                LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 2, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryStart(LotteryStartEvent event) {

        if (event == null) {
            return;
        }

        LotteryEventData eventData = new LotteryEventData();
        eventData.iEventStatus = 1;
        eventData.lCountDown = event.countDown;
        eventData.iPopularityCount = event.popularityCount;
        eventData.lRoomId = event.roomId;
        eventData.iEventType = event.eventType;
        eventData.lAnchorUid = event.anchorUid;
        eventData.iCreaterType = event.creatorType;
        eventData.iGiftId = event.giftId;
        // skipDialog == 1 only suppresses the dialog. The tracking below still runs.
        if (event.skipDialog != 1) {
            showLotteryDialog(eventData);
        }

        //埋点
        if (roomBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("from", "" + roomBean.getAnchorId());
            // Event type 3 reports the fan badge status and screen position under its own event
            // name. Position is "1" in full screen, "2" otherwise.
            if (eventData.iEventType == 3) {
                Integer badgeStatus = NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_current_room_badge_status", Integer.class).getValue();
                map.put("type", badgeStatus != null && badgeStatus == 1 ? "yes" : "no");
                map.put("position", isFullScreen() ? "1" : "2");
                DataTrackerManager.getInstance().track("live_prizelist_fans_autoshow", map);
            } else {
                // Event types other than 1, 2 and 4 are tracked without a "type" key.
                if (eventData.iEventType == 2) {
                    map.put("type", "share");
                } else if (eventData.iEventType == 1) {
                    map.put("type", "comment");
                } else if (eventData.iEventType == 4) {
                    map.put("type", "gift");
                }
                // Rooms with sort 1 are reported as "match", all others as "streamer".
                map.put("livetype", roomBean.getRoomSort() == 1 ? "match" : "streamer");
                map.put("activity", "normal");
                DataTrackerManager.getInstance().track("live_prizelist_autoshow", map);
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryWinner(final LotteryWinnerEvent event) {
        // The winner dialog opens only for a notice whose room id matches the loaded room.
        if (roomBean != null && event.winnerNotice.getLRoomId() == roomBean.getId()) {
            WinnerDialog dialog = new WinnerDialog(getActivity(), event.winnerNotice);
            dialog.init().setOnShareClickListener(new WinnerDialog.OnShareClickListener() {
                @Override
                public void onShareClick() {
                    if (event.winnerNotice != null) {
                        AwardInfo info = new AwardInfo();
                        info.setAmount(event.winnerNotice.lAwardAmount);
                        info.setType(event.winnerNotice.iAwardType);
                        info.setText(event.winnerNotice.sCustomAwardDesc);
                        String award_text = "";
                        // Type 1 uses the diamond unit string and type 2 the coin unit, each
                        // followed by the amount. For example, type 1 with amount 50 gives
                        // "<diamond unit>*50". Any other type shows the custom description only.
                        if (event.winnerNotice.iAwardType == 1) {
                            award_text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_diamond) + "*" + event.winnerNotice.lAwardAmount;
                        } else if (event.winnerNotice.iAwardType == 2) {
                            award_text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_coin) + "*" + event.winnerNotice.lAwardAmount;
                        } else {
                            award_text = event.winnerNotice.sCustomAwardDesc;
                        }
                        String text = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.live_draw_picturecontent), award_text,
                                ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorName());
                        LivingShareEvent.ShareEventData eventData1 = new LivingShareEvent.ShareEventData();
                        eventData1.setShareSuccess(false);
                        eventData1.setShareType(4);
                        eventData1.setContent(text);
                        eventData1.setSource(LivingConstant.SHARE_SOURCE);
                        eventData1.setAwardInfo(info);
                        eventData1.setPosition(2);
                        EventBusManager.postIfHasSubscriber(new LivingShareEvent(1013, eventData1));
                    }
                }
            }).showDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuTurnEvent(TurntableExitBroadcast event) {
        if (event == null || CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        // The gold slot is reopened only if the turntable layout is still visible when the exit
        // broadcast arrives.
        if (luTurnLayout != null && luTurnLayout.getVisibility() == View.VISIBLE) {
            showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "LuTurnWebFragment"));
        }
    }

    /**
     * Sticky subscription, so the last posted status is delivered again when the fragment
     * registers. That means the turntable hidden state and a LiveEndEvent can fire right away on
     * registration, not only on a new change.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged event) {
        if (null != event && event.livingStatus == LivingStatus.Video_Start)
            NiMoMessageBus.getInstance().getOrCreateObservable("videoSizeChange", Boolean.class).post(true);

        // These five statuses count as the channel having ended. Any other status un-hides the
        // turntable again.
        boolean channelStatus = event.livingStatus == LivingStatus.Channel_Failed ||
                event.livingStatus == LivingStatus.GetLineFailed ||
                event.livingStatus == LivingStatus.Live_Stopped ||
                event.livingStatus == LivingStatus.Live_Anchor_downed ||
                event.livingStatus == LivingStatus.LiveNoVideo;
        if (turntableManager != null) {
            turntableManager.setHidden(channelStatus);
        }

        if (channelStatus) {
            EventBusManager.postIfHasSubscriber(new LiveEndEvent());
        }
    }

    /**
     * 每日任务广播
     * @param tTaskInfoList
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewDailyTaskChgNotice(StarLevelTaskChgNotice tTaskInfoList) {

        // The A/B switch is checked before anything else. When it is off, the notice is dropped.
        if(!ABTestManager.getInstance().isShowNewDailyTaskEnabled()){
            return;
        }

        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }

        if(tTaskInfoList != null && mTopView != null && roomBean != null){
            // Updates only for the current anchor's notice, and never in a live-house room.
            if(roomBean.anchorId == tTaskInfoList.lUid && roomBean.isLiveHouse != 1){
                mTopView.updateDailyTask(tTaskInfoList.tLevelDetail);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationBannerEventReceived(OperationBannerEvent event) {
        if (giftBannerEffectView != null) {
            giftBannerEffectView.addOperationEvent(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The VIP entry effect is dismissed only when the activity is already invalid.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            if (mEnterRoomEffectView != null) {
                mEnterRoomEffectView.dismissVip();
            }
        }
        // Callbacks are cleared before screen recording stops and resources are released, so no
        // queued callback runs against released state.
        if (isFinishing()) {
            clearHandlerCallbacks();
            stopScreenRecord(true);
            releaseResources();

        }
        // Runs on every pause, not only when finishing. It pairs with resumeHeartTimer in
        // onResume.
        anchorWishContainer.stopManagers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result is held until resume, because showing a dialog fragment after state is saved
        // throws. Both fields are reset, so the dialog appears once per pending result.
        if (hasPendingScreenRecordResult && !TextUtils.isEmpty(pendingRoomTip)) {
            ScreenRecordResultDialog.Companion.newInstance(pendingRoomTip)
                    .show(getFragmentManager(), "ScreenRecordResultDialog");
            hasPendingScreenRecordResult = false;
            pendingRoomTip = "";
        }
        // The switch card is built lazily on the first resume that finds it missing. Later resumes
        // only rebind it.
        if (shortPlaySwitchCard == null) {
            LogUtil.infoFormat(
                    "ShortPlay",
                    "onResume initShortPlaySwitchCardIfNeed roomId=%s",
                    roomId);
            scheduleInitShortPlaySwitchCard();
        }
        // Rebinds from the view model's current state on every resume. A null state is logged as
        // false, "" or -1 and still passed on to bindShortPlaySwitchCard.
        if (shortPlayRoomViewModel != null) {
            ShortPlayRoomUiState shortPlayUiState = (ShortPlayRoomUiState) shortPlayRoomViewModel.getUiState().getValue();
            LogUtil.infoFormat(
                    "ShortPlay",
                    "onResume rebindShortPlaySwitchCard roomId=%s anchorLiving=%s enabled=%s mode=%s hasVisitedDrama=%s showLeftSwitchCard=%s dramaId=%s episodeIndex=%s",
                    roomId,
                    shortPlayUiState != null && shortPlayUiState.isAnchorLiving(),
                    shortPlayUiState != null && shortPlayUiState.isEnabled(),
                    shortPlayUiState != null ? shortPlayUiState.getMode() : null,
                    shortPlayUiState != null && shortPlayUiState.isHasVisitedDrama(),
                    shortPlayUiState != null && shortPlayUiState.isShowLeftSwitchCard(),
                    shortPlayUiState == null || shortPlayUiState.getDrama() == null ? "" : shortPlayUiState.getDrama().getDramaId(),
                    shortPlayUiState == null || shortPlayUiState.getCurrentEpisode() == null ? -1 : shortPlayUiState.getCurrentEpisode().getEpisodeIndex());
            bindShortPlaySwitchCard(shortPlayUiState);
        }
        anchorWishContainer.resumeHeartTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSequenceChanged(LivingSequence event) {
        if (!isAdded()) {
            return;
        }
        // The current activity is set before forwarding, so ApplicationOrder acts on this activity
        // and not an earlier one.
        ApplicationOrder.getInstance().setActivity(getActivity());
        ApplicationOrder.getInstance().onLivingSequence(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGuardianPage(ShowGuardianPage event) {
        long anchorUid = LivingRoomManager.getInstance().getCurrentAnchorId();
        String url = null;
        // Only types 1 and 2 open a page. Any other type leaves url null and does nothing.
        if (event.getType() == 1) {
            //守护购买页面链接
            url = GuardianUtl.instance.buildGuardBuyUrl(anchorUid, "live", true, false);
            LivingWebViewDialogManager.getInstance().showFullScreenWebView(getChildFragmentManager(), url, "full_screen_web_view_fragment", true);
        } else if (event.getType() == 2) {
            //守护贡献页面链接
            url = GuardianUtl.instance.buildGuardRankUrl(anchorUid, "live", true, false);
            LivingWebViewDialogManager.getInstance().showFullScreenWebView(getChildFragmentManager(), url, "full_screen_web_view_fragment", true);
        }
    }

}
