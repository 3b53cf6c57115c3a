package com.dallevex.nimo.living_room.ui.fragment.show;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.businesscard.FollowAndFansViewModel;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.component.rank.repository.model.RealTimeViewModel;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.bean.AnchorStickerGiftData;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.live_view.wishactivity.AnchorWishViewStubContainer;
import com.dallevex.nimo.live_view.wishactivity.wish.WishManager;
import com.dallevex.nimo.living_room.reward_entrance.RewardEntranceContainer;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingOperationActivityFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingShowFirstPayDialog;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.inspection.view.InspectionTouchView;
import com.dallevex.nimo.living_room.ui.livehouse.LiveHouseProgramInfoView;
import com.dallevex.nimo.living_room.ui.manager.TeamPkGiftAnimalHelper;
import com.dallevex.nimo.living_room.ui.manager.TeamPkHelper;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomViewModel;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LiveHouseViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowAnchorEntranceViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RobStarViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLoveViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeRewardViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.PkConsequentWinsDialog;
import com.dallevex.nimo.living_room.ui.widget.PunishmentTipsView;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.SubtitleView;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingRoomStartingPKDialog;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.NewSignInTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.goods.YellowCartLayout;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimePanelContainer;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimeRankHelper;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoMultiLinkInfoView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowPkFollowView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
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
import com.dallevex.nimo.lotterybag.LotteryAnimLayout;
import com.dallevex.nimo.lotterybag.LotteryInteractiveLayout;
import com.dallevex.nimo.model.AnchorStickViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.screenrecorder.ScreenRecordManager;
import com.dallevex.nimo.screenrecorder.view.ScreenRecordSmallView;
import com.dallevex.nimo.server.EnvelopeViewModel;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.usertask.NewUserSignTaskViewModel;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.widget.AnchorStickerView;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.calnorel.wup.itemtallybase.ItemTallyRsp;
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfo;
import com.calnorel.wup.pkbase.PKStart;
import com.calnorel.wup.pkbase.SyncTeamPKGifts;
import com.calnorel.wup.sendkiss.KissGiftInfo;
import com.calnorel.wup.sendpat.SendPatNotify;

/**
 * Overlay fragment for a show-type living room; views are bound by resource id and handles its own
 * view clicks.
 */
