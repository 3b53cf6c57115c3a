package com.dallevex.nimo.living_room.ui.fragment.audio;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.event.GiftPackageUpdateEvent;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingShowFirstPayDialog;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowChatRoomFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.manager.RoomManagerHelper;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FallGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.JoinRoomStatusViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioRoomPageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.PickupViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceRoomInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.fallgift.FallGiftLooper;
import com.dallevex.nimo.living_room.ui.widget.fallgift.FallGiftView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.living_room.ui.widget.voice.NiMoVoiceTopView;
import com.dallevex.nimo.living_room.ui.widget.voice.PickupEntranceView;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.server.EnvelopeViewModel;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.calnorel.wup.fallgiftservant.GetFallGiftAwardRsp;
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerRsp;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerRsp;
import huya.com.network.api.ErrorCode;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class LivingAudioInfoFragment
        extends LivingRoomBaseFragment
        implements View.OnClickListener {

    private QuickChatAdapter quickChatAdapter;
    private RoomBean roomBean;
    NiMoLikeProxy likeProxy;
    private LivingShowTopViewModel topViewModel;
    private ShowUserInfoViewModel userInfoViewModel;
    private RoomManagerHelper roomManagerHelper;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private GiftThrowViewModel giftThrowViewModel;
    private FansViewModel fansViewModel;
    protected String extraText;
    private UserCardDialog userCardDialog;
    private BaseCommonDialog commonDialog;
    private GiftPanelFragment giftPanelFragment;
    private long anchorUid;
    private BattleViewModel battleViewModel;
    LazyLoadWorker lazyLoadWorker;
    private Runnable pendingRunnable;
    private FragmentTaskFullFragment fullTaskFragment;
    private LivingShowFirstPayDialog firstPayDialog;
    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;
    private VoiceManagerViewModel voiceManagerViewModel;
    private JoinRoomStatusViewModel joinRoomStatusViewModel;
    private PickupViewModel pickupViewModel;
    private Runnable upMicGuideRunnable;
    private FallGiftViewModel fallGiftViewModel;
    private LivingShowFloatViewFragment floatViewFragment;
    private DailyRewardViewModel dailyRewardViewModel;
    @BindView(1979908243)
    FrameLayout chatRoomPanel;
    private EnvelopeViewModel envelopeViewModel;
    @BindView(1979908344)
    FrameLayout envelopLayout;
    private LivingEnveloperHelper enveloperHelper;
    @BindView(1979909138)
    FallGiftView fallGiftView;
    @BindView(1979908367)
    ViewStub fan_upgrade_tips_view_stub;
    @BindView(1979908376)
    FrameLayout firstFansChargeContainer;
    @BindView(1979908380)
    FrameLayout fishingLayout;
    @BindView(1979908425)
    FrameLayout flowerGiftLayout;
    @BindView(1979908426)
    FrameLayout fltActivityWeb;
    @BindView(1979908443)
    FrameLayout fltGiftEffect;
    @BindView(1979908486)
    FrameLayout fragmentFanDayTips;
    @BindView(1979908487)
    FrameLayout fragmentFullWebView;
    @BindView(1979908488)
    FrameLayout fragmentPickMeWebView;
    @BindView(1979908489)
    FrameLayout fragmentTaskWebView;
    private FragmentTaskFullFragment fullWebViewFragment;
    @BindView(1979908513)
    WorldGiftEffectView giftBannerEffectView;
    @BindView(1979908512)
    FrameLayout giftPanel;
    @BindView(1979908525)
    FrameLayout giftPublicBanner;
    @BindView(1979908532)
    FrameLayout goldRouletteLayout;
    @BindView(1979908530)
    FrameLayout goldSlotLayout;
    LivingTreasureBean treasureBean;
    @BindView(1979908556)
    WorldMarqueeView hsv_wmv;
    private long roomId;
    @BindView(1979909140)
    FrameLayout luTurnLayout;
    @BindView(1979909139)
    FrameLayout lu_shake_container;
    @BindView(1979909415)
    FrameLayout mBottomInfoPanel;
    @BindView(1979908342)
    EnterRoomEffectView mEnterRoomEffectView;
    @BindView(1979908550)
    NiMoHeartLikeView mHearLikeView;
    @BindView(1979909021)
    RelativeLayout mInfoRootContainer;
    @BindView(1979909272)
    RecyclerView mRecyclerViewQuickChat;
    @BindView(1979909426)
    NiMoVoiceTopView mTopView;
    private ViewTooltip.TooltipView tooltipView;
    private WeakReference activityRef;
    private VoiceRoomInfoViewModel voiceRoomInfoViewModel;
    @BindView(1979909211)
    PickupEntranceView pickUpEntrance;
    @BindView(1979909212)
    View pickUpEntranceContainer;
    private RewardReminderPop rewardReminderPop;
    @BindView(1979909746)
    View tv_pick;
    View contentView;
    @BindView(1979909984)
    ViewStub viewStubUpMicGuide;
    @BindView(1979910037)
    ViewStub view_stub_blocked_mask;
    private FallGiftLooper fallGiftLooper;
    ConstraintLayout guideContainer;
    ImageView guideImage;
    private boolean initialized = false;
    View attachedView = null;
    private int firstPayGroup = 1;
    private LivingAudioRoomPageViewModel audioRoomPageViewModel = null;
    private boolean isEnvelopeShown = false;
    private boolean hasShownFirstPay = false;
    private boolean isMicGuideShown = false;
    private String lastMessage = "";
    private long countDownTime = -1L;

    // Ticks the daily reward countdown once per second while the user is not logged in.
    private final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Once the user is logged in, the chain stops here without rescheduling. The shared
            // remaining time and ready flag then keep whatever the last tick stored.
            if (UserMgr.getInstance().isLogin()) {
                return;
            }
            LivingAudioInfoFragment fragment = LivingAudioInfoFragment.this;
            // Each tick takes exactly 1000 ms off the remaining time, so 12000 becomes 11000. The
            // loop counts by ticks and never re-reads the wall clock.
            LivingAudioInfoFragment.setCountDownTime(fragment, LivingAudioInfoFragment.getCountDownTime(fragment) - 1000L);
            CountDownTimeEvent event = new CountDownTimeEvent();
            event.setRemainTime(LivingAudioInfoFragment.getCountDownTime(LivingAudioInfoFragment.this));
            EventBusManager.postIfHasSubscriber(event);
            // From 10000 ms down, the reminder is requested on every tick, including the final one
            // at zero or below. Starting from 12000, that is the ticks at 10000, 9000 and so on
            // down to 0, which is 11 calls. Landscape skips it but the countdown keeps going.
            if (LivingAudioInfoFragment.getCountDownTime(LivingAudioInfoFragment.this) <= 10000L && !UserMgr.getInstance().isLogin()) {
                LivingAudioInfoFragment currentFragment = LivingAudioInfoFragment.this;
                if (!currentFragment.isLandscape) {
                    LivingAudioInfoFragment.callShowRewardReminder(currentFragment, LivingAudioInfoFragment.getCountDownTime(currentFragment));
                }
            }
            // The remaining time and tick time are written to shared static state on every tick,
            // before the zero check, so the final non-positive value is stored too.
            LivingConstant.dailyRewardRemainTime = LivingAudioInfoFragment.getCountDownTime(LivingAudioInfoFragment.this);
            DailyRewardViewModel.setLastTickTime(System.currentTimeMillis());
            // This is the only exit besides login. At zero or below the reward is marked ready and
            // no further tick is posted. A starting value that is already zero or negative ends
            // the loop on its first run.
            if (LivingAudioInfoFragment.getCountDownTime(LivingAudioInfoFragment.this) <= 0L) {
                LivingConstant.isDailyRewardReady = true;
                DailyRewardViewModel.setRewardReady(true);
                return;
            }
            // The ready flag is cleared on every tick that still has time left. A ready state left
            // over from an earlier countdown therefore does not persist while this one runs.
            LivingConstant.isDailyRewardReady = false;
            // The same Runnable instance reposts itself, so removing this one instance cancels the
            // whole chain.
            LivingAudioInfoFragment.this.postDelayedTask(this, 1000L);
        }
    };

    /**
     * These static call and handle methods only forward to instance methods, so code outside the
     * instance, such as the anonymous observers, can reach them.
     */
    static void handleGiftItem(LivingAudioInfoFragment fragment, long nLevel, GiftItem giftItem) {
        fragment.playFlowerGiftAnimation(nLevel, giftItem);
    }

    private void initBattleObserver() {

        // The ViewModel is scoped to the activity, so the battle switch result is shared with
        // other fragments of the same activity rather than being owned by this fragment.
        battleViewModel = ViewModelProviders.of(getActivity()).get(BattleViewModel.class);

        if (CommonUtil.isRtlLocale()) {
            // In right-to-left locales the activity web container is pinned to the parent's end
            // edge. If the container has no layout params yet, this step is skipped.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fltActivityWeb.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
        }

        battleViewModel.getSwitchResult().observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(BattleSwitchRsp.DataBean dataBean) {
                // Any null bean or null link hides the activity web. Only a non-null URL opens it;
                // an empty string still counts as a URL here.
                if (dataBean != null && dataBean.getLinkUrl() != null) {
                    String url = dataBean.getLinkUrl();
                    LivingAudioInfoFragment.callShowBattleWeb(LivingAudioInfoFragment.this, url);
                } else {
                    fltActivityWeb.setVisibility(View.GONE);
                }
            }
        });
    }

    static void callUpdatePickupLayout(LivingAudioInfoFragment fragment) {
        fragment.updatePickupLayout();
    }

    private void observeManagerViewModels() {
        userInfoViewModel.forbidMessageLiveData.observe(this, new Observer<ForbidUserMessageRsp>() {
            @Override
            public void onChanged(ForbidUserMessageRsp forbidUserMessageRsp) {
                if (forbidUserMessageRsp != null) {

                    // Code 0 applies the returned forbid duration and confirms success. Code 624
                    // has its own message. Every other code prefers the server text and falls back
                    // to a generic retry message when that text is empty.
                    switch (forbidUserMessageRsp.iCode) {
                        case 0:
                            LivingAudioInfoFragment.applyForbidTime(LivingAudioInfoFragment.this, forbidUserMessageRsp.lTimeS);
                            ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.notalking_success), 1000);
                            break;
                        case 624:
                            ToastUtil.showLongTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.nm_royal_notforbidden));
                            break;
                        default:
                            if (!TextUtils.isEmpty(forbidUserMessageRsp.sErrorMsg)) {
                                ToastUtil.showTextToast(forbidUserMessageRsp.sErrorMsg, 0);
                            } else {
                                ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.try_again), 1000);
                            }
                            break;
                    }
                }
            }
        });

        userInfoViewModel.forbidErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (null != throwable) {
                    LogUtil.error("LivingAudioInfoFragment", throwable.getLocalizedMessage());
                    ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.try_again), 1000);
                }
            }
        });

        userInfoViewModel.setManagerLiveData.observe(this, new Observer<SetVoiceRoomManagerRsp>() {
            @Override
            public void onChanged(SetVoiceRoomManagerRsp setVoiceRoomManagerRsp) {
                if (setVoiceRoomManagerRsp != null) {
                    // A failure code that comes with no message passes this check but also fails
                    // the success check below, so nothing is shown at all.
                    if (setVoiceRoomManagerRsp.iCode != 0 && setVoiceRoomManagerRsp.sErrMsg != null) {
                        ToastUtil.showShortText(setVoiceRoomManagerRsp.sErrMsg);
                        return;
                    }
                    if (setVoiceRoomManagerRsp.iCode == 0) {
                        // The dialog needs a live activity. When the activity is gone, both the
                        // tracking event and the dialog are skipped.
                        if (CommonViewUtil.isActivityInvalid(getActivity())) {
                            return;
                        }
                        HashMap<String, String> map = new HashMap<>();
                        map.put("way", "starshow");
                        DataTrackerManager.getInstance().track("live_manager_set", map);
                        String message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_addmanager_popup);
                        new CommonTextDialog(getActivity()).setMessage(message).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View view) {

                            }
                        }).setNegativeVisible(false).show();
                    }
                }
            }
        });

        userInfoViewModel.addManagerErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    int code = ErrorCode.fromThrowable(throwable);
                    String message;
                    // Codes 616, 617 and 619 each map to their own string, and any other code gets
                    // the generic add-failure text. All of them go through showManagerToast.
                    switch (code) {
                        case 616:

                            message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_self_text);
                            showManagerToast(message);
                            break;
                        case 617:

                            message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_addmanager_repeat);
                            showManagerToast(message);
                            break;
                        case 619:

                            message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_enough_text);
                            showManagerToast(message);
                            break;
                        default:

                            message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_addfail_text);
                            showManagerToast(message);
                            break;
                    }
                }
            }
        });

        userInfoViewModel.fireManagerLiveData.observe(this, new Observer<FireVoiceRoomManagerRsp>() {
            @Override
            public void onChanged(FireVoiceRoomManagerRsp fireVoiceRoomManagerRsp) {
                if (fireVoiceRoomManagerRsp != null) {
                    // The early return only happens when a failure code arrives with a message
                    // attached. Otherwise the flow continues into the tracking and confirmation
                    // below.
                    if (fireVoiceRoomManagerRsp.iCode != 0 && fireVoiceRoomManagerRsp.sErrMsg != null) {
                        ToastUtil.showShortText(fireVoiceRoomManagerRsp.sErrMsg);
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("way", "starshow");
                    DataTrackerManager.getInstance().track("live_manager_cancel", map);
                    String message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_cancelmanager_popup);
                    showManagerToast(message);
                }
            }
        });

        userInfoViewModel.roomOpErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    String message = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_cancelfail_text);
                    showManagerToast(message);
                }
            }
        });
    }

    static void callHideUpMicGuide(LivingAudioInfoFragment fragment) {
        fragment.hideUpMicGuide();
    }

    private void scheduleUpMicGuide() {
        // The guide is shown at most once per day. A stored time on the current day returns before
        // anything is posted, and 0 is the default when nothing has been stored yet.
        final long lastGuideTime = SharedPreferenceManager.getLong("living_preference", "pref_key_voice_up_mic_guide_time", 0L);
        if (TimeUtils.isSameDay(lastGuideTime)) return;
        // The Runnable is created once and reused, so removeTask below can find a post that is
        // still pending. Calling this again restarts the 20 s delay instead of queuing a second
        // guide.
        if (upMicGuideRunnable == null) {
            upMicGuideRunnable = new Runnable() {
                @Override
                public void run() {
                    // Whether the guide can show is checked when the delay fires, not when it is
                    // scheduled, so state changes during the 20 s are taken into account.
                    if (canShowUpMicGuide(LivingAudioInfoFragment.this)) {
                        callShowUpMicGuide(LivingAudioInfoFragment.this);
                    }
                }
            };
        }
        removeTask(upMicGuideRunnable);
        postDelayedTask(upMicGuideRunnable, 20000L);
    }

    static void callShowActivityWeb(LivingAudioInfoFragment fragment, String url, boolean needReset, boolean isAutoHide) {
        fragment.showActivityWeb(url, needReset, isAutoHide);
    }

    private void observeFollowStatus(final RoomBean roomBean) {
        // The fan count is only queried for a logged-in user with a room. Otherwise no query is
        // made and no observer is attached.
        if (roomBean != null && UserMgr.getInstance().isLogin()) {
            ShowUserInfoViewModel viewModel = userInfoViewModel;
            if (viewModel != null) {
                // The query is issued before the observer is attached, so the result is picked up
                // by this observer once it lands in the LiveData.
                viewModel.queryFanCount(roomBean.getAnchorId());
                userInfoViewModel.fanCountLiveData.observe(this, new Observer<GetRelationShipAndFanCountRsp>() {
                    @Override
                    public void onChanged(GetRelationShipAndFanCountRsp getRelationShipAndFanCountRsp) {
                        if (getRelationShipAndFanCountRsp != null) {
                            // The follow event is only posted while the top view is bound. The
                            // anchor id comes from the roomBean captured at call time.
                            if (null != mTopView) {
                                EventBusManager.postIfHasSubscriber(new LivingFollowStatusEvent(roomBean.getAnchorId(), getRelationShipAndFanCountRsp.relationship));
                            }
                        }
                    }
                });
            }
        }
    }

    static void callHideGiftEffect(LivingAudioInfoFragment fragment) {
        fragment.hideGiftEffect();
    }

    private void forwardToChatRoom(String newsPostText) {
        // The float view fragment is looked up by a fixed tag, while the chat fragment is looked
        // up by its class name. If either is missing or of another type, the text is dropped.
        BaseFragment infoFragment = findFragment("LivingShowFloatViewFragment");
        BaseFragment chatFragment = findFragment(LivingShowChatRoomFragment.class.getName());
        if (!(infoFragment instanceof LivingShowFloatViewFragment)) return;
        if (!(chatFragment instanceof LivingShowChatRoomFragment)) return;
        ((LivingShowChatRoomFragment) chatFragment).adjustChatWidth(infoFragment, newsPostText);
    }

    static void callDismissFirstPayDialog(LivingAudioInfoFragment fragment
    ) {
        fragment.dismissFirstPayDialog();
    }

    private void onFallGiftStartInfo(GetFallGiftStartInfoRsp rsp) {
        if (rsp != null) {
            // A null start response leaves the looper untouched. A non-null one hands it the fall
            // gift view to animate into.
            fallGiftLooper.start(fallGiftView, rsp);
        }
    }

    static void callShowGoldRoulette(LivingAudioInfoFragment fragment) {
        // This forwards to showBlockedMask.
        fragment.showBlockedMask();
    }

    private void onFallGiftAward(GetFallGiftAwardRsp rsp) {
        if (rsp != null) {
            LogUtil.info("LivingAudioInfoFragment", "getFallGiftAwardRsp icode " + rsp.iCode);
            // Code 0 raises the award tips flag and asks the gift package to refresh. Codes 3600
            // and 3601 show the server message and stop the falling gifts. Every other code is
            // only logged.
            if (rsp.iCode == 0) {
                NiMoMessageBus.getInstance().getObservable("show_fall_gift_award_tips").setValue(Boolean.TRUE);
                EventBusManager.postIfHasSubscriber(new GiftPackageUpdateEvent());
            } else if (rsp.iCode == 3600 || rsp.iCode == 3601) {
                ToastUtil.showShortText(rsp.sErrMsg);
                fallGiftLooper.stopFall();
            }
        }
    }

    static void callShowBadgeView(LivingAudioInfoFragment fragment, BadgeBaseInfoView badgeInfo) {
        fragment.showBadgeView(badgeInfo);
    }

    /**
     * 处理返回的粉丝节日相关信息
     * @param rsp FansDayIntimateRsp
     */
    private void handleFansDayIntimate(FansDayIntimateRsp rsp) {
        // Tips are shown only when isFansDay is exactly 1. Any other value, or a null response,
        // does nothing.
        if ((rsp != null) && (rsp.isFansDay == 1)) {
            showFanDayTips(rsp);
        }
    }

    static void callRefreshFallGiftView(LivingAudioInfoFragment fragment) {
        fragment.refreshFallGiftView();
    }

    /**
     * 更新拣人入口的显示状态
     */
    private void updatePickUpEntrance(Boolean visible) {
        // The Boolean is unboxed, so a null value throws here. A false value leaves the entrance
        // as it is and does not hide it.
        if (visible) {
            pickUpEntrance.updateExpandStatus();
        }
    }

    static void callShowManagerToast(LivingAudioInfoFragment fragment, String s) {
        fragment.showManagerToast(s);
    }
}
