package com.dallevex.nimo.living_room.ui.fragment.show;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.live_view.wishactivity.AnchorWishViewStubContainer;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeRewardViewModel;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.dialog.ScreenRecordResultDialog;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.screenrecorder.view.ScreenRecordSmallView;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.userprivilegeteservant.UserBlockNotify;
import huya.com.network.api.ErrorCode;
import huya.com.network.base.response.TafNoReturnRsp;
import java.util.HashMap;
import java.util.Random;

public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    View contentView;

    AnchorWishViewStubContainer anchorWishContainer;

    NiMoAnimationView animationView;

    FrameLayout frameLayout;

    private ShowUserInfoViewModel showUserInfoViewModel;

    private NiMoLivingRoomInfoViewModel roomInfoViewModel;

    private YellowCartViewModel yellowCartViewModel;

    private BaseCommonDialog commonDialog;

    private RewardReminderPop rewardReminderPop;

    @BindView(1979909426)
    NiMoShowTopView mTopView;

    private FragmentTaskFullFragment taskFullFragment;

    ScreenRecordSmallView screenRecordSmallView;

    private WatchTimeRewardViewModel watchTimeRewardViewModel;

    /**
     * 观察房间信息
     */
    private void observeRoomData() {

        // Reacts only to a complete RoomBean: null or partial data (isFullInfo false) is ignored,
        // so none of the resets below run on partial data. Live-house rooms skip the show-room
        // work (user info, PK teardown, rank, gifts, battle) and load live-house data instead.
        roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean roomBean) {
                if (roomBean == null || !roomBean.isFullInfo())
                    return;
                final long roomBeanId = roomBean.getId();
                setRoomId2(LivingShowInfoFragment.this, roomBeanId);
                boolean isLiveHouse = roomBean.getIsLiveHouse() == 1;
                LogUtil.debugWithTag("LivingShowInfoFragment", "roomBeanId " + roomBeanId + " isLiveHouse " + isLiveHouse);

                // With the config default of 0, the wish reset and subtitle anchor update still
                // run as posted tasks, just without extra delay.
                int delayP = DynamicConfigManager.getInstance().getInt("PullDelayTime", 0);

                // Clears the sticker gift data of the previous room before the new room's data
                // arrives.
                setAnchorStickerGiftData(LivingShowInfoFragment.this, null);


                if (!isLiveHouse) {
                    hideRewardPop(null);
                    // The room is marked loaded only when the user info view model exists. The
                    // user info query is posted rather than run inline.
                    if (getShowUserInfoViewModel(LivingShowInfoFragment.this) != null) {

                        postTask(() -> getShowUserInfoViewModel(LivingShowInfoFragment.this)
                                .queryShowUserInfo(roomBean.getAnchorId()));

                        postDelayedTask(() -> anchorWishContainer.reset(), delayP);

                        setRoomLoaded(LivingShowInfoFragment.this, true);
                    }

                    // A non-zero room id means state from the previous room may still be present.
                    // The PK progress fragment, PK info, pending callback and playback runnables,
                    // and watch reward are torn down before the new room's requests are posted.
                    if (getRoomId(LivingShowInfoFragment.this) != 0) {
                        if (getPkProgressFragment(LivingShowInfoFragment.this) != null){
                            // The fragment is released before it is removed and its reference
                            // nulled, so later null checks see no PK fragment.
                            getPkProgressFragment(LivingShowInfoFragment.this).release();
                            removeFragmentAsync(LivingShowPkProgressFragment.class.getName());
                            setPkProgressFragment(LivingShowInfoFragment.this, null);
                        }
                        getNimoRoomInfoViewModel(LivingShowInfoFragment.this).pkInfoLiveData.setValue(null);
                        removeTask(getCallbackRunnable(LivingShowInfoFragment.this));
                        removeTask(getPlaybackRunnable(LivingShowInfoFragment.this));
                        getWatchTimeRewardViewModel(LivingShowInfoFragment.this).clearReward();
                    }

                    if (mTopView != null){
                        mTopView.bindRoom(roomBean.getAnchorId(),roomBean.id);
                    }

                    // Each request below draws its own delay of 300–499 ms, since nextInt(200)
                    // gives 0–199. Two draws of 12 and 187 post tasks at 312 ms and 487 ms, so the
                    // room-entry requests are spread out rather than sent in one burst.
                    Random random = new Random();
                    //请求日常任务按钮
                    if (ABTestManager.getInstance().isShowDailyTaskEnabled()) {
                        postDelayedTask(()-> getDailyTaskViewModel(LivingShowInfoFragment.this)
                                .requestDailyTaskStatus(roomBean.getAnchorId()), random.nextInt(200) + 300);

                    }

                    //请求新版日常任务
                    if(ABTestManager.getInstance().isShowNewDailyTaskEnabled()) {
                        postDelayedTask(()-> getDailyTaskViewModel(LivingShowInfoFragment.this)
                                .requestDailyTaskInfo(roomBean.getAnchorId()), random.nextInt(200) + 300);
                    }

                    // 观看时长奖励银币
                    postDelayedTask(()->   getWatchTimeRewardViewModel(LivingShowInfoFragment.this)
                            .requestWatchReward(roomBean.getAnchorId()), random.nextInt(200) + 300);
                    //请求防抢挖角设置
                    postDelayedTask(()->   getRobStarViewModel(LivingShowInfoFragment.this)
                            .queryRobStar(roomBean.getAnchorId()), random.nextInt(200) + 300);
                    postDelayedTask(()-> {
                        // The anchor comes from roomBean, but the room id and anchor uid come from
                        // LivingRoomManager, read when the task runs.
                        refreshRealTimeRank(roomBean.getAnchorId(), roomBean.id);
                        getRealTimeViewModel(LivingShowInfoFragment.this).updateAnchor(roomBean.getAnchorId());
                        getRealTimeViewModel(LivingShowInfoFragment.this)
                                .updateRoom(LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorUid());
                    }, random.nextInt(200) + 300);

                    postDelayedTask(()->   getGuardianViewModel(LivingShowInfoFragment.this)
                            .queryGuardianInfo(LivingRoomManager.getInstance().getRoomId()), random.nextInt(200) + 300);

                    postDelayedTask(()->   getYellowCartViewModel(LivingShowInfoFragment.this)
                            .loadYellowCartGoods(roomBean.getAnchorId()), random.nextInt(200) + 300);

                    postDelayedTask(()-> {
                        // The turntable manager can be null, so it is checked inside the task when
                        // it runs.
                        if (getTurntableManager(LivingShowInfoFragment.this) != null) {
                            getTurntableManager(LivingShowInfoFragment.this)
                                    .updateTurntableState(LivingRoomManager.getInstance().getTurntableState());
                        }
                    }, random.nextInt(200) + 300);

                }

                // Subtitles reset immediately for both room kinds. The anchor update follows after
                // delayP.
                getSubtitleViewModel(LivingShowInfoFragment.this).resetSubtitles();

                postDelayedTask(()->  getSubtitleViewModel(LivingShowInfoFragment.this).updateAnchor(roomBean.anchorId), delayP);

                // The playback status is read once here because the bus observer below acts only
                // on a true value. A null status counts as not playback.
                Boolean isPlayback = NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue();
                setStickerShown(LivingShowInfoFragment.this, isPlayback != null && isPlayback);
                postTask(()->  forwardPlaybackRefresh(LivingShowInfoFragment.this));
                mTopView.setReplayStatus(isInteractionEnabled(LivingShowInfoFragment.this));
                // The bean is stored before the follow flag is cleared, so the reset applies to
                // the stored bean. A viewer without user info is therefore never shown as
                // following. The top view falls back to an empty RoomBean if none is stored.
                setRoomBean(LivingShowInfoFragment.this, roomBean);
                if (!UserMgr.getInstance().hasUserInfo()) {
                    getRoomBean(LivingShowInfoFragment.this).setFollow(false);
                }
                mTopView.setRoomInfo(getRoomBean(LivingShowInfoFragment.this) != null
                        ? getRoomBean(LivingShowInfoFragment.this) : new RoomBean());
                if (!isLiveHouse){
                    forwardGiftRefresh(LivingShowInfoFragment.this);
                }
                // A running animation is cancelled before it is hidden so it does not keep playing
                // while GONE.
                if(animationView != null) {
                    if(animationView.isAnimating()) {
                        animationView.cancelAnimation();
                    }
                    animationView.setVisibility(View.GONE);
                }

                // The init callback clears per-room state (top data, battle, stickers) and loads
                // the gift list. The completion callback issues the room queries, split by room
                // kind.
                getLazyLoadWorker(LivingShowInfoFragment.this).loadLazily(new LazyLoadWorker.InitCallBack() {

                    @Override
                    public void onInit() {
                        if (!isLiveHouse) {
                            // The lazy content refresh runs a fixed 1000 ms after init, and only
                            // for non-live-house rooms.
                            postDelayedTask(() -> refreshLazyContent(LivingShowInfoFragment.this), 1000L);

                            getLivingShowTopViewModel(LivingShowInfoFragment.this).resetTopData();

                            forwardPanelRefresh(LivingShowInfoFragment.this);
                            getBattleViewModel(LivingShowInfoFragment.this).getBattleLiveData().setValue(null);
                        }
                        GiftDataListManager.getInstance().loadGiftList(roomBean);
                        getAnchorStickViewModel(LivingShowInfoFragment.this).getStickerLiveData().setValue(null);
                    }
                }, new LazyLoadWorker.LazyCallBack() {
                    @Override
                    public void onComplete() {
                        updateRoomInfo(LivingShowInfoFragment.this, roomBean);
                        getLikeProxy(LivingShowInfoFragment.this).bindRoom(roomBeanId, roomBean.getAnchorId());
                        if (!isLiveHouse) {

                            getLivingShowTopViewModel(LivingShowInfoFragment.this).requestTopInfo(roomBeanId, roomBean.getAnchorId());

                            // The battle view model is created on first use and scoped to the
                            // activity, so other fragments of the same activity share the
                            // instance.
                            if (getBattleViewModel(LivingShowInfoFragment.this) == null) {
                                setBattleViewModel(LivingShowInfoFragment.this,
                                        ViewModelProviders.of(getActivity()).get(BattleViewModel.class));
                            }

                            getBattleViewModel(LivingShowInfoFragment.this).queryBattleInfo(roomBean.getAnchorId(), roomBeanId, roomBean.getRoomType(), roomBean.getAnchorCountryCode(), roomBean.getRoomSort(), roomBean.getBusinessType());
                            initBattle(LivingShowInfoFragment.this);
                        } else {
                            //请求livehouse更多数据
                            getLiveHouseViewModel(LivingShowInfoFragment.this).loadLiveHouseData(roomBean.getAnchorId());
                        }
                        getInspectionViewModel(LivingShowInfoFragment.this).checkInspection();
                        getAnchorEntranceViewModel(LivingShowInfoFragment.this).refreshEntrance();
                    }

                });

                LogUtil.debugWithTag("LivingShowInfoFragment", "roomBeanMutableLiveData onChange");
                forwardLong(LivingShowInfoFragment.this, roomBeanId);
                refreshRoomViews(LivingShowInfoFragment.this);

                // Removes, by tag and asynchronously, web-game, task and helper fragments left
                // over from the previous room.
                removeFragmentAsync("GoldWebFragment");
                removeFragmentAsync("LuTurnWebFragment");
                removeFragmentAsync("RouletteWebFragment");
                removeFragmentAsync("FishingWebFragment");
                removeFragmentAsync("FragmentTaskFullFragment");

                removeFragmentAsync("DailyHelper");

                // The room switch is flagged and finished last, after every reset and request
                // above has been queued.
                setRoomSwitchFlag(LivingShowInfoFragment.this, true);
                finishRoomSwitch(LivingShowInfoFragment.this);
                applySourceTag(LivingShowInfoFragment.this, "server");

            }
        });
        // Only a block status of 1 for the current room's anchor triggers an update. Notices about
        // other anchors, or with no stored room, are ignored.
        roomInfoViewModel.standbyLiveData.bindObserver(this, new Observer<UserBlockNotify>() {
            @Override
            public void onChanged(UserBlockNotify userBlockNotify) {
                if (userBlockNotify != null) {
                    if (userBlockNotify.iBlockStatus == 1) {
                        if (getRoomBean(LivingShowInfoFragment.this) != null
                                && userBlockNotify.lAUid == getRoomBean(LivingShowInfoFragment.this).anchorId) {
                            notifyFcUpdate(LivingShowInfoFragment.this);
                        }
                    }
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).bindObserver(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlayback) {
                // Only a true value acts. False or null leaves the sticker and replay state
                // unchanged.
                if (isPlayback != null && isPlayback) {
                    setStickerShown(LivingShowInfoFragment.this, true);
                    mTopView.setReplayStatus(true);
                    postTask(()->  forwardPlaybackRefresh(LivingShowInfoFragment.this));
                }
            }
        });
    }

    private boolean hasPendingScreenRecordResult = false;
    private String pendingRoomTip = "";
    /**
     * When the fragment is not resumed, the dialog is deferred by storing a flag and the tip.
     * Repeated calls keep only the latest tip.
     */
    private void showScreenRecordResult(String roomTip) {
        boolean fragmentIsShow = isResumed();
        if (fragmentIsShow) {
            ScreenRecordResultDialog screenRecordResultDialog = ScreenRecordResultDialog.Companion.newInstance(roomTip);
            screenRecordResultDialog.show(getFragmentManager(), "ScreenRecordResultDialog");
        } else {
            hasPendingScreenRecordResult = true;
            pendingRoomTip = roomTip;
        }
    }

    static RewardReminderPop getRewardReminderPop(LivingShowInfoFragment fragment) {
        return fragment.rewardReminderPop;
    }

    static void invokeStateChange(LivingShowInfoFragment fragment, int state) {
        fragment.handleStateChange(state);
    }

    /**
     * Does nothing when contentView is null. The shown time is saved only when the cart has
     * nothing claimable.
     */
    private void hideYellowCart() {
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
            yellowCartViewModel.setHidden(true);
            if (!yellowCartViewModel.isClaimable()) {
                YellowCartViewModel.Companion.saveShownTime(System.currentTimeMillis());
            }
        }
    }

    private void observeManagerEvents() {
        showUserInfoViewModel.checkRoomManagerLiveData.observe(this, new Observer<CheckRoomManagerRsp>() {
            @Override
            public void onChanged(CheckRoomManagerRsp rsp) {
                if (rsp != null) {
                    LivingRoomManager.getInstance().setLivePlaying(rsp.bIsManager);
                }
            }
        });
        showUserInfoViewModel.forbidMessageLiveData.observe(this, new Observer<ForbidUserMessageRsp>() {
            @Override
            public void onChanged(ForbidUserMessageRsp forbidUserMessageRsp) {
                if (forbidUserMessageRsp != null) {
                    // Code 0 forwards lTimeS and shows the success toast. Code 624 shows its own
                    // message. Any other code shows the server's sErrorMsg when present, otherwise
                    // the generic retry text.
                    switch (forbidUserMessageRsp.iCode) {
                        case 0:
                            forwardRoomUid(LivingShowInfoFragment.this, forbidUserMessageRsp.lTimeS);
                            ToastUtil.showToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.notalking_success), 1000);
                            break;
                        case 624:
                            ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.nm_royal_notforbidden));
                            break;
                        default:
                            if (!TextUtils.isEmpty(forbidUserMessageRsp.sErrorMsg)) {
                                ToastUtil.showToast(forbidUserMessageRsp.sErrorMsg, 0);
                            } else {
                                ToastUtil.showToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.try_again), 1000);
                            }
                            break;
                    }
                }
            }
        });
        // A forbid request that fails with an exception logs the message and shows the generic
        // retry toast.
        showUserInfoViewModel.forbidErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    LogUtil.error("LivingShowInfoFragment", throwable.getLocalizedMessage());
                    ToastUtil.showToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.try_again), 1000);
                }
            }
        });

        showUserInfoViewModel.addManagerLiveData.observe(this, new Observer<TafNoReturnRsp>() {
            @Override
            public void onChanged(TafNoReturnRsp tafNoReturnRsp) {
                if (tafNoReturnRsp != null && tafNoReturnRsp.code == 0 && !CommonViewUtil.isActivityAlive(getActivity())) {
                    HashMap<String, String> manager_set_params = new HashMap<>();
                    manager_set_params.put("way", "starshow");
                    DataTrackerManager.getInstance().track("live_manager_set", manager_set_params);

                    String showContent = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_addmanager_popup);
                    new CommonTextDialog(getActivity())
                            .setMessage(showContent)
                            .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                @Override
                                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeClick(BaseCommonDialog dialog, View view) {
                                }
                            })
                            .setNegativeVisible(false)
                            .show();
                }
            }
        });
        showUserInfoViewModel.addManagerErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    int errorCode = ErrorCode.fromThrowable(throwable);
                    String errStr = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_addfail_text);
                    // Codes other than those listed keep the default add-failure text set above.
                    switch (errorCode) {
                        case 616:
                            errStr = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_self_text);
                            break;
                        case 617:
                            errStr = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_addmanager_repeat);
                            break;
                        case 619:
                            errStr = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_enough_text);
                            break;
                    }
                    forwardString(LivingShowInfoFragment.this, errStr);
                }
            }
        });
        showUserInfoViewModel.roomOpLiveData.observe(this, new Observer<TafNoReturnRsp>() {
            @Override
            public void onChanged(TafNoReturnRsp tafNoReturnRsp) {
                // Any non-null response is treated as a completed cancel: it is tracked with way
                // "starshow" and the cancel popup text is forwarded.
                if (tafNoReturnRsp != null) {
                    HashMap<String, String> cancel_params = new HashMap<>();
                    cancel_params.put("way", "starshow");
                    DataTrackerManager.getInstance().track("live_manager_cancel", cancel_params);
                    forwardString(LivingShowInfoFragment.this,
                            ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_cancelmanager_popup));
                }
            }
        });

        showUserInfoViewModel.roomOpErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    forwardString(LivingShowInfoFragment.this,
                            ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_cancelfail_text));
                }
            }
        });
    }
}