public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    private static final String TAG = "LivingShowInfoFragment";

    @BindView(1979908266)
    ViewGroup clt_activity_container;
    @BindView(1979908922)
    LotteryInteractiveLayout luckyLotteryEntrance;
    @BindView(1979908443)
    FrameLayout fltGiftEffect;
    @BindView(1979908382)
    LotteryAnimLayout mFlAnim;
    @BindView(1979908243)
    FrameLayout chatRoomPanel;
    @BindView(1979908426)
    FrameLayout fltActivityWeb;
    @BindView(1979908344)
    FrameLayout envelopLayout;
    @BindView(1979908380)
    FrameLayout fishingLayout;
    @BindView(1979908530)
    FrameLayout goldSlotLayout;//老虎机
    @BindView(1979908532)
    FrameLayout goldRouletteLayout;//转盘

    @BindView(1979908425)
    FrameLayout flowerGiftLayout;//鲜花赠送礼物布局


    @BindView(1979909140)
    FrameLayout luTurnLayout;//幸运转盘抽奖

    @BindView(1979909272)
    RecyclerView mRecyclerViewQuickChat;

    @BindView(1979909415)
    FrameLayout mBottomInfoPanel;
    @BindView(1979908905)
    NewSignInTipsLayout newSignInTipsLayout;

    @BindView(1979909421)
    FrameLayout realTimeWebView;
    @BindView(1979908130)
    FrameLayout anchor_pk_panel;

    @BindView(1979909284)
    RewardEntranceContainer reward_entrance_container;

    ConstraintLayout infoConstraintLayout;

    @BindView(1979908376)
    FrameLayout firstFansChargeContainer;

    @BindView(1979908367)
    ViewStub fan_upgrade_tips_view_stub;
    @BindView(1979909416)
    FrameLayout dailyTaskWebView;

    @BindView(1979908512)
    FrameLayout giftPanel;
    @BindView(1979908513)
    WorldGiftEffectView giftBannerEffectView;
    @BindView(1979908486)
    FrameLayout fragmentFanDayTips;
    @BindView(1979908487)
    FrameLayout fragmentFullWebView;
    @BindView(1979908488)
    FrameLayout fragmentPickMeWebView;
    @BindView(1979908489)
    FrameLayout fragmentTaskWebView;
    @BindView(1979908490)
    FrameLayout fragmentWealthSeatInfo;

    @BindView(1979908550)
    NiMoHeartLikeView mHearLikeView;

    @BindView(1979909021)
    ConstraintLayout mInfoRootContainer;

    @BindView(1979909426)
    NiMoShowTopView mTopView;

    @BindView(1979908342)
    EnterRoomEffectView mEnterRoomEffectView;

    private NewUserSignTaskViewModel newUserSignTaskViewModel;

    NiMoAnimationView giftAnimationView;
    FrameLayout kissGuideLayout;
    NiMoAnimationView kissGuideAnimationView;
    TextView kissGuideTextView;
    FrameLayout patGuideLayout;
    NiMoAnimationView patGuideAnimationView;
    TextView patGuideTextView;

    @BindView(1979908556)
    WorldMarqueeView hsv_wmv;

    /**
     * A ViewStub inflates only once and then leaves its parent, so each stub below must be
     * inflated at most once and the inflated view kept, not the stub.
     */
    @BindView(1979910045)
    ViewStub view_stub_multi_link_info_view;

    @BindView(1979910041)
    ViewStub view_stub_high_light;

    @BindView(1979910048)
    ViewStub view_stub_penalties;

    @BindView(1979910049)
    ViewStub view_stub_pk_follow;

    @BindView(1979910044)
    ViewStub view_stub_livehouse_status;

    @BindView(1979910037)
    ViewStub view_stub_blocked_mask;

    @BindView(1979910040)
    ViewStub view_stub_goods;

    @BindView(1979910043)
    ViewStub view_stub_kiss_show_guide;

    @BindView(1979910050)
    ViewStub view_stub_real_time_panel_container;

    @BindView(1979910036)
    ViewStub view_stub_anchor_wish;

    @BindView(1979910052)
    ViewStub view_stub_screen_record;

    @BindView(1979910042)
    ViewStub view_stub_inspection_view;

    @BindView(1979910055)
    ViewStub view_stub_ten_seconds_cd;

    @BindView(1979908618)
    ImageView imv_mute;

    @BindView(1979909853)
    SubtitleView subtitleView;

    @BindView(1979910039)
    ViewStub view_stub_current_livehouse_anchor_info;

    @BindView(1979908133)
    ViewStub anchorStickerViewStub;

    @BindView(1979910053)
    ViewStub view_stub_send_pat_guide;

    @BindView(1979910075)
    ViewStub vsTurntable;//转盘布局


    protected String fromSource;
    NiMoMultiLinkInfoView multiLinkInfoView;
    PunishmentTipsView punishmentTipsView;
    LiveHouseProgramInfoView liveHouseProgramInfoView;
    TextView tipsTextView;
    AnchorStickerView anchorStickerView;
    YellowCartLayout yellowCartLayout;
    ImageView iconImageView;
    ImageView badgeImageView;
    View maskView;
    ViewGroup statusContainer;
    InspectionTouchView inspectionTouchView;
    private RoomBean roomBean;
    private long anchorUid;
    private BaseCommonDialog commonDialog;     // 通用dialog
    private UserCardDialog userCardDialog;
    private NiMoLikeProxy likeProxy;     // 爱心浮窗逻辑代理
    private int displayType;
    private int consecutiveWins = 1;   // 主播连胜局数
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private BattleViewModel battleViewModel;
    private FansViewModel fansViewModel;
    private ShowLoveViewModel showLoveViewModel;
    private RobStarViewModel robStarViewModel;
    private LivingShowAnchorEntranceViewModel anchorEntranceViewModel;
    private ShowUserInfoViewModel showUserInfoViewModel;
    private boolean isGiftEffectPaused = true;
    private boolean firstPayShown = false;


    private YellowCartViewModel yellowCartViewModel;
    private LivingShowPkProgressFragment pkProgressFragment;
    private FollowAndFansViewModel followAndFansViewModel;
    private GiftPanelFragment giftPanelFragment;
    private EnvelopeViewModel envelopeViewModel;
    private LotteryInteractiveViewModel lotteryViewModel;
    private LivingTreasureBean treasureBean;
    private KissGiftInfo kissGiftInfo;
    private long lastEventTime;
    private boolean viewsInflated;
    private GuardianViewModel guardianViewModel;
    private WatchTimeRewardViewModel watchTimeRewardViewModel;
    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;
    private LiveHouseViewModel liveHouseViewModel;
    private InspectionViewModel inspectionViewModel;
    private ScreenRecordManager.ScreenRecordListener screenRecordListener;
    private LivingEnveloperHelper enveloperHelper;
    private TeamPkGiftAnimalHelper teamPkGiftHelper;
    private LivingShowFirstPayDialog firstPayDialog;
    private DailyTaskViewModel dailyTaskViewModel;
    private FragmentTaskFullFragment taskFullFragment;
    private LiveSubtitleViewModel liveSubtitleViewModel;

    private LivingShowTopViewModel topViewModel;
    private GiftThrowViewModel giftThrowViewModel;
    private RewardReminderPop rewardReminderPop;
    private RealTimeRankHelper realTimeRankHelper;
    private RealTimeViewModel realTimeViewModel;
    private DailyRewardViewModel dailyRewardViewModel;

    @BindView(1979909414)
    FrameLayout shortPlaySwitchContainer;

    ScreenRecordSmallView screenRecordSmallView;

    private FragmentTaskFullFragment taskFullFragment2;
    private AnchorStickerGiftData anchorStickerGiftData = null;
    View contentView;

    private TurntableManager turntableManager;

    NiMoShowPkFollowView pkFollowView;

    private QuickChatAdapter quickChatAdapter;
    private AnchorStickViewModel anchorStickViewModel;

    private boolean hasPendingScreenRecordResult = false;
    private String pendingRoomTip = "";
    private boolean floatViewReady = false;
    RealTimePanelContainer realTimePanelContainer;

    private boolean chatHidden = false;

    AnchorWishViewStubContainer anchorWishContainer;
    private WishManager.OnWishEventListener wishEventListener;

    private boolean isCountdownRunning = false;
    private SendPatNotify sendPatNotify;
    private SendPatViewModel sendPatViewModel;
    private LazyLoadWorker lazyLoadWorker;
    private Runnable delayedRunnable;

    private ShortPlayRoomViewModel shortPlayRoomViewModel;
    private boolean abTestEnabled = false;

    private View shortPlaySwitchCard;

    /**
     * Forwards every layout change of a view it is attached to, tagging the call with that view's
     * id.
     */
    private final View.OnLayoutChangeListener layoutChangeListener =
            new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    forwardTranslation(LivingShowInfoFragment.this, "layoutChange:" + v.getId());
                }
            };

    private Runnable anchorRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs from a posted callback, so the fragment may already be detached or its activity
            // finishing by then.
            if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            // The anchor id comes from the room bean, so both the view model and the bean must be
            // present before the pat call.
            if (getSendPatViewModel(LivingShowInfoFragment.this) == null
                    || getRoomBean(LivingShowInfoFragment.this) == null) {
                return;
            }
            getSendPatViewModel(LivingShowInfoFragment.this)
                    .activePat(getRoomBean(LivingShowInfoFragment.this).getAnchorId());
        }
    };

    private long lastAnchorRestartTime = 0L;
    private long anchorRestartIntervalMs = 1000L;

    private final Runnable pkWinsRunnable = new Runnable() {
        @Override
        public void run() {

            // A null loading value counts as not loading; the dialog is skipped only while the
            // flag is explicitly true.
            if (getNimoRoomInfoViewModel(LivingShowInfoFragment.this) != null
                    && getNimoRoomInfoViewModel(LivingShowInfoFragment.this).loadingLiveData.getValue() != null
                    && (Boolean) getNimoRoomInfoViewModel(LivingShowInfoFragment.this).loadingLiveData.getValue()) {
                LogUtil.info(TAG, "LivingShowInfoFragment : pk pkConsequentWinsRunnable question is showing");
                return;
            }

            // The room bean supplies the anchor avatar, so no dialog is built without it.
            if (getRoomBean(LivingShowInfoFragment.this) != null) {
                PkConsequentWinsDialog pkConsequentWinsDialog = new PkConsequentWinsDialog(
                        getActivity());
                // Win streak starts at 1 unless updated elsewhere.
                pkConsequentWinsDialog.setWinStreak(getConsecutiveWins(LivingShowInfoFragment.this));
                pkConsequentWinsDialog.setImageUrl(getRoomBean(LivingShowInfoFragment.this).anchorAvatarUrl);
                pkConsequentWinsDialog.show();
            }
        }
    };

    private final Runnable watchTimeRewardRunnable;

    /**
     * Stays at -1 from the constructor until a real countdown value is set; a tick from -1 goes to
     * -1001 and finishes at once.
     */
    private long countdownMs;

    // Ticks once per second until the reward countdown reaches zero
    private final Runnable countdownRunnable;

    public LivingShowInfoFragment() {
        // Deferred through a lambda so the runnable can be posted and removed as a single stable
        // instance.
        watchTimeRewardRunnable = () -> refreshWatchTimeReward();
        countdownMs = -1L;
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // Once user info exists the countdown stops and is not rescheduled, so it freezes
                // at its current value.
                if (UserMgr.getInstance().hasUserInfo()) {
                    return;
                }
                // Each tick takes off exactly 1000 ms, e.g. 15000 becomes 14000, then 13000.
                setCountdownMs(LivingShowInfoFragment.this, getCountdownMs(LivingShowInfoFragment.this) - 1000L);
                CountDownTimeEvent event = new CountDownTimeEvent();
                event.setCountDownTime(getCountdownMs(LivingShowInfoFragment.this));
                EventBusManager.postIfHasSubscriber(event);
                // Fires on every tick in the last ten seconds, e.g. at 10000, 9000 and on down to
                // 0, not just once; skipped in landscape.
                if (getCountdownMs(LivingShowInfoFragment.this) <= 10000L && !UserMgr.getInstance().hasUserInfo()) {
                    if (!isLandscape) {
                        onCountdownAlmostDone(LivingShowInfoFragment.this, getCountdownMs(LivingShowInfoFragment.this));
                    }
                }
                // Shared static state and the tick timestamp are written on every tick so other
                // parts can resume from the last known value.
                LivingConstant.elapsedTime = getCountdownMs(LivingShowInfoFragment.this);
                DailyRewardViewModel.setLastCountDownTime(System.currentTimeMillis());
                // Reaching zero or below marks the countdown finished and persists that; only a
                // positive remainder schedules the next tick.
                if (getCountdownMs(LivingShowInfoFragment.this) <= 0L) {
                    LivingConstant.isCountdownFinished = true;
                    DailyRewardViewModel.saveFirstRewardCountdownFinish(true);
                } else {
                    LivingConstant.isCountdownFinished = false;
                    postDelayedTask(this, 1000L);
                }
            }
        };
    }

    /**
     * Static accessors let code outside this instance reach private members without widening their
     * visibility.
     */
    static LivingShowAnchorEntranceViewModel getAnchorEntranceViewModel(LivingShowInfoFragment fragment) {
        return fragment.anchorEntranceViewModel;
    }

    static void dispatchItemTally(LivingShowInfoFragment fragment, ItemTallyRsp rsp) {
        fragment.handleItemTally(rsp);
    }

    private void handlePkStart(LivingShowPkEvent event) {
        // Event data must be a PKStart here or the cast throws.
        PKStart pkStart = (PKStart) event.getData();
        // Only PK starts that are not addressed to the anchor, and only with a room bean loaded,
        // drive the audience PK UI.
        if (!pkStart.bToAnchor && roomBean != null) {

            if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                LinkMicUserInfo fromAnchor = AnchorLinkManager.getInstance()
                        .getFirstLinkUser();
                LinkMicUserInfo toAnchor = AnchorLinkManager.getInstance()
                        .getSecondLinkUser();
                // The starting dialog needs both linked anchors; if either is unknown it is
                // skipped but the progress panel still starts.
                if (fromAnchor != null && toAnchor != null) {
                    LivingRoomStartingPKDialog dialog = LivingRoomStartingPKDialog.newInstance(fromAnchor.sNickName,
                            fromAnchor.sAvatar, toAnchor.sNickName, toAnchor.sAvatar, 2);
                    dialog.show(getChildFragmentManager(), "livingRoomStartingPKDialog");
                }
            }

            // The progress fragment is created once and reused; the container id is the same one
            // bound to anchor_pk_panel.
            if (pkProgressFragment == null) {
                pkProgressFragment = LivingShowPkProgressFragment.newInstance();
                replaceFragment(1979908130, pkProgressFragment, LivingShowPkProgressFragment.class.getName());
            }
            // Called on every PK start, including when the fragment already existed from an
            // earlier round.
            pkProgressFragment.onPkStart(roomBean.getId(), roomBean.getAnchorId(), pkStart);
            updateLivingState(LivingUtils.smallPadding);
        }
    }


    private void showUserCardDialog(long userId, String from, boolean isSetAnchorId, boolean isMystery) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        UserCardDialog.AudienceUserCardBuilder builder = new UserCardDialog.AudienceUserCardBuilder(userId)
                .setFrom(from)
                .setMysteryUser(isMystery);
        // With this flag the shown user's own id is also passed as the anchor id.
        if (isSetAnchorId) {
            builder.setAnchorId(userId);
        }
        UserCardDialog userCardDialog = builder.build();
        // The dialog decides itself whether it can be shown for this activity; nothing is shown
        // otherwise.
        if (userCardDialog.canShowDialog(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    private void showOperationActivity(int smallActivityId) {
        if (CommonViewUtil.isActivityValid(getActivity()) == false) {
            return;
        }
        // Only one operation activity fragment at a time, found by its simple class name as tag on
        // the activity's manager.
        if (getActivity().getSupportFragmentManager().findFragmentByTag(LivingOperationActivityFragment.class.getSimpleName()) != null) {
            return;
        }

        Fragment fragment = new LivingOperationActivityFragment();
        Bundle args = new Bundle();
        // The fragment reads the activity id from the "id" argument.
        args.putInt("id", smallActivityId);
        fragment.setArguments(args);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Added without a container view, and committed allowing state loss so a commit after
        // state save does not throw, at the cost of the add possibly not being restored.
        fragmentTransaction.add(fragment, LivingOperationActivityFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    static LivingShowTopViewModel getTopViewModel(LivingShowInfoFragment fragment) {
        return fragment.topViewModel;
    }

    static void dispatchRefresh(LivingShowInfoFragment fragment) {
        fragment.refreshContent();
    }

    private void handleTeamPkGifts(LivingShowPkEvent event) {
        SyncTeamPKGifts syncTeamPKGifts = (SyncTeamPKGifts) event.getData();
        // The highlight is only touched when the team PK info actually changed; a status of 1
        // shows it, any other value hides it.
        if (TeamPkHelper.instance.updateTeamPkInfo(syncTeamPKGifts.pk)) {
            setHighLightVisible(syncTeamPKGifts.iHighLightStatus == 1);
        }

    }

}
