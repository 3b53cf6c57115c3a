package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.viewcache.FeatureLayoutManager;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.component.rank.event.LivingVipCountEvent;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.event.LivingVoteEvent;
import com.dallevex.nimo.event.LotteryCopyBarrageEvent;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.LotteryWinnerEvent;
import com.dallevex.nimo.event.RePullEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.presenter.GetPullPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.NotificationGuideAfterFollowDialogUtil;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.living_room.ui.widget.FollowGuildPop;
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingPunishmentManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.status.LivingRoomStatus;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.share.entity.AwardInfo;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.worldbanner.OperationBannerEvent;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.LiveBeginNotice;
import com.calnorel.wup.nimobase.LiveEndNotice;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.NoticeVideoList;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;
import com.calnorel.wup.turntableservant.TurntableExitBroadcast;
import com.calnorel.wup.yellowcartservant.ShelfGoodsUpdateNotice;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间主 Fragment
 */
public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl> implements IGetPullInfoView, View.OnClickListener,
        NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {

    @BindView(1979909187)
    NiMoViewPager mViewPager;

    @BindView(1979908981)
    NiMoAutoAdjustFrameLayout mMediaContainer;
    private boolean isPlayback;
    private String adContentId;
    private String lastTag;
    private YellowCartViewModel yellowCartViewModel;

    private boolean isSubscribeShowing = false;

    private TextView followCountText, followCountTextCopy;
    private LinearLayout followLayout, followedLayout;

    private WorldGiftEffectView worldGiftEffectView;

    private GiftPanelFragment giftPanelFragment;
    private FollowGuildPop followGuildPop;
    //是否是从DP跳转过来的
    private boolean adapterFlag;
    //是否从闪屏点击跳转过来的
    private boolean isRequestPending;
    //离线直播间的跳转类型，1:跳到动态页
    private int replayInterval;
    private boolean isBarrageOn = true;
    //是否正在直播
    private boolean isAdWatchEnabled = true;
    // 幸运转盘
    private TurntableManager turntableManager;

    // 首充
    @BindView(1979908376)
    FrameLayout firstFansChargeContainer;

    @BindView(1979909140)
    FrameLayout luTurnLayout;
    private boolean isLandscapeChat;

    /**
     * Several keys differ from their field names: isPlayback is saved as "floatPlaying", lastTag
     * as "loading_pic_url", isTimerRunning as "living_show_subscribe", adapterFlag as
     * "fromDpLink", isRequestPending as "jumpFromSplashClick" and replayInterval as
     * "offlineJumpType".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("roomId", roomId);
        outState.putLong("anchorId", anchorId);

        outState.putBoolean("floatPlaying", isPlayback);
        outState.putString("loading_pic_url", lastTag);
        outState.putBoolean("followStatus", followStatus);
        outState.putLong("fanCount", fanCount);
        outState.putBoolean("living_show_subscribe", isTimerRunning);
        outState.putBoolean("fromDpLink", adapterFlag);
        outState.putBoolean("jumpFromSplashClick", isRequestPending);
        outState.putInt("offlineJumpType", replayInterval);
    }

    /**
     * isFirstLoad starts as true, which holds back the delayed init in onMediaStatusUpdated until
     * it is cleared.
     */
    private boolean isFirstLoad = true;
    private boolean isFirstLoad2 = false;

    private BaseCommonDialog commonDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice notice) {
        if (!isAdded() || notice == null)
            return;

        // Each notice type carries its own payload class: 4 is WS_RoomAttendeeChange, 5 is
        // LiveEndNotice, 6 is LiveBeginNotice and 7 is NoticeVideoList. The casts depend on that
        // pairing.
        int type = notice.getType();
        switch (type) {
            case 4:
                WS_RoomAttendeeChange attendeeChange = (WS_RoomAttendeeChange) notice.getData();

                if (attendeeChange.bIfFansChange) {//判断是否更新粉丝，刷新粉丝个数
                    followCountText.setVisibility(View.VISIBLE);
                    followCountTextCopy.setVisibility(View.VISIBLE);
                    followCountText.setText(attendeeChange.getIFans() + "");
                    followCountTextCopy.setText(attendeeChange.getIFans() + "");
                }
                break;
            case 5:
                // 直播间状态改变
                LiveEndNotice roomStop = (LiveEndNotice) notice.getData();
                if (roomStop == null || roomStop.getTLiveInfo() == null) {
                    return;
                }

                long lRoomId = roomStop.getTLiveInfo().getLRoomId();
                LogUtil.info("LivingRoomMainFragment", "LivingRoomStreamNotice.TYPE_ROOM_STOP:");
                // The punishment state is cleared whenever the stopped room matches the punishment
                // manager's room, even when it is not the room shown here.
                if (lRoomId == LivingPunishmentManager.companion.getInstance().getRoomId()) {
                    LivingPunishmentManager.companion.getInstance().clear();
                }
                if (roomId == lRoomId) {
                    isSubscribeShowing = false;
                    LivingMediaSessionManager.getInstance().release();
                    postLivingStatus(LivingStatus.Channel_Failed, true);
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(1);
                    }
                    LivingRoomManager.getInstance().setLiveType(-1);
                    LivingRoomManager.getInstance().setRoomStatus(LivingRoomStatus.NO_LIVE);
                    LivingWebViewDialogManager.getInstance().dismissDialog(getActivity().getSupportFragmentManager(), "yellow_cart_full_screen_web_view_fragment");

                }
                break;

            case 7:
                LogUtil.info("LivingRoomMainFragment", "LivingRoomStreamNotice.TYPE_PLAYCALLBACK_NOTICE:");
                NoticeVideoList videoInfo = (NoticeVideoList) notice.getData();

                // This reacts only when appForeground is false. Dropping the sticky status makes a
                // later subscriber wait for a fresh one.
                if (videoInfo.lRoomId == roomId && !appForeground) {
                    presenter.refreshPullInfo(anchorId);
                    EventBusManager.removeStickyEvent(LivingEvent.OnLivingStatusChanged.class);
                }
                break;
            case 6:// 直播间开始
                // isBarrageOn is false between onPause and onResume, so begin notices that arrive
                // in that window are dropped.
                if (!isBarrageOn) {
                    return;
                }
                LiveBeginNotice liveBeginNotice = (LiveBeginNotice) notice.getData();
                if (liveBeginNotice == null || liveBeginNotice.getTLiveInfo() == null || liveBeginNotice.getTLiveSet() == null)
                    return;

                long lRoomId2 = liveBeginNotice.getTLiveInfo().getLRoomId();
                LogUtil.infoFormat("LivingRoomMainFragment", "LivingRoomStreamNotice.TYPE_ROOM_NEW:backGround:%b restartStream:%b", appForeground, isSubscribeShowing);
                // isSubscribeShowing lets only the first begin notice for this room trigger a
                // refresh until a stop notice for the room clears it. The refresh also happens
                // only while appForeground is false.
                if (roomId == lRoomId2 && !appForeground && !isSubscribeShowing) {
                    GetLiveRoomInfoRsp infoRsp = new GetLiveRoomInfoRsp();
                    infoRsp.lRoomId = roomId;
                    isSubscribeShowing = true;

                    refreshRoomInfo(infoRsp, anchorId, liveBeginNotice.getTLiveSet().getITemplateType());

                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationBannerEventReceived(OperationBannerEvent event) {
        if (null != worldGiftEffectView) {
            worldGiftEffectView.showOperationBanner(event);
        }
    }

    /**
     * 竞猜开始弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryStart(LotteryStartEvent event) {
        if (event != null) {
            LotteryEventData data = new LotteryEventData();
            data.iEventStatus = 1;
            data.lCountDown = event.countDown;
            data.iPopularityCount = event.popularityCount;
            data.lRoomId = event.roomId;
            data.iEventType = event.eventType;
            data.lAnchorUid = event.anchorUid;
            data.iCreaterType = event.createrType;
            data.iGiftId = event.giftId;
            // A status of 1 skips the dialog, but the tracking event below is still sent.
            if (event.status != 1) {
                showLotteryDialog(data);
            }


            Map<String, String> degreeMap = new HashMap<>();

            degreeMap.put("from", "" + LivingRoomManager.getInstance().getEnterFrom());
            // Event type 3 reports to "live_prizelist_fans_autoshow" with the badge status and the
            // position, "1" for full screen and "2" otherwise. The other types go to
            // "live_prizelist_autoshow". Only types 1, 2 and 4 get a "type" value there.
            if (data.iEventType == 3) {
                Integer status = NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).getValue();
                degreeMap.put("type", (status != null && status == 1) ? "yes" : "no");
                degreeMap.put("position", isFullScreen() ? "1" : "2");
                DataTrackerManager.getInstance().onEvent("live_prizelist_fans_autoshow", degreeMap);
            } else {
                if (2 == data.iEventType) {
                    degreeMap.put("type", "share");
                } else if (1 == data.iEventType) {
                    degreeMap.put("type", "comment");
                } else if (4 == data.iEventType) {
                    degreeMap.put("type", "gift");
                }

                RoomBean roomBean = LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
                degreeMap.put("livetype", roomBean.getRoomSort() == 1 ? "match" : "streamer");
                degreeMap.put("activity", LivingRoomManager.getInstance().getMultiNode().getPropertiesValue() ? "multinode" : "normal");

                DataTrackerManager.getInstance().onEvent("live_prizelist_autoshow", degreeMap);
            }
        }
    }

    /**
     * 投票数据变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteDataChangeEvent(EventCenter<VoteBroadData> voteEvent) {
        //判断只有自己可见的时候才去做vote的相关事件

        if (isVisible() && voteEvent != null) {
            // 7001 stores the data, clears the showing flag and shows the dialog. 7000 only stores
            // the data. 7002 stores the data and clears the flag without showing the dialog.
            if (voteEvent.getEventCode() == 7001) {
                LivingRoomManager.getInstance().getVoteData().setPropertiesValue(voteEvent.getData());
                LivingRoomManager.getInstance().setVoteShowing(false);
                showVoteDialog(false);

            } else if (voteEvent.getEventCode() == 7000) {
                LivingRoomManager.getInstance().getVoteData().setPropertiesValue(voteEvent.getData());
            } else if (voteEvent.getEventCode() == 7002) {
                LivingRoomManager.getInstance().getVoteData().setPropertiesValue(voteEvent.getData());
                LivingRoomManager.getInstance().setVoteShowing(false);
            }
        }
    }

    /**
     * 竞猜复制弹幕点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryCopyBarrageEvent(LotteryCopyBarrageEvent event) {
        //判断只有自己可见的时候才去做相关事件
        if (!isVisible() || event == null)
            return;

        if (event.getEventCode() == 1019) {
            resetLayoutState();
            if (isFullScreen()) {
                LivingRoomManager.getInstance().setInputContent((String) event.getData());
                LivingInputBarManager.getInstance().showInputBar(getCompatFragmentManager(), 1, true);
            } else {
                // Outside full screen, nothing happens when there is no current living fragment.
                // Otherwise the pager moves to page 0 before the input bar opens with the copied
                // text.
                if (getCurrentLivingFragment() != null) {
                    mViewPager.setCurrentItem(0, true);
                    LivingRoomManager.getInstance().setInputContent((String) event.getData());
                    LivingInputBarManager.getInstance().showInputBar(getCompatFragmentManager(), 1, false);
                }
            }
        }
    }

    /**
     * 竞猜中奖
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryWinner(LotteryWinnerEvent event) {
        // Winner notices for other rooms are ignored.
        if (event.winnerNotice.getLRoomId() != roomId) return;

        WinnerDialog winnerDialog = new WinnerDialog(getActivity(), event.winnerNotice);
        winnerDialog.build().setOnShareClickListener(new WinnerDialog.OnShareClickListener() {
            @Override
            public void onShareClick() {
                if (event.winnerNotice != null) {
                    AwardInfo info = new AwardInfo();
                    info.setAwardAmount(event.winnerNotice.lAwardAmount);
                    info.setAwardType(event.winnerNotice.iAwardType);
                    info.setAwardDesc(event.winnerNotice.sCustomAwardDesc);
                    String awardDesc;
                    // Award type 1 is shown in diamonds and type 2 in coins, as unit name, then
                    // "*", then amount; for example, type 2 with an amount of 50 gives the coin
                    // unit followed by "*50". Any other type uses the custom description.
                    if (event.winnerNotice.iAwardType == 1) {
                        awardDesc = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_diamond) + "*" + event.winnerNotice.lAwardAmount;
                    } else if (event.winnerNotice.iAwardType == 2) {
                        awardDesc = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_coin) + "*" + event.winnerNotice.lAwardAmount;
                    } else {
                        awardDesc = event.winnerNotice.sCustomAwardDesc;
                    }

                    RoomBean roomBean = LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
                    String str = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.live_draw_picturecontent), awardDesc, roomBean.getAnchorName());
                    LivingShareEvent.ShareEventData eventData = new LivingShareEvent.ShareEventData();
                    eventData.setLandscape(false);
                    eventData.setShareType(4);
                    eventData.setShareContent(str);
                    eventData.setShareUrl(LivingConstant.configValueN2);
                    eventData.setAwardInfo(info);
                    eventData.setFromType(1);

                    EventBusManager.post(new LivingShareEvent(1013, eventData));
                }
            }
        }).show();
    }

    @Override
    public void onPullInfoStart() {
        followedLayout.setClickable(true);
    }

    @Override
    public void onVipStateChanged(boolean isVip) {
        followLayout.setClickable(true);
        // followLayout is re-enabled either way; the follow guide and notification prompt are
        // handled only when the new state is true.
        if (isVip) {
            if (followGuildPop != null) {
                followGuildPop.updateFollowState(1);
            }
            dismissFollowGuide();
            NotificationGuideAfterFollowDialogUtil.showIfNeeded(getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FeatureLayoutManager.INSTANCE.preInflateContainer("GameRoomFeatureResIdContainer");
    }

    /**
     * 直播间状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged changed) {
        if (changed == null) return;

        //直播断开或获取线路失败时视为未在直播
        if (changed.status == LivingStatus.Channel_Failed || changed.status == LivingStatus.GetLineFailed) {
            isAdWatchEnabled = false;
            hideAdView();
            reloadRoomInfo();
        } else {
            isAdWatchEnabled = true;
        }

        if (null != turntableManager) {
            turntableManager.setOffline(!isAdWatchEnabled);
        }

        // This never runs before isFirstLoad is cleared. Removing delayInitRunnable before posting
        // it keeps at most one copy queued when statuses arrive in quick succession.
        if (!isFirstLoad && mMediaContainer.getVisibility() == View.VISIBLE && (changed.status == LivingStatus.Video_Start || changed.status == LivingStatus.Channel_Failed || changed.status == LivingStatus.GetLineFailed)) {
            removeTask(delayInitRunnable);
            postTask(delayInitRunnable);
        }

        if (isAdWatchEnabled) {
            // While live, both redirect triggers are cleared, so a later offline status in the
            // same room never jumps to the personal page.
            isRequestPending = false;
            replayInterval = 0;
            // When isLandscapeChat is set, the room becomes BACK_PLAY with live type 1, unless
            // linkToCategoriesIfNeeded returns true; in that case the room state is left
            // unchanged.
            if (isLandscapeChat) {
                if (!linkToCategoriesIfNeeded()) {
                    LivingRoomManager.getInstance().setLiveType(1);
                    LivingRoomManager.getInstance().setRoomStatus(LivingRoomStatus.BACK_PLAY);
                }
            } else {
                LivingRoomManager.getInstance().setLiveType(0);
                LivingRoomManager.getInstance().setRoomStatus(LivingRoomStatus.LIVING);
            }
        } else {
            if (!linkToCategoriesIfNeeded()) {
                LivingRoomManager.getInstance().setLiveType(-1);
                LivingRoomManager.getInstance().setRoomStatus(LivingRoomStatus.NO_LIVE);
                boolean isTest = adapterFlag && ("2".equals(ABTestManager.getInstance().getDpLinkPushGroup()) || "3".equals(ABTestManager.getInstance().getDpLinkPushGroup()));
                // The personal page opens only when isRequestPending is set or replayInterval is
                // 1, and not when adapterFlag is set with DP push group "2" or "3". replayInterval
                // 1 opens "DynamicPage" and any other value opens "AboutPage". The activity is
                // then finished unless it is already destroyed.
                if ((isRequestPending || replayInterval == 1) && !isTest) {
                    String replayPage = replayInterval == 1 ? "DynamicPage" : "AboutPage";
                    PersonalUtil.Companion.startPersonalPage(getActivity(), anchorId, replayPage, PersonalUtil.FromEnum.FROM_LIVE.ordinal());
                    if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
                        getActivity().finish();
                    }
                }
            }
        }
        LogUtil.info("LivingRoomMainFragment", "onMediaStatusUpdated isRePlay: " + isLandscapeChat + ", mIsLiving: " + isAdWatchEnabled + ", mStatus: " + changed.status);
    }

    private boolean isTimerRunning = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountUpdate(LivingVipCountEvent event) {
        if (event != null) {
            applyPlayStatusIfIdle(event.getCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteBarrageClickEvent(LivingVoteEvent event) {
        //判断只有自己存在的时候才去做该通道的相关事件
        if (!isVisible() || event == null)
            return;

        if (event.getEventCode() == 1028) {
            resetLayoutState();
            if (isFullScreen()) {
                LivingRoomManager.getInstance().setInputContent((String) event.getData());
                LivingInputBarManager.getInstance().showInputBar(getCompatFragmentManager(), 1, true);
            } else {
                // This follows the same flow as the lottery copy event: when not in full screen,
                // the pager moves to page 0 before the input bar opens.
                if (getCurrentLivingFragment() != null) {
                    mViewPager.setCurrentItem(0, true);
                    LivingRoomManager.getInstance().setInputContent((String) event.getData());
                    LivingInputBarManager.getInstance().showInputBar(getCompatFragmentManager(), 1, false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isBarrageOn = true;
        //我切前台了
        if (!TextUtils.isEmpty(adContentId)) {
            DemandPlayerManager.getInstance().getPlayer(1).setPaused(false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        isBarrageOn = false;

        //我切后台了
        if (!TextUtils.isEmpty(adContentId)) {
            DemandPlayerManager.getInstance().getPlayer(1).setPaused(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSequenceChanged(LivingSequence sequence) {
        // The activity is bound before the sequence is handed over, so the sequence runs against
        // this fragment's current activity.
        ApplicationOrder.getInstance().bindActivity(getActivity());
        ApplicationOrder.getInstance().onSequence(sequence);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void performLandscapeClick(SingleTapEvent event) {
        LogUtil.info("LivingRoomMainFragment", "performLandscapeClick");
        if (event == null) {
            return;
        }
        // A tap closes the first-charge panel only if it is visible, and removes its fragment by
        // the tag "firstFansChargeContainer".
        if (firstFansChargeContainer.getVisibility() == View.VISIBLE) {
            firstFansChargeContainer.setVisibility(View.GONE);
            removeFragmentAsync("firstFansChargeContainer");
        }
    }

    /**
     * 重新拉取房间信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rePull(RePullEvent event) {
        // The room state is reset only when a presenter exists.
        if (event != null && presenter != null) {
            resetRoomState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYellowCartGoodsUpdate(ShelfGoodsUpdateNotice shelfGoodsUpdateNotice) {
        if (yellowCartViewModel != null) {
            // 随机延迟刷新，错开请求
            postDelayedTask(LivingRoomMainFragment.this::refreshYellowCart2, new Random().nextInt(2000));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuTurnEvent(TurntableExitBroadcast turntableExitBroadcast) {
        if (turntableExitBroadcast == null) {
            return;
        }
        // Nothing is shown once the activity is destroyed or the fragment is detached. The gold
        // slot page opens only while luTurnLayout is visible.
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        if (luTurnLayout != null && luTurnLayout.getVisibility() == View.VISIBLE) {
            showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getLuTurnUrl(), false, false, "LuTurnWebFragment"));
        }
    }
}
