package com.dallevex.nimo.living_room.ui.fragment.show;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.soltatia.keyboard.DisplayUtil;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.component.rank_api.IMysteryApi;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.FansFirstChargeEvent;
import com.dallevex.nimo.event.HideRewardPopEvent;
import com.dallevex.nimo.event.JoinFansEvent;
import com.dallevex.nimo.event.LivingRoomFloatChangeEvent;
import com.dallevex.nimo.event.StreamTranslateContentEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.bean.AnchorStickerGiftData;
import com.dallevex.nimo.gift.event.GiftCostSuccessEvent;
import com.dallevex.nimo.giftbanner.GiftBannerHelper;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.LivingShowFirstPayDialog;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.reporter.GiftReporter;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.SubtitleView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.NewSignInTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimePanelContainer;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimeRankHelper;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.bean.GiftRankBean;
import com.dallevex.nimo.livingroom.bean.SimpleAnchorRankBean;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.lotterybag.LotteryAnimLayout;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.screenrecorder.ScreenRecordManager;
import com.dallevex.nimo.screenrecorder.view.ScreenRecordSmallView;
import com.dallevex.nimo.server.EnvelopeViewModel;
import com.dallevex.nimo.usertask.NewUserSignTaskViewModel;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.giftredbagservant.GiftRedBagAwardNotice;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.RoomOnlineUsersChgNotice;
import com.calnorel.wup.nimotransdown.TDFirstPayGuideSGiftRsp;
import com.calnorel.wup.sendkiss.KissGiftInfo;
import com.calnorel.wup.sendpat.SendPatNotify;
import huya.com.libcommon.utils.Constant;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Show-room overlay fragment. It binds the top bar, subtitles, gift panel, lottery animation and
 * red-envelope views, and reacts to EventBus events on the main thread.
 */
