package com.dallevex.nimo.living_room.ui.fragment.show;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.utils.TransDownPacketUtils;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.entity.transdown.TransDownGiftsChangeRsp;
import com.dallevex.nimo.entity.transdown.TransDownPacketRsp;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.gifteffect.event.EnvelopeShowEvent;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.reward_entrance.RewardEntranceContainer;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.AnchorWishCompleteDialog;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.PickMeWebDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.TeamPkGiftAnimalHelper;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeRewardViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimeRankHelper;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.share.event.ShareReportData;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.chatbot.ChatBotMessageNotice;
import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorResChg;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.RoomManagerNotice;
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp;
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo;
import com.calnorel.wup.weekrank.WeekGiftNotice;
import huya.com.libcommon.utils.Constant;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Info layer for show rooms. It dispatches EventCenter codes to views, popups and web pages, and
 * it hosts web fragments in three FrameLayout containers: full, pick-me and task.
 */
public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {
    NiMoAnimationView animationView;
    private long roomId;
    private LivingEnveloperHelper envelopeHelper;
    private TurntableManager turntableManager;
    private TeamPkGiftAnimalHelper teamPkGiftHelper;
    private RoomBean roomBean;
    private NiMoLikeProxy likeProxy;
    private LivingShowTopViewModel topViewModel;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private GiftThrowViewModel giftThrowViewModel;
    @BindView(1979908344)
    FrameLayout envelopLayout;
    private FansViewModel fansViewModel;
    @BindView(1979908487)
    FrameLayout fragmentFullWebView;
    @BindView(1979908488)
    FrameLayout fragmentPickMeWebView;
    @BindView(1979908489)
    FrameLayout fragmentTaskWebView;
    private RewardReminderPop rewardReminderPop;
    private LazyLoadWorker lazyLoadWorker;
    @BindView(1979908342)
    EnterRoomEffectView mEnterRoomEffectView;
    @BindView(1979909426)
    NiMoShowTopView mTopView;
    private Runnable pendingRunnable;
    @BindView(1979909284)
    RewardEntranceContainer reward_entrance_container;
    private FragmentTaskFullFragment taskFullFragment2;
    private RealTimeRankHelper realTimeRankHelper;
    private WatchTimeRewardViewModel watchTimeRewardViewModel;

    /**
     * Tears down helpers, animations, pending tasks and popups tied to this view so none of them
     * outlive it. Most fields are null-checked because they may never have been created for this
     * room. The room parameters in LivingRoomManager are reset last, after everything else here
     * has been released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(mEnterRoomEffectView != null){
            mEnterRoomEffectView.clearAnimation();
        }

        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }

        if (turntableManager != null) {
            turntableManager.release();
        }

        if (mTopView != null) {
            mTopView.release();
        }

        if (realTimeRankHelper != null) {
            realTimeRankHelper.release();
        }

        if (envelopeHelper != null) {
            envelopeHelper.release();
        }
        // Removing the anchor refresh task keeps it from running against a destroyed view.
        if (anchorRefreshRunnable != null) {
            removeTask(anchorRefreshRunnable);
        }
        likeProxy.release();
        // The animation is cancelled and hidden only while it is running.
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
        }
        if (lazyLoadWorker != null) {
            lazyLoadWorker.cancel();
        }

        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }
        // Clearing roomIdSet means the view model keeps no room ids from this view.
        if(roomInfoViewModel != null) {
            if(roomInfoViewModel.roomIdSet != null) {
                roomInfoViewModel.roomIdSet.clear();
            }
        }
        if(teamPkGiftHelper != null){
            teamPkGiftHelper.release();
        }
        stopScreenRecord(true);
        releaseResources();
        unregisterWishListener();
        LivingRoomManager.getInstance().resetRoomParams();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnvelopeShowEvent(EnvelopeShowEvent clickEvent) {
        if (clickEvent == null) {
            return;
        }
        if (envelopLayout == null) {
            return;
        }
        if (envelopeHelper == null) {
            return;
        }
        // Only envelope type 1 is shown here. Events are also dropped until both the layout and
        // the helper exist.
        if (clickEvent.mType == 1) {
            envelopeHelper.showEnvelope(clickEvent);
        }

    }


    /**
     * Code 49 hides the reward pop and then tracks the treasure state. This is delivered on the
     * main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(EventCenter event) {
        if (event == null) {
            return;
        }
        if (event.getCode() == 49) {
            hideRewardPop(null);
            trackTreasureState();
        }

    }

    /**
     * Events are dropped once the fragment is detached or its activity is invalid, because the
     * cases below use views, child fragment managers and getActivity(). Codes not listed are
     * ignored. A return inside a case ends handling just as break does.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        int code = eventCenter.getCode();
        switch (code) {
            case 1:
                if (topViewModel != null && roomBean != null) {
                    // The observer is bound to this fragment's lifecycle, so updates stop once the
                    // fragment is destroyed.
                    topViewModel.observeFollowStatus(roomBean.anchorId).observe(this, followStatusAndCount -> {
                        if (followStatusAndCount != null) {
                            EventBusManager.postIfHasSubscriber(new LivingFollowStatusEvent(followStatusAndCount.anchorId, followStatusAndCount.followed));
                            // A followed value of either 1 or 2 counts as followed for the
                            // auto-play state.
                            LivingRoomManager.getInstance().getAutoPlayState().setPropertiesValue((followStatusAndCount.followed == 1
                                    || followStatusAndCount.followed == 2));
                        }
                    });
                }
                break;
            case 1046:
                FavorResChg favorResChg = (FavorResChg) eventCenter.getData();
                likeProxy.updateFavorRes(favorResChg);
                break;
            case 6:
                TransDownPacketRsp wupRsp = (TransDownPacketRsp) TransDownPacketUtils.getTransDownResponse(eventCenter);
                ApplicationOrder.getInstance().handlePacket(getActivity(), wupRsp);
                break;
            case 1036:
                FavorLiveNotice favorLiveNotice = (FavorLiveNotice) eventCenter.getData();

                // Notices from the current user are skipped, so the favor animation only shows for
                // other users' actions.
                if (favorLiveNotice.getTUserInfo().lUid != UserMgr.getInstance().getCurrentUid()) {
                    likeProxy.showFavorLive(favorLiveNotice);
                }
                break;
            case 1022:
                if (roomBean == null || eventCenter.getData() == null) {
                    return;
                }
                if (eventCenter.getData() instanceof ShareReportData) {
                    int shareType = ((ShareReportData) eventCenter.getData()).getShareType();
                    int shareSource = ((ShareReportData) eventCenter.getData()).getShareSource();
                    roomInfoViewModel.reportShare(roomBean.getId(), shareType, shareSource);
                }
                break;
            case 18:
                RoomManagerNotice roomManagerNotice = (RoomManagerNotice) eventCenter.getData();
                // Notices for any room other than the current one are dropped, as are all notices
                // while roomBean is null.
                if (roomBean == null ||
                        (roomManagerNotice.lRoomId != roomBean.getId())) {
                    return;
                }
                // Only a notice about the current user changes the live-playing state and posts
                // code 80. An iOperType of 1 means true and anything else means false. The notice
                // is forwarded as message type 13 either way.
                if (roomManagerNotice.getLUid() == UserMgr.getInstance().getUdbUserId()) {
                    LivingRoomManager.getInstance().setLivePlaying(roomManagerNotice.iOperType == 1 ? true : false);
                    EventBusManager.postIfHasSubscriber(new EventCenter(80));
                }
                EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent<>(13, roomManagerNotice));
                break;
            case 66:
                ChatBotMessageNotice chatbotNotice = (ChatBotMessageNotice) eventCenter.getData();
                // Chatbot notices are forwarded as message type 36 only when they belong to this
                // room.
                if (chatbotNotice.lRoomId == roomId) {
                    EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent<>(36, chatbotNotice));
                }
                break;
            case 22:
                TransDownGiftsChangeRsp transDownGiftsChangeRsp = (TransDownGiftsChangeRsp) eventCenter.getData();
                mTopView.setRankTotal(String.valueOf(transDownGiftsChangeRsp.getGifts()));
                break;
            case 1038:
                // The update runs only while the host is an active LivingRoomActivity.
                if (eventCenter.getData() != null && getActivity() instanceof LivingRoomActivity
                        && ((LivingRoomActivity) getActivity()).isActive) {
                    UserInfoEvent.UserInfoData userInfoData = (UserInfoEvent.UserInfoData) ((UserInfoEvent) eventCenter).getData();
                    long userId = userInfoData.userId;
                    // A user id of 0 or below is skipped, so only positive ids update the follow
                    // state.
                    if (userId > 0L) {
                        updateUserFollow(userId, userInfoData.loggedIn);
                    }
                }
                break;
            case 1021:
                if (eventCenter.getData() != null && eventCenter.getData() instanceof LotteryEventData) {
                    showLotteryDialog((LotteryEventData) eventCenter.getData());
                }
                break;
            case 1080:
                // This applies only to live-house rooms. Status 1 shows the show info and hides
                // the status view, status 6 shows the status view, and other statuses change
                // nothing.
                if (roomBean != null && roomBean.isLiveHouse == 1) {
                    LiveHouseShowItemInfo liveHouseShowItemInfo = (LiveHouseShowItemInfo) eventCenter.getData();
                    if (liveHouseShowItemInfo.iLiveStatus == 1) {
                        showLiveHouseInfo(liveHouseShowItemInfo);
                        setLivehouseStatusVisible(false);
                    } else if (liveHouseShowItemInfo.iLiveStatus == 6) {
                        setLivehouseStatusVisible(true);
                    }
                }
                break;
            case 1032:
                dismissFragmentByTag("LotteryDialogFragment");
                break;
            case 8001:
                // The daily reward float is dismissed before the task page is placed in its
                // container. The container is made visible only after the replace call.
                if (FragmentTaskManager.getInstance().shouldShowFragmentTask()) {
                    BaseFragment baseFragment = findFragment("LivingShowFloatViewFragment");
                    if (baseFragment instanceof LivingShowFloatViewFragment) {
                        ((LivingShowFloatViewFragment) baseFragment).dismissDailyReward();
                    }
                    FragmentTaskFullFragment fragment = new FragmentTaskFullFragment();
                    fragment.enableCloseOnSingleTap();
                    fragment.setHeightDp(400);
                    fragment.enableFragmentMode();
                    fragment.setUrl(Constant.WEB_TASK_UEL);
                    replaceFragment(1979908489, fragment, "FragmentTaskFullFragment");
                    fragmentTaskWebView.setVisibility(View.VISIBLE);
                }
                break;
            case 46:
                String webUrl = (String) eventCenter.getData();
                // hasDialog is only logged. show3 is called whether or not a dialog already
                // exists.
                boolean hasDialog = getChildFragmentManager().findFragmentByTag("PickMeWebDialogFragment") != null;
                LogUtil.infoFormat("PickMeChain", "LivingShowInfoFragment open pickMe dialog url=%s hasDialog=%s containerVisibility=%s"
                        , webUrl
                        , hasDialog
                        , fragmentPickMeWebView != null ? fragmentPickMeWebView.getVisibility() : -1);
                PickMeWebDialogFragment.show3(getChildFragmentManager(), webUrl);

                break;
            case 56:
                // Every [RoomId] and [AnchorUid] placeholder is substituted, since String.replace
                // replaces all occurrences. For example, a URL ending in room=[RoomId] with roomId
                // 42 becomes room=42. The data must be a String and roomBean must be set.
                String webShowUrl = ((String) eventCenter.getData()).replace("[RoomId]", String.valueOf(roomId)).replace("[AnchorUid]", String.valueOf(roomBean.anchorId));
                FragmentTaskFullFragment cpsWebFragment = new FragmentTaskFullFragment();
                cpsWebFragment.enableCloseOnSingleTap();
                cpsWebFragment.enableFragmentMode();
                cpsWebFragment.setHeightDp(373);
                cpsWebFragment.setBackgroundRes(0);
                cpsWebFragment.setUrl(webShowUrl);
                // This uses the same tag as case 8001 but a different container.
                replaceFragment(1979908488, cpsWebFragment, "FragmentTaskFullFragment");
                fragmentPickMeWebView.setVisibility(View.VISIBLE);
                break;
            case 78:
                // The data must be a boxed Integer. Unboxing a null throws here.
                int type = (int) eventCenter.getData();
                String url = new JsUrlBuilder().startUrl(Constant.LUCKY_BAG_GAME).append("_type", String.valueOf(type)).append("_roomId", String.valueOf(roomId)).append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId())).build();

                FragmentTaskFullFragment f = new FragmentTaskFullFragment();
                f.enableCloseOnSingleTap();
                f.enableFragmentMode();
                f.setBackgroundColor(getContext().getResources().getColor(huya.com.libcommon.R.color.color_transparent));
                f.setBackgroundRes(huya.com.libcommon.R.color.color_transparent);
                f.setUrl(url);
                f.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                    @Override
                    public void onOpenFragment(String nextPath) {

                    }

                    @Override
                    public void onOpenDialog(String fragmentClass, String param1, String param2) {

                    }

                    @Override
                    public void onGiftPanelOpened(int tab) {
                        openGiftPanelWithType(tab);//打开通用礼物面板
                    }

                    @Override
                    public void onGiftPanelClosed(int tab) {
                        showGiftPanelWithTab(false, tab);
                    }

                });
                // Cases 78 and 48 use the same container and the same tag, so opening one replaces
                // whatever the other put there.
                replaceFragment(1979908487, f, "FragmentTaskFullFragmentForFull");
                fragmentFullWebView.setVisibility(View.VISIBLE);
                break;
            case 48:
                String nimoShakeUrl = (String) eventCenter.getData();
                // taskFullFragment2 is created once and then reused. If it is still added, only
                // the new URL is loaded. Otherwise the URL is set and the same instance is put
                // back into the container.
                if (taskFullFragment2 == null) {
                    taskFullFragment2 = new FragmentTaskFullFragment();
                    taskFullFragment2.enableCloseOnSingleTap();
                    taskFullFragment2.enableFragmentMode();
                    taskFullFragment2.setUrl(nimoShakeUrl);
                    taskFullFragment2.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
                    taskFullFragment2.setJustHide();
                    taskFullFragment2.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                        @Override
                        public void onOpenFragment(String nextPath) {
                            // A next path of "01" closes the room through forwardCloseRoom. Any
                            // other path is ignored.
                            if (TextUtils.equals("01", nextPath)) {
                                forwardCloseRoom(LivingShowInfoFragment.this);
                            }
                        }

                        @Override
                        public void onOpenDialog(String path, String param1, String param2) {

                        }

                        @Override
                        public void onGiftPanelOpened(int tab) {
                            openGiftPanelWithType(tab);//打开通用礼物面板
                        }

                        @Override
                        public void onGiftPanelClosed(int tab) {
                            showGiftPanelWithTab(false, tab);
                        }

                    });
                    replaceFragment(1979908487, taskFullFragment2, "FragmentTaskFullFragmentForFull");
                } else {
                    if (taskFullFragment2.isAdded()) {
                        taskFullFragment2.setUrlAndLoad(nimoShakeUrl);
                    } else {
                        taskFullFragment2.setUrl(nimoShakeUrl);
                        replaceFragment(1979908487, taskFullFragment2, "FragmentTaskFullFragmentForFull");
                    }
                }
                fragmentFullWebView.setVisibility(View.VISIBLE);
                break;
            case 47:
                QuickChatEvent event = (QuickChatEvent) eventCenter.getData();
                // A null or empty message list returns before the bus value or the pending task is
                // touched, so an earlier delay keeps running.
                if (event.messages == null || event.messages.isEmpty()){
                    return ;
                }
                NiMoMessageBus.getInstance()
                        .getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class)
                        .setValue(event.messages);
                // Removing the pending runnable before posting it again keeps at most one copy
                // queued, so each new quick-chat event restarts the delay. The delay is
                // event.userId times 1000 ms, so a value of 5 gives 5000 ms.
                removeTask(pendingRunnable);
                postDelayedTask(pendingRunnable, event.userId * 1000L);
                break;
            case 9001:
                BaseFragment baseFragment = findFragment("LivingShowFloatViewFragment");
                if (baseFragment instanceof LivingShowFloatViewFragment) {
                    ((LivingShowFloatViewFragment) baseFragment).dismissDailyReward();
                }
                // Code 5001 is posted 700 ms after the daily reward float is dismissed.
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        EventBusManager.postIfHasSubscriber(new EventCenter(5001, 0));
                    }
                }, 700);

                break;
            case 9005:
                String pkUrl = Constant.RANK_PK_LEVEL_URL;
                boolean isNightMode = NightShiftManager.getInstance().isNightMode();
                String lang = LanguageUtil.getCurrentLanguage();
                // Night mode maps to theme "2" and day mode to "1". The tab is always "2".
                String theme = isNightMode ? "2" : "1";
                pkUrl = pkUrl.replace("[lang]",lang)
                        .replace("[theme]",theme)
                        .replace("[anchorId]",String.valueOf(roomBean.anchorId))
                        .replace("[roomId]",String.valueOf(roomId))
                        .replace("[rankCountry]",String.valueOf(roomBean.anchorCountryCode))
                        .replace("[gameId]", String.valueOf(roomBean.roomType))
                        .replace("[tab]", "2");
                LivingWebViewDialogManager.getInstance().showBottomWebView(getCompatFragmentManager()
                        , pkUrl, "bottom_of_rank_pk_level_info");
                break;
            case 3011:
                ItemTallyInfoNotify itemTallyInfoNotify = (ItemTallyInfoNotify) eventCenter.getData();
                // The wish-complete dialog opens only when every condition holds: a record exists,
                // the contributor list is non-empty, the audience message has content, the notify
                // type is 2 and the finish timestamp is positive. Otherwise the event does
                // nothing.
                if (itemTallyInfoNotify.tRecord != null) {
                    if (itemTallyInfoNotify.tRecord.vContributerInfo != null && !itemTallyInfoNotify.tRecord.vContributerInfo.isEmpty()) {
                        if (itemTallyInfoNotify.tAudienceSystemMessage != null && itemTallyInfoNotify.tAudienceSystemMessage.mContent != null) {
                            if (itemTallyInfoNotify.iNotifyType == 2) {
                                if (itemTallyInfoNotify.tRecord.lFinishTimestamp > 0) {
                                    AnchorWishCompleteDialog.newInstance(itemTallyInfoNotify).show(getCompatFragmentManager(), "AnchorWishDiamondDialog");
                                }
                            }
                        }
                    }
                }
                break;
            case 3017:{
                WeekGiftNotice weekRankNotice = (WeekGiftNotice) eventCenter.getData();
                // A null notice, or a missing top view, leaves the weekly gift display unchanged.
                if (mTopView != null && weekRankNotice != null){
                    mTopView.updateGiftNotice(weekRankNotice);
                }
                break;
            }
            case 1081:
                GetAnchorLotteryListRsp rsp = (GetAnchorLotteryListRsp) eventCenter.getData();
                reward_entrance_container.onLotteryListLoaded(rsp);
                break;
            case 1088:
                // Only the RECORD_AUDIO request is made here.
                PermissionCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"});
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        int type = event.type;
    }
}
