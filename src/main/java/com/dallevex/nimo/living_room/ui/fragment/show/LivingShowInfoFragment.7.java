package com.dallevex.nimo.living_room.ui.fragment.show;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.businesscard.FollowAndFansViewModel;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.component.rank.repository.model.RealTimeViewModel;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.giftFragment.GiftTipsLayout;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.reporter.ScreenRecordReporter;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomUiState;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomViewModel;
import com.dallevex.nimo.living_room.ui.utils.ScreenRecordHelper;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LiveHouseViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowAnchorEntranceViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RobStarViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLoveViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeRewardViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LogForScreenRecord;
import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.DailyTaskViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModel;
import com.dallevex.nimo.livingroom.viewmodel.InspectionViewModel;
import com.dallevex.nimo.livingroom.viewmodel.LiveSubtitleViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.SendPatViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.lottery.LotteryInteractiveViewModel;
import com.dallevex.nimo.lotterybag.LotteryInteractiveLayout;
import com.dallevex.nimo.lotterybag.LotteryUiStatus;
import com.dallevex.nimo.model.AnchorStickViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.screenrecorder.ScreenRecordManager;
import com.dallevex.nimo.screenrecorder.view.ScreenRecordSmallView;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.itemtallybase.ItemTallyRecord;
import com.calnorel.wup.itemtallybase.ItemTallyRsp;
import com.calnorel.wup.nimobase.GiftItem;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    @BindView(R.id.luckyLotteryEntrance)
    LotteryInteractiveLayout luckyLotteryEntrance;

    @BindView(R.id.view_stub_screen_record)
    ViewStub view_stub_screen_record;

    @BindView(R.id.short_play_switch_container)
    FrameLayout shortPlaySwitchContainer;

    ScreenRecordSmallView screenRecordSmallView;

    private ShowLoveViewModel showLoveViewModel;
    private LotteryInteractiveViewModel lotteryViewModel;
    private View shortPlaySwitchCard;
    private ShortPlayRoomViewModel shortPlayRoomViewModel;
    private LiveHouseViewModel liveHouseViewModel;
    private BaseCommonDialog commonDialog;
    private WatchTimeRewardViewModel watchTimeRewardViewModel;
    private LivingShowAnchorEntranceViewModel anchorEntranceViewModel;
    private RobStarViewModel robStarViewModel;
    private YellowCartViewModel yellowCartViewModel;

    private FansViewModel fansViewModel;
    private RoomBean roomBean;

    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private GiftPanelFragment giftPanelFragment;
    private GiftThrowViewModel giftThrowViewModel;
    private BattleViewModel battleViewModel;
    private FollowAndFansViewModel followAndFansViewModel;
    private DailyRewardViewModel dailyRewardViewModel;
    private DailyTaskViewModel dailyTaskViewModel;
    private ShowUserInfoViewModel showUserInfoViewModel;
    private ScreenRecordManager.ScreenRecordListener screenRecordListener;
    private LiveSubtitleViewModel liveSubtitleViewModel;
    private LivingShowTopViewModel topViewModel;
    private SendPatViewModel sendPatViewModel;
    private InspectionViewModel inspectionViewModel;

    private GuardianViewModel guardianViewModel;
    private RealTimeViewModel realTimeViewModel;
    private AnchorStickViewModel anchorStickViewModel;

    private int consecutiveWins;
    private int displayType = 1;

    private long roomId;


    private void initGiftPanel() {
        // The panel is created once and reused. If roomBean is still null, no panel is created,
        // and a later call can create it once initViewModels has filled roomBean.
        if (giftPanelFragment == null && roomBean != null) {
            giftPanelFragment = GiftPanelFragment.newInstance(roomBean.getId(), 2, false);
            giftPanelFragment.setKeepPanelOpen(ABTestManager.getInstance().isClearViewModelQuickEnabled());
            giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                @Override
                public void onAction(GiftTipsLayout.ActionType actionType) {
                }

                @Override
                public void dismiss() {
                    forwardPanelRefresh(LivingShowInfoFragment.this);
                }

                @Override
                public void sendGift(GiftItem giftItem, String aimUids, int goodsNum, int priceType, HashSet selectBoxGiftInfoList,
                                     Map combinedProperties) {
                    // Guests are sent to login with request code 4004 and this bundle. The gift is
                    // not sent and is not retried from here.
                    if (!UserMgr.getInstance().hasUserInfo()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "live_gift");
                        bundle.putInt("templateType", 2);
                        bundle.putInt("businessType", 1);
                        LoginUtil.openLoginFromFragment(LivingShowInfoFragment.this, 4004, bundle);
                    } else {
                        final long currentTimeMillis = System.currentTimeMillis();
                        FragmentActivity activity = getActivity();
                        // Sends only if more than 50 ms have passed since the value getAnchorUid
                        // returns. That value is the timestamp stored through setAnchorUid after
                        // each dispatched send, so a second tap within 50 ms is dropped without
                        // any feedback. An invalid activity is also dropped silently.
                        if (currentTimeMillis - getAnchorUid(LivingShowInfoFragment.this) > 50 && !CommonViewUtil.isActivityInvalid(activity)) {
                            // If the host room no longer matches, the send is abandoned after
                            // logging. The user gets no message and the gift panel is not told.
                            if (!CheckRoomUtil.checkRoomMatches(LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue())) {
                                LogUtil.infoFormat("LivingShowInfoFragment", "gift intercept LivingShowInfoFragment onGiveClick: checkRoomID=false room=%s",
                                        LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue());
                                return;
                            }
                            // An empty selection is passed on as null, so sendGiftWithSource never
                            // receives an empty set, only null or a non-empty one.
                            if (null != selectBoxGiftInfoList && selectBoxGiftInfoList.size() == 0) {
                                selectBoxGiftInfoList = null;
                            }
                            ViewModelProviders.of(activity)
                                    .get(GiftViewModel.class)
                                    .sendGiftWithSource(activity, LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(),
                                            giftItem, aimUids, goodsNum, priceType, false, selectBoxGiftInfoList, combinedProperties);
                            // The timestamp is recorded only after a send is actually dispatched.
                            // A room mismatch or an invalid activity leaves it unchanged, so those
                            // paths do not start the 50 ms window.
                            setAnchorUid(LivingShowInfoFragment.this, currentTimeMillis);
                        }
                    }
                }

                @Override
                public void sendPackageGift(PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfosViewsBean, HashSet selectBoxGiftInfoList,
                                            Map combinedProperties) {
                    // A package gift needs at least one sub-view, because the business order id is
                    // always taken from the first entry. A null or empty list sends nothing.
                    if (packageGiftInfosViewsBean != null && packageGiftInfosViewsBean.getSubPackageGiftViews() != null && packageGiftInfosViewsBean.getSubPackageGiftViews().size() > 0) {
                        if (null != selectBoxGiftInfoList && selectBoxGiftInfoList.size() == 0) {
                            selectBoxGiftInfoList = null;
                        }
                        // requireActivity throws if the fragment is detached. sendGift above
                        // checks the activity first, but this path does not.
                        ViewModelProviders.of(LivingShowInfoFragment.this.requireActivity())
                                .get(GiftViewModel.class)
                                .sendPackageGift(LivingShowInfoFragment.this.getContext(), LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(),
                                        packageGiftInfosViewsBean,
                                        PackageViewModel.getPackageModel().getPackageType(), packageGiftInfosViewsBean.getSubPackageGiftViews().get(0).getBusinessOrderId(),
                                        selectBoxGiftInfoList, combinedProperties);
                    }
                }
            });
        }

    }

    private void trackGuestListClick() {
        Map<String, String> map = new HashMap<>();
        map.put("from", "guestlist");
        DataTrackerManager.getInstance().track("starshow_personal_click", map);
    }

    private void showLuckyEntranceAnim() {
        if (luckyLotteryEntrance == null) {
            return;
        }
        if (lotteryViewModel != null) {
            LotteryUiStatus value = lotteryViewModel.getStatusLiveData().getValue();
            // Only NoActivity blocks the animation, and it leaves visibility untouched. A null
            // status, or a missing view model, still shows and animates the entrance.
            if (value instanceof LotteryUiStatus.NoActivity) {
                LogUtil.error("LivingShowInfoFragment", "startEntranceAnim: cur status is NoActivity, return!");
                return;
            }
        }
        luckyLotteryEntrance.setVisibility(View.VISIBLE);
        // The bag grows to 1.2 times its size and returns to 1 on both axes together over 300 ms,
        // so it ends at its original scale.
        ObjectAnimator outScaleXBy = ObjectAnimator.ofFloat(luckyLotteryEntrance.getBagView(), "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator outScaleYBy = ObjectAnimator.ofFloat(luckyLotteryEntrance.getBagView(), "scaleY", 1f, 1.2f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(outScaleXBy, outScaleYBy);
        animSet.setDuration(300);
        animSet.start();
    }

    static Runnable getWishRefreshRunnable(LivingShowInfoFragment fragment) {
        return fragment.wishRefreshRunnable;
    }

    static void callRunPendingRefresh(LivingShowInfoFragment fragment) {
        fragment.runPendingRefresh();
    }

    private void initScreenRecord() {
        if (screenRecordListener == null) {
            screenRecordListener = new ScreenRecordManager.ScreenRecordListener() {
                @Override
                public void onStart() {
                    LogUtil.info("ScreenRecord", "ScreenRecordManager onStart");
                    // UI work from recorder callbacks goes through postTask instead of running
                    // inside the callback.
                    postTask(new Runnable() {
                        @Override
                        public void run() {
                            LivingShowInfoFragment.dispatchRefresh(LivingShowInfoFragment.this);
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.info("ScreenRecord", "ScreenRecordManager onError");
                    postTask(new Runnable() {
                        @Override
                        public void run() {
                            // On error, the recording is marked stopped and finished with true,
                            // and no file is handed on. The success path below passes false.
                            LivingShowInfoFragment.notifyRecordStopped(LivingShowInfoFragment.this);
                            LivingShowInfoFragment.notifyRecordFinished(LivingShowInfoFragment.this, true);
                        }
                    });
                }

                @Override
                public void onProgress(long progress) {
                }

                @Override
                public void onFinished(File file) {
                    // This assumes file is non-null. A null file fails here before the UI task is
                    // posted.
                    LogUtil.info("ScreenRecord", "ScreenRecordManager onEnd:" + file.getAbsolutePath());
                    postTask(new Runnable() {
                        @Override
                        public void run() {
                            // The order is stop, hand over the file path, then finish.
                            // notifyRecordFinished is always the last step.
                            LivingShowInfoFragment.notifyRecordStopped(LivingShowInfoFragment.this);
                            LivingShowInfoFragment.onRecordFileReady(LivingShowInfoFragment.this, file.getAbsolutePath());
                            LivingShowInfoFragment.notifyRecordFinished(LivingShowInfoFragment.this, false);
                        }
                    });
                }
            };
        }
        ScreenRecordManager.getInstance().configure(ScreenRecordManager.Role.AUDIENCE, new LogForScreenRecord());
        // addListener runs on every call, but the listener object is reused. startScreenRecord
        // calls this only while the listener is null, so it registers once from there.
        ScreenRecordManager.getInstance().addListener(screenRecordListener);
    }

    // Preloads the wish page as soon as one record has not ended yet.
    private void preloadAnchorWishPage(ItemTallyRsp rsp) {
        if (rsp == null || rsp.vRecord == null || rsp.vRecord.isEmpty()) {
            return;
        }
        // Any iIsEnd other than 1 counts as not ended. The URL is enqueued at most once per call,
        // however many records are open.
        for (ItemTallyRecord item : rsp.vRecord) {
            if (item.iIsEnd == 1) {
                continue;
            }
            WebPreLoadManager.INSTANCE.enqueueUrl((String) AppConfig.anchorWishUrl.getValue());
            return;
        }
    }

    private void startScreenRecord() {
        // Checks run in this order: feature switch, then an already running recording, and each
        // shows its own toast. Only after both pass is the listener set up and recording started.
        if (!ABTestManager.getInstance().isScreenRecordSwitchEnabled()) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.user_upload_video_devicenotsupporttips));
            return;
        }
        if (ScreenRecordManager.getInstance().isRecording()) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.record_screen_8));
            return;
        }

        if (screenRecordListener == null) {
            initScreenRecord();
        }
        // On Android 10 and above, audio capture is turned off. Below that, setRecordAudio is not
        // called, so the manager's own setting applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ScreenRecordManager.getInstance().setRecordAudio(false);
        }
        ScreenRecordManager.getInstance().startRecord(this, ScreenRecordHelper.INSTANCE.getRecordConfig());
    }

    static WatchTimeRewardViewModel getWatchTimeRewardViewModel(LivingShowInfoFragment fragment) {
        return fragment.watchTimeRewardViewModel;
    }

    static void callScheduleRefresh(LivingShowInfoFragment fragment, long value) {
        fragment.scheduleRefresh(value);
    }

    private void initShortPlaySwitchCard() {
        // This guard makes the method idempotent. Once the card is inflated, later calls only log.
        // Each skip reason is logged separately to show which precondition failed.
        if (shortPlaySwitchContainer == null || shortPlaySwitchCard != null || getActivity() == null || shortPlayRoomViewModel == null) {
            LogUtil.infoFormat("ShortPlay",
                    "initShortPlaySwitchCard skip roomId=%s containerNull=%s alreadyInit=%s activityNull=%s vmNull=%s",
                    roomId, shortPlaySwitchContainer == null, shortPlaySwitchCard != null, getActivity() == null, shortPlayRoomViewModel == null);
            return;
        }
        // The container is raised before the card is added to it.
        ensureSwitchContainerOnTop();
        LogUtil.infoFormat("ShortPlay", "initShortPlaySwitchCard roomId=%s startInit", roomId);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The card is inflated with attachToRoot false so it gets the container's layout params,
        // then it is added explicitly.
        shortPlaySwitchCard = inflater.inflate(R.layout.layout_short_play_switch_card, shortPlaySwitchContainer, false);
        shortPlaySwitchContainer.addView(shortPlaySwitchCard);
        layoutViews();
        shortPlaySwitchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view model and its state are both re-read on each click. A null state is
                // logged as false, null, an empty drama id and an episode index of -1.
                if (getShortPlayViewModel(LivingShowInfoFragment.this) != null) {
                    ShortPlayRoomUiState state = getShortPlayViewModel(LivingShowInfoFragment.this).getUiStateLiveData().getValue();
                    LogUtil.infoFormat("ShortPlay",
                            "clickShortPlaySwitchCard roomId=%s anchorLiving=%s enabled=%s mode=%s hasVisitedDrama=%s showLeftSwitchCard=%s dramaId=%s episodeIndex=%s",
                            getRoomId(LivingShowInfoFragment.this),
                            state != null && state.isAnchorLiving(),
                            state != null && state.isEnabled(),
                            state != null ? state.getMode() : null,
                            state != null && state.isHasVisitedDrama(),
                            state != null && state.isShowLeftSwitchCard(),
                            state != null && state.getDrama() != null ? state.getDrama().getDramaId() : "",
                            state != null && state.getCurrentEpisode() != null ? state.getCurrentEpisode().getEpisodeIndex() : -1);
                    getShortPlayViewModel(LivingShowInfoFragment.this).onSwitchCardClicked();
                }
            }
        });
        // This is observed with the fragment as owner. Because the card is built only once, this
        // observer is registered once.
        shortPlayRoomViewModel.getUiStateLiveData().observe(this, new Observer<ShortPlayRoomUiState>() {
            @Override
            public void onChanged(ShortPlayRoomUiState shortPlayRoomUiState) {
                forwardPlayState(LivingShowInfoFragment.this, shortPlayRoomUiState);
            }
        });
        // The call is posted so the translation runs after the card added above has had a chance
        // to be laid out.
        shortPlaySwitchContainer.post(new Runnable() {
            @Override
            public void run() {
                forwardTranslation(LivingShowInfoFragment.this, "init");
            }
        });
    }

    private final Runnable wishRefreshRunnable;

    static int getConsecutiveWins(LivingShowInfoFragment fragment) {
        return fragment.consecutiveWins;
    }

    static void callRefreshViews(LivingShowInfoFragment fragment) {
        fragment.refreshViews();
    }

    private void initViewModels() {
        // View models obtained from the activity are shared with other fragments of the same
        // activity. Those obtained from this fragment live and die with it.
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        giftThrowViewModel = ViewModelProviders.of(this).get(GiftThrowViewModel.class);

        // This is a snapshot of the current room taken at init time. Later emissions of
        // currentRoomLiveData do not update roomBean, and the gift panel keeps the id read here.
        roomBean = roomInfoViewModel.currentRoomLiveData.getValue();
        fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        showUserInfoViewModel = ViewModelProviders.of(getActivity()).get(ShowUserInfoViewModel.class);

        liveSubtitleViewModel = ViewModelProviders.of(getActivity()).get(LiveSubtitleViewModel.class);
        topViewModel = ViewModelProviders.of(this).get(LivingShowTopViewModel.class);
        sendPatViewModel = ViewModelProviders.of(this).get(SendPatViewModel.class);
        guardianViewModel = ViewModelProviders.of(getActivity()).get(GuardianViewModel.class);
        battleViewModel = ViewModelProviders.of(getActivity()).get(BattleViewModel.class);
        dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
        dailyTaskViewModel = ViewModelProviders.of(getActivity()).get(DailyTaskViewModel.class);
        watchTimeRewardViewModel = ViewModelProviders.of(getActivity()).get(WatchTimeRewardViewModel.class);
        robStarViewModel = ViewModelProviders.of(getActivity()).get(RobStarViewModel.class);
        realTimeViewModel = ViewModelProviders.of(this).get(RealTimeViewModel.class);
        liveHouseViewModel = ViewModelProviders.of(this).get(LiveHouseViewModel.class);
        anchorEntranceViewModel = ViewModelProviders.of(getActivity()).get(LivingShowAnchorEntranceViewModel.class);
        showLoveViewModel = ViewModelProviders.of(getActivity()).get(ShowLoveViewModel.class);
        lotteryViewModel = ViewModelProviders.of(this).get(LotteryInteractiveViewModel.class);
        yellowCartViewModel = ViewModelProviders.of(getActivity()).get(YellowCartViewModel.class);
        inspectionViewModel = ViewModelProviders.of(this).get(InspectionViewModel.class);
        anchorStickViewModel = ViewModelProviders.of(requireActivity()).get(AnchorStickViewModel.class);
        followAndFansViewModel = ViewModelProviders.of(requireActivity()).get(FollowAndFansViewModel.class);
        shortPlayRoomViewModel = ViewModelProviders.of(requireActivity()).get(ShortPlayRoomViewModel.class);

    }

    private void initScreenRecordView() {
        // A ViewStub can be inflated only once, because inflating removes it from its parent.
        // Nulling the field keeps a second call from inflating again while reusing the view
        // already inflated.
        if (view_stub_screen_record != null) {
            screenRecordSmallView = (ScreenRecordSmallView) view_stub_screen_record.inflate();
            view_stub_screen_record = null;
        }
        if (screenRecordSmallView != null) {
            screenRecordSmallView.setLimitTime(180);
            screenRecordSmallView.setOnUiRecordListener(new ScreenRecordSmallView.OnUiRecordListener() {
                @Override
                public void onTimeLimitReached() {
                    LogUtil.info("ScreenRecord", "onTimeEnd");
                    // Reaching the limit takes the same onRoundGiftInfo path as a confirmed manual
                    // stop.
                    onRoundGiftInfo(LivingShowInfoFragment.this);
                }

                @Override
                public boolean confirmStop(long time) {
                    LogUtil.info("ScreenRecord", "toStopRecord:" + time);
                    ScreenRecordReporter.INSTANCE.reportStopRecord(time);
                    // Stop requests at 3 or less are refused with a toast, and returning false
                    // keeps the recording going. Every request is reported above before this
                    // check, including refused ones.
                    if (time <= 3) {
                        ToastUtil.showShortText(ResourceUtils.getString2(R.string.record_screen_2));
                        return false;
                    } else {
                        onRoundGiftInfo(LivingShowInfoFragment.this);
                        return true;
                    }
                }
            });
            screenRecordSmallView.startRecording();
            screenRecordSmallView.setVisibility(View.VISIBLE);
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.record_screen_7));
        }
    }


    private void hideScreenRecordView() {
        if (screenRecordSmallView != null) {
            screenRecordSmallView.stopRecording();
            // The listener is detached so a hidden view cannot fire onTimeLimitReached or
            // confirmStop.
            screenRecordSmallView.setOnUiRecordListener(null);
            screenRecordSmallView.setVisibility(View.GONE);
        }
    }

    static YellowCartViewModel getYellowCartViewModel(LivingShowInfoFragment fragment) {
        return fragment.yellowCartViewModel;
    }

    static void callUpdateViews(LivingShowInfoFragment fragment) {
        fragment.updateViews();
    }

    private void stopScreenRecord() {
        ScreenRecordManager.getInstance().stopRecording();
    }
}