public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    @BindView(1979909426)
    NiMoShowTopView mTopView;

    @BindView(1979909853)
    SubtitleView subtitleView;

    @BindView(1979908512)
    FrameLayout giftPanel;

    @BindView(1979908382)
    LotteryAnimLayout mFlAnim;

    @BindView(1979908344)
    FrameLayout envelopLayout;

    private NiMoLivingRoomInfoViewModel roomInfoViewModel;

    private NewUserSignTaskViewModel newUserSignTaskViewModel;

    private FansViewModel fansViewModel;

    private RoomBean roomBean;

    protected String fromSource;

    private GiftPanelFragment giftPanelFragment;

    View fansPopupView;

    ScreenRecordSmallView screenRecordSmallView;
    private boolean isCountdownRunning;

    private int displayType = 1;

    private LazyLoadWorker lazyLoadWorker;

    private Runnable pendingRunnable;

    private boolean abTestEnabled = true;

    private KissGiftInfo kissGiftInfo;

    private SendPatNotify sendPatNotify;

    private RewardReminderPop rewardReminderPop;

    @BindView(1979908905)
    NewSignInTipsLayout newSignInTipsLayout;

    private AnchorStickerGiftData anchorStickerGiftData = null;
    private boolean floatViewReady = false;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        // Arguments are optional. Without them fromSource stays null and isCountdownRunning stays
        // false.
        Bundle b = getArguments();
        if (b != null) {
            fromSource = b.getString("from", "");
            isCountdownRunning = b.getBoolean("living_show_subscribe");
        }

        // Read once per view setup, so a later switch change has no effect until initViews runs
        // again.
        abTestEnabled = ABTestManager.getInstance().isShowDailyTaskEnabled();

        lazyLoadWorker = new LazyLoadWorker();
        pendingRunnable = () -> clearQuickChatMessages();

        initBaseViews();
        initOtherViews();
        observeRoomData();
        observeMessageBus();
        observeViewModels();
        addChildFragments();
        initRoomListeners();
        restoreRoomState();
        initWishContainer();

        // The envelope helper needs envelopLayout, so it is set up only after the views are bound.
        // It is tied to the room id current at this moment.
        this.envelopeViewModel = ViewModelProviders.of(this)
                .get(EnvelopeViewModel.class);
        this.envelopeHelper = new LivingEnveloperHelper();
        this.envelopeHelper.init(getContext(), envelopLayout, LivingRoomManager.getInstance().getCurrentRoomId(), envelopeViewModel);

        IMysteryApi api = (IMysteryApi) FeatureManager.getFeature(IMysteryApi.class);
        // The emitted value is ignored. Any change, open or closed, makes the top view redo its
        // layout.
        api.observeMysteryOpen().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (null != mTopView) {
                    mTopView.resetLayout();
                }
            }
        });
        // Both the translate and the close animation end in the same completion handler.
        mFlAnim.setAnimCompleteCallback(new LotteryAnimLayout.AnimCompleteCallback() {
            @Override
            public void onTranslateFinished() {
                onLotteryAnimComplete(LivingShowInfoFragment.this);
            }

            @Override
            public void onCloseFinished() {
                onLotteryAnimComplete(LivingShowInfoFragment.this);
            }
        });

        // Only the left and bottom margins get values here. Top and right are forced to 0.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) newSignInTipsLayout.getLayoutParams();
        params.setMargins(DisplayUtil.b(getContext(), 80 ), 0, 0, DisplayUtil.a(getContext(), 50.0F));
        newSignInTipsLayout.setLayoutParams(params);
        newSignInTipsLayout.applyTheme(false);
        newSignInTipsLayout.setOnConfirmListener(new NewSignInTipsLayout.OnConfirmListener() {
            @Override
            public void onConfirm() {
                FragmentActivity activity = getActivity();
                if (activity instanceof LivingRoomActivity) {
                    ((LivingRoomActivity) activity).doNewUserCheckIn();
                }
            }
        });
        // Scoped to the activity, so the tips state is shared with the activity and outlives this
        // fragment's view.
        newUserSignTaskViewModel = ViewModelProviders.of(requireActivity()).get(NewUserSignTaskViewModel.class);
        newUserSignTaskViewModel.getTipsState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    newSignInTipsLayout.setVisibility(View.VISIBLE);
                } else {
                    newSignInTipsLayout.setVisibility(View.GONE);
                }
            }
        });
        // The timer starts only after the observer is attached, so the first state change reaches
        // the tips layout.
        newUserSignTaskViewModel.startTipTimer();
    }

    private LivingEnveloperHelper envelopeHelper;
    private EnvelopeViewModel envelopeViewModel;

    /**
     * Shows the first-pay dialog when the A/B switch is 1 or 2, the fragment is visible, and the
     * push names the current room. Any other switch value skips the rest, including tracking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstGift(FirstPayGift gift) {
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        // A first-pay dialog that is already showing blocks a second one.
        if (firstPayDialog != null && firstPayDialog.isAdded() && firstPayDialog.isVisible()){
            return;
        }
        // This local shadows the field. The field is written below before the visibility check, so
        // a hidden fragment still records the type.
        int displayType = 0;
        int abTestValue = ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey");
        if (abTestValue == 1) {
            displayType = 1;
        } else if (abTestValue == 2) {
            displayType = 2;
        } else {
            return;
        }
        this.displayType = displayType;

        if (!isVisible()){
            return;
        }
        if (gift == null || gift.getData() == null) {
            return;
        }
        if (!(gift.getData() instanceof TDFirstPayGuideSGiftRsp)){
            return;
        }

        LogUtil.info("LivingShowInfoFragment", "huehn firstGift from show in");
        TDFirstPayGuideSGiftRsp fpg = (TDFirstPayGuideSGiftRsp) gift.getData();
        int giftId = fpg.getGiftId();
        long currentRoomId = LivingRoomManager.getInstance().getCurrentRoomId();
        // Pushes for another room are dropped.
        if (currentRoomId != fpg.getLRoomId()) { // 首充推送房间id
            LogUtil.info("LivingShowInfoFragment", "huehn firstGift roomId diff");
            return;
        }
        // An unknown gift id shows no dialog, but the tracking switch below still runs.
        GiftItem gi = GiftDataListManager.getInstance().getGiftItem(giftId);
        if (gi != null) {
            if (firstPayListener == null) {
                initFirstPayListener();
            }
            firstPayDialog = LivingShowFirstPayDialog.newInstance(gi, 2, displayType, false);
            firstPayDialog.setPayListener(firstPayListener);
            addDialogFragmentSafely(firstPayDialog, "LivingShowFirstPayDialog");
        }

        switch (displayType) {
            case 1:
                DataTrackerManager.getInstance().track("sys/show/firstpaya/liveroom", null);
                break;
            case 2:
                DataTrackerManager.getInstance().track("sys/show/firstpayb/liveroom", null);
                break;
        }
    }

    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;
    private LivingShowFirstPayDialog firstPayDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void floatViewChangeEvent(LivingRoomFloatChangeEvent floatChangeEvent) {
        if (floatChangeEvent != null) {
            postNotifyChatRoom("float change: " + floatChangeEvent.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftRedBagAwardNotice(GiftRedBagAwardNotice notice) {
        if (notice != null && envelopeHelper != null) {
            envelopeHelper.showAwardNotice(false, notice);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftResult(GiftCostSuccessEvent dataEvent) {
        if (dataEvent == null || roomBean == null || roomInfoViewModel == null) {
            return;
        }

        // The kiss gift is matched against dataEvent.count, which is also reported as gift_id.
        // Only sends from position 8 are tracked.
        if (kissGiftInfo != null && kissGiftInfo.getIGiftID() == dataEvent.count && dataEvent.position == 8) {
            LogUtil.info("LivingShowInfoFragment", "LivingShowInfoFragment : giftResult id 1: " + kissGiftInfo.getIGiftID() + ", id 2: " + dataEvent.count);
            HashMap<String, String> map = new HashMap<>();
            map.put("udbid", roomBean.anchorId + "");
            map.put("gift_id", dataEvent.count + "");
            DataTrackerManager.getInstance().track("state/respond_gift_success", map);
        }
        // Position 11 is tracked only once a pat notification has been received.
        if (roomBean != null && dataEvent.position == 11) {//cpat赠送成功
            if (sendPatNotify == null) {
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("udbid", roomBean.anchorId + "");
            map.put("is_auto", sendPatNotify.iAuto + "");
            map.put("gift_id", dataEvent.count + "");
            DataTrackerManager.getInstance().track("state/liveroom_patsend_popup", map);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(JoinFansEvent joinEvent) {
        closeRoomActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideRewardPop(HideRewardPopEvent popEvent) {
        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }
    }

    private RealTimeRankHelper realTimeRankHelper;
    @BindView(1979910050)
    ViewStub view_stub_real_time_panel_container;
    RealTimePanelContainer realTimePanelContainer;

    /**
     * Builds the real-time rank UI on the first call where both ids are positive. Later calls only
     * replace the ids, and only if they changed. Any exception is printed and swallowed, which
     * leaves the helper either unset or partly bound.
     */
    public void refreshRealTimeRank(long userId, long liveId) {
        try {
            if (realTimeRankHelper == null) {
                if (userId > 0 && liveId > 0) {
                    if (view_stub_real_time_panel_container != null) {
                        realTimePanelContainer = (RealTimePanelContainer) view_stub_real_time_panel_container.inflate();
                        // A ViewStub can be inflated only once, so it is cleared to stop a second
                        // inflate from throwing.
                        view_stub_real_time_panel_container = null;
                    }
                    realTimeRankHelper = new RealTimeRankHelper();
                    realTimeRankHelper.setShowFlipper(new RealTimeRankHelper.IShowFlipper() {
                        @Override
                        public boolean canShowPanel() {
                            if (mTopView != null) {
                                return mTopView.isRealTimeShowing();
                            } else {
                                return false;
                            }
                        }
                    });
                    // Without the top view the helper gets no rank container, but the panel
                    // container and the ids are still set.
                    if (mTopView != null) {
                        WebPreLoadManager.INSTANCE.enqueueUrl(Constant.REAL_TIME_URL);
                        realTimeRankHelper.bindContainer(mTopView.getRealTimeRankContainer(), new RealTimeRankHelper.IClickListener() {
                            @Override
                            public void onPanelShow(RealTimeRankHelper.Type type, SimpleAnchorRankBean anchorRankBean) {
                                if (anchorRankBean != null) {
                                    handleRealTimeAnchorClick(LivingShowInfoFragment.this, anchorRankBean.getUdbUserId());
                                }
                            }

                            @Override
                            public void onPanelHide(RealTimeRankHelper.Type type, SimpleAnchorRankBean anchorRankBean) {
                                if (anchorRankBean != null) {
                                    Intent it = new Intent(getActivity(), LivingRoomActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putLong("roomId", anchorRankBean.getUserId());
                                    bundle.putLong("anchorId", anchorRankBean.getUdbUserId());
                                    bundle.putString("from", "real_time_top5");
                                    int templateType = anchorRankBean.getTemplateType();
                                    // Only template types 1, 2, 3 and 21 are passed on. Anything
                                    // else falls back to 2.
                                    if (templateType == 2 || templateType == 1 || templateType == 21 || templateType == 3) {
                                        bundle.putInt("templateType", templateType);
                                    } else {
                                        //模版参数异常，使用默认模版
                                        bundle.putInt("templateType", 2);
                                    }
                                    it.putExtras(bundle);
                                    LivingFloatingVideoUtil.gotoLivingRoom(LivingShowInfoFragment.this.getActivity(), it);
                                }
                            }

                            @Override
                            public void onRankReset(GiftRankBean giftRankBean) {
                                LogUtil.info("LivingShowInfoFragment", "reset: giftRankBean=" + giftRankBean);
                                // A null bean means nothing to apply, so the rank is requested
                                // again for this userId.
                                if (giftRankBean != null) {
                                    getRealTimeViewModel(LivingShowInfoFragment.this).updateGiftRank(giftRankBean);
                                } else {
                                    getRealTimeViewModel(LivingShowInfoFragment.this).requestGiftRank(userId);
                                }
                            }

                            @Override
                            public void onStateClick(RealTimeRankHelper.Type type, GiftRankBean weeklyBean) {
                                handleRealTimeStateClick(LivingShowInfoFragment.this, true);
                            }
                        });
                    }
                    realTimeRankHelper.bindPanelContainer(realTimePanelContainer);
                    realTimeRankHelper.setIds(liveId, userId);
                    if (mTopView != null && mTopView.getRealTimeRankContainer() != null) {
                        mTopView.getRealTimeRankContainer().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, String> tagMap = new HashMap<>();
                                tagMap.put("ayyuid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
                                tagMap.put("live_type", "showlive");
                                tagMap.put("rank_name", "0");
                                DataTrackerManager.getInstance().track("click/rank_entrance", tagMap);
                                if (getRealTimeRankHelper(LivingShowInfoFragment.this) != null) {
                                    getRealTimeRankHelper(LivingShowInfoFragment.this).onPanelClick();
                                }
                            }
                        });
                    }
                }
            } else {
                // Only the ids are updated; the existing containers and listeners are kept.
                if (liveId != realTimeRankHelper.getRoomId()
                        || userId != realTimeRankHelper.getAnchorId()) {
                    realTimeRankHelper.setIds(liveId, userId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 送礼物
    void showGiftPanelDefault(boolean isMultiSend) {
        showGiftPanelWithTab(isMultiSend, 0);
    }

    void showGiftPanelWithTab(boolean isMultiSend, int index) {
        openGiftPanel(isMultiSend, index, 0, 0);
    }

    /**
     * Opens the gift panel. A user without user info is sent to login (request code 4004) instead.
     * page selects the tab index inside the chosen tab.
     */
    void openGiftPanel(boolean isMultiSend, int index, long anchorId, int page) {
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 1);
            bundle.putBoolean("is_skip_welcome", true);
            bundle.putBoolean("isShowNickEditDialog", true);
            LoginUtil.openLoginFromFragment(LivingShowInfoFragment.this, 4004, bundle);
            return;
        }

        if (giftPanelFragment != null) {
            giftPanelFragment.selectTab(index);
            giftPanelFragment.setTabIndexSelect(page);
            // Multi-send mode is switched on only while audience link mode is non-zero. It is
            // never switched off here.
            if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() != 0) {
                giftPanelFragment.setMultiSendMode(true, anchorId);
            }
            // A panel that is hidden is shown again. Otherwise it is added to the gift container.
            if (giftPanelFragment.isHidden()) {
                getCompatFragmentManager().beginTransaction().show(giftPanelFragment).commitAllowingStateLoss();
            } else {
                addFragment(1979908512, giftPanelFragment, "GiftPanelFragment");
            }
            giftPanelFragment.restoreFromTabs();
        } else {
            // giftPanelFragment is checked again after this call. If it is still null, nothing is
            // added or shown.
            initFirstPayListenerFallback();

            if (giftPanelFragment != null) {
                giftPanelFragment.selectTab(index);
                giftPanelFragment.setTabIndexSelect(page);
                if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() != 0) {
                    giftPanelFragment.setMultiSendMode(true, anchorId);
                }
                addFragment(1979908512, giftPanelFragment, "GiftPanelFragment");
            }
        }
        // Everything below runs only when a panel exists, so a failed creation leaves the message
        // bus and banner state untouched.
        if (giftPanelFragment != null) {
            giftPanelFragment.onPanelShow(isMultiSend);
            giftPanelFragment.setAnchorStickerData(anchorStickerGiftData);
            HashMap<String, String> map = new HashMap<>();
            // The sticker scene tag is used once. The flag is cleared so later opens report no
            // scene.
            if(floatViewReady) {
                map.put("scene_", "livesticker");
                floatViewReady = false;
            }
            GiftReporter.instance.reportGiftClick(map);

            giftPanel.setClickable(true);
            // Tells message-bus observers that the gift panel is open.
            NiMoMessageBus.getInstance()
                    .getOrCreateObservable("messagebus_gift_panel", Boolean.class)
                    .setValue(true);
            GiftBannerHelper.INSTANCE.setInitialized(true);
        }
    }

    void openGiftPanelWithType(int type){
        openGiftPanel(false, 0, 0, type);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1101 is the screen-record permission result. A refusal stops recording with
        // false, while onDestroy passes true.
        if (requestCode == 1101) {
            if (resultCode == Activity.RESULT_OK) {
                ScreenRecordManager.getInstance().onActivityResult(resultCode, data);
            } else {
                stopScreenRecord(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudienceListChange(RoomOnlineUsersChgNotice notice) {
        // Notices are ignored before the room is known or after the fragment is detached.
        if (Objects.isNull(roomBean) || !isAdded()) {
            return;
        }
        // Only the current room's user list updates the top view. A null list is skipped.
        if (notice.lRoomId == roomBean.getId()
                && !Objects.isNull(notice.getVUserList())
        ) {
            setTopViewList(notice.getVUserList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaptionEvent(StreamTranslateContentEvent event) {
        // Null or empty captions leave the current subtitle as it is.
        if (event == null || TextUtils.isEmpty(event.getContent())) {
            return;
        }
        subtitleView.showSubtitle(event.getContent(), event.getTime());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 1979908563:
                NiMoMessageBus.getInstance()
                        .getOrCreateObservable("messagebus_show_room_close", Boolean.class)
                        .setValue(true);
                break;
            case 1979908211:
                // Every fans-popup button hides the popup before doing its own action.
                fansPopupView.setVisibility(View.GONE);
                // Reads the badge level from the current LiveData value at click time.
                LivingRoomDataTracker.trackFanJoinCloseClick(fansViewModel.badgeInfo.getValue().level);
                break;
            case 1979908212:
                fansPopupView.setVisibility(View.GONE);
                closeRoomActivity();
                LivingRoomDataTracker.trackFanJoinUpgradeClick(fansViewModel.badgeInfo.getValue().level);
                break;
            case 1979908210:
                fansPopupView.setVisibility(View.GONE);
                EventBusManager.postIfHasSubscriber(new FansFirstChargeEvent());
                DataTrackerManager.getInstance().track("usr/click/fancharge/popup/get", null);
                break;
            case 1979908209:
                fansPopupView.setVisibility(View.GONE);
                DataTrackerManager.getInstance().track("usr/click/fancharge/popup/close", null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Recording and helpers are released and the delayed task is turned off before the base
        // class finishes destruction.
        stopScreenRecord(true);
        releaseHelpers();
        toggleDelayedTask(false);
        super.onDestroy();
    }
}
