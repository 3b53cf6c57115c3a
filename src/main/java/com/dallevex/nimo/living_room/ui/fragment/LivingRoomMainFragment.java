package com.dallevex.nimo.living_room.ui.fragment;

import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.widget.DemandAutoFrameLayout;
import com.dallevex.nimo.event.ExpressionBuyEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.homepage.splash.model.AdViewModel;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomPublicAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingChatPanelManager;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.presenter.GetPullPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.EventScheduleHelper;
import com.dallevex.nimo.living_room.ui.utils.animator.ChatRoomMediaAnimator;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VisitRoomViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeViewModel;
import com.dallevex.nimo.living_room.ui.widget.FollowAnimView;
import com.dallevex.nimo.living_room.ui.widget.FollowGuildPop;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.SubscribeTopPop;
import com.dallevex.nimo.living_room.ui.widget.VotingWindow;
import com.dallevex.nimo.living_room.ui.widget.WorldBannerRoleAdapter;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener;
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.livingroom.widget.land.LiveVideoScaleMoveHelper;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.server.EnvelopeViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.calnorel.wup.nimo_buss.ScheduleView;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.Random;

/**
 * 直播间主界面
 */
public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl> implements IGetPullInfoView, View.OnClickListener, NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {
    private static final String TAG = "LivingRoomMainFragment";

    /**
     * State type codes matched in videoStatusListener to report replay player state.
     */
    private static final int REPLAY_MODE_M3U8_UPDATE = 116;
    private static final int REPLAY_MODE_DOMAIN_CHANGE = 117;

    /**
     * 馈赠动画 view model
     */
    private GiftThrowViewModel giftThrowViewModel;
    /**
     * 红包view model
     */
    private EnvelopeViewModel envelopeViewModel;
    private GuardianViewModel guardianViewModel;
    private YellowCartViewModel yellowCartViewModel;
    private ExpressionBuyEvent expressionBuyEvent;
    ConstraintLayout blockedMaskLayout;
    private LivingChatPanelManager chatPanelManager;
    ImageView blockedMaskImage;
    TextView blockedMaskText;
    private CountDownTimer countDownTimer;
    private TurntableManager turntableManager;
    private int countDownSeconds;
    private LinearLayout bottomLayout;
    private SubscribeTopPop subscribeTopPop;
    private NiMoPagerSlidingTabStrip tabStrip;
    private FollowGuildPop followGuildPop;
    private View bannerView;
    private FollowRunnable followRunnable;
    private LinearLayout landscapeContainer;
    private FollowRunnable followGuideRunnable;
    private TextView subscribeTextView;
    private FrameLayout subscribeBar;
    private FansViewModel fansViewModel;
    private NiMoAnimationView animationView;
    private FollowAnimView followAnimView;
    private LinearLayout followLayout;
    private TextView followCountText;
    private LinearLayout followedLayout;
    private ChatRoomMediaAnimator chatRoomMediaAnimator;
    private TextView followCountTextCopy;
    private LiveVideoScaleMoveHelper scaleMoveHelper;
    private LivingRoomPublicAdapter publicAdapter;
    /**
     * 直播间信息
     */
    private RoomBean roomBean;
    private boolean isLandscapeChat;
    private WorldGiftEffectView worldGiftEffectView;
    private WorldMarqueeView worldMarqueeView;
    private AdViewModel adViewModel;
    private WorldBannerRoleAdapter bannerRoleAdapter;
    private int adTaskCount;
    private GiftPanelFragment giftPanelFragment;
    private DataSource adDataSource;
    private FragmentTaskFullFragment fullTaskFragment;
    private IHyAdCallBack adCallBack;
    private FragmentTaskFullFragment activityTaskFragment;
    private String deepLinkType;
    private String adContentId;
    private boolean adShowing;
    private String lastTag;
    private Runnable adTimeoutTask;
    @BindView(1979908344)
    FrameLayout envelopLayout;
    private ViewStub adViewStub;
    @BindView(1979908376)
    FrameLayout firstFansChargeContainer;
    @BindView(1979908380)
    FrameLayout fishingLayout;
    @BindView(1979908484)
    FrameLayout fragmentActivityFullWebView;
    @BindView(1979908487)
    FrameLayout fragmentFullWebView;
    @BindView(1979908488)
    FrameLayout fragmentPickMeWebView;
    private View adContainer;
    @BindView(1979908443)
    FrameLayout giftEffectView;
    @BindView(1979908512)
    FrameLayout giftPanel;
    @BindView(1979908532)
    FrameLayout goldRouletteLayout;
    @BindView(1979908530)
    FrameLayout goldSlotLayout;
    private Disposable disposable;
    private ImageView adIconView;
    private TextView adHintText;
    private TextView adBrandText;
    private TextView adTitleText;
    private boolean isRoomSwitched;
    private EventsSubscriptionDialog eventsSubscriptionDialog;
    @BindView(1979909140)
    FrameLayout luTurnLayout;
    private long anchorIdCache;
    @BindView(1979908962)
    View mChatLandContainer;
    @BindView(1979908980)
    DemandAutoFrameLayout mDemandVideoContainer;
    @BindView(1979908950)
    ImageView mDemandVideoCover;
    @BindView(1979908967)
    FrameLayout mGuideLine;
    @BindView(1979908982)
    View mInfoContainer;
    @BindView(1979908966)
    ConstraintLayout mLivingFragmentRoot;
    @BindView(1979908981)
    NiMoAutoAdjustFrameLayout mMediaContainer;
    @BindView(1979908985)
    FrameLayout mMediaTouchContainer;
    @BindView(1979909187)
    NiMoViewPager mViewPager;
    private boolean isFollowed;
    private long followShowTime;
    private boolean isSubscribeShowing;
    private boolean isPlayback;
    private boolean hasPendingFollowSource;
    private int retryCount;
    private BaseCommonDialog commonDialog;
    private VotingWindow votingWindow;
    private LivingEnveloperHelper envelopeHelper;
    @BindView(1979909446)
    ViewStub viewStubBannerEffect;
    @BindView(1979909444)
    ViewStub viewStubFollowGuide;
    @BindView(1979909447)
    ViewStub viewStubGiftThrow;
    @BindView(1979909449)
    ViewStub viewStubSlideTabContainer;
    @BindView(1979909450)
    ViewStub viewStubWorldMarquee;
    @BindView(1979910037)
    ViewStub view_stub_blocked_mask;
    @BindView(1979910075)
    ViewStub vsTurntable;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private WatchTimeViewModel watchTimeViewModel;
    private LivingPlayBackViewModel playBackViewModel;
    private long lastPlayPosition;
    private VisitRoomViewModel visitRoomViewModel;
    private long currentRoomId = -1L;
    private int currentTab = 0;
    private int currentTabIndex = 0;
    private boolean delayInitDone = true;
    private boolean isBarrageOn = false;
    private boolean firstVisible = true;
    private boolean firstResume = true;
    private boolean isTabInited = false;
    /**
     * 判断是从直播间缩小到回放
     */
    private boolean fromPlayback = false;
    private String pendingSource = "";
    private EventScheduleHelper eventScheduleHelper = new EventScheduleHelper();
    private boolean isVoteShowing = false;
    private boolean canScroll = true;
    private boolean followGuideShowing = false;
    private int fansLevel = -1;
    private boolean showFollowGuide = true;
    private int lastTabPosition = -1;
    private int anchorStatus = -1;
    private int adRetryCount = 0;
    private long lastReportedRoomId = -1L;
    private final Random random = new Random();

    private Runnable delayInitRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.info(TAG, "delayInitRunnable");
            // The done flag is set before the init steps are queued. Code that checks it while
            // those steps run sees init as finished.
            setDelayInitDone(LivingRoomMainFragment.this, true);
            // The slide tabs, adapter and views are queued as separate tasks, in that order.
            postTask(() -> invokeInitSlideTab(LivingRoomMainFragment.this));
            postTask(() -> invokeInitAdapter(LivingRoomMainFragment.this));
            postTask(() -> invokeInitViews(LivingRoomMainFragment.this));
        }
    };

    // 观看时长到达后的延时任务
    private Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            invokeVisitTimeReached(LivingRoomMainFragment.this);
        }
    };

    public int pendingTabIndex = -1;

    private Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            LivingRoomMainFragment fragment = LivingRoomMainFragment.this;
            accessReportPlayEvent(fragment, fragment.anchorId);
        }
    };

    private VideoPlayerStatusListener videoStatusListener = new VideoPlayerStatusListener() {

        @Override
        public void onPlayStateChanged(NiMoPlayState newState) {
            int type = newState.type;
            // A domain change reports the player state with an interval of 0.
            if (type == REPLAY_MODE_DOMAIN_CHANGE) {
                LogUtil.info(TAG, "REALTIME_REPLAY_DOMAIN_CHANGE Request seekTime: " + newState.value);
                LivingRoomMainFragment fragment = LivingRoomMainFragment.this;
                accessReportPlayerState(fragment, fragment.anchorId, 0, newState);
            } else if (type == REPLAY_MODE_M3U8_UPDATE) {
                LogUtil.info(TAG, "REALTIME_REPLAY_UPDATE_M3U8 Request interval: " + newState.value);
                LivingRoomMainFragment fragment = LivingRoomMainFragment.this;
                // An m3u8 update passes the state's value as the interval.
                accessReportPlayerState(fragment, fragment.anchorId, newState.value, newState);
            }
        }
    };

    static void accessOnSwitchChanged(LivingRoomMainFragment fragment, boolean value) {
        fragment.onSwitchChanged(value);
    }

    private void adjustBarrageChatLayout() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mLivingFragmentRoot);
        // Both horizontal anchors of the chat container are cleared first. Otherwise the anchor
        // from the previous call would stay and conflict with the new one.
        constraintSet.clear(1979908962, ConstraintSet.START);
        constraintSet.clear(1979908962, ConstraintSet.END);

        if (LandBarrageChatStatusHelper.getInstance().isChatBubbleAreaSet()) {
            int chatBubbleArea = LandBarrageChatStatusHelper.getInstance().getChatBubbleArea();
            // Area 1 aligns the chat's start with the video container's start, and area 2 aligns
            // its end with the video's end. Any other value leaves the chat with no horizontal
            // anchor but still sets the 27% width.
            switch (chatBubbleArea) {
                case 1:
                    constraintSet.connect(1979908962, ConstraintSet.START, 1979908981, ConstraintSet.START);
                    break;
                case 2:
                    constraintSet.connect(1979908962, ConstraintSet.END, 1979908981, ConstraintSet.END);
                    break;
            }
            // Percent width is a fraction of the parent. On a 2000 px wide root this is 540 px,
            // and 600 px in the default branch.
            constraintSet.constrainPercentWidth(1979908962, 0.27f);
        } else {
            // 聊天区域放在视频右侧
            constraintSet.connect(1979908962, ConstraintSet.START, 1979908981, ConstraintSet.END);
            constraintSet.constrainPercentWidth(1979908962, 0.3f);
        }
        constraintSet.applyTo(mLivingFragmentRoot);
    }

    private void inflateSlideTabContainer() {
        if (viewStubSlideTabContainer != null) {
            bottomLayout = (LinearLayout) viewStubSlideTabContainer.inflate();
            // The stub is dropped after its single inflate. Later calls do nothing and keep the
            // views already found.
            viewStubSlideTabContainer = null;

            tabStrip = bottomLayout.findViewById(1979909026);
            tabStrip.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself on the first layout pass. The voting window is
                    // re-anchored once to the now measured tab strip.
                    accessTabStrip(LivingRoomMainFragment.this).removeOnLayoutChangeListener(this);
                    if (accessVotingWindow(LivingRoomMainFragment.this) != null) {
                        accessVotingWindow(LivingRoomMainFragment.this).updateAnchor(accessTabStrip(LivingRoomMainFragment.this));
                    }
                }
            });
            bannerView = bottomLayout.findViewById(1979908252);
            // 按触摸位置切换到对应的 tab
            bannerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // The banner width is split into itemCount equal slices and the touched
                        // slice picks the page. For example, with width 900 and 3 pages the slices
                        // are 0–300, 300–600 and 600–900, so x = 450 selects page 1. A touch at
                        // exactly x = 0 is in no slice and leaves the page unchanged.
                        float width = accessBannerView(LivingRoomMainFragment.this).getWidth();
                        boolean isRTL = CommonUtil.isRtlLocale();
                        int itemCount = mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
                        if (itemCount <= 0) {
                            return true;
                        }

                        for (int i = 0; i < itemCount; i++) {
                            if (event.getX() > i * width / itemCount && event.getX() <= (i + 1) * width / itemCount) {
                                // In right-to-left locales the slices map to pages in reverse.
                                // With 3 pages, a touch in the leftmost slice (i = 0) opens page
                                // 2.
                                int targetIndex = isRTL ? (itemCount - 1 - i) : i;
                                mViewPager.setCurrentItem(targetIndex, true);
                                return true;
                            }
                        }
                    }

                    // Every touch is consumed, including non-DOWN events and the case with no
                    // pages. The banner's own click handling never receives them.
                    return true;
                }
            });
            subscribeBar = bottomLayout.findViewById(1979908492);
            landscapeContainer = bottomLayout.findViewById(1979909129);
            subscribeTextView = bottomLayout.findViewById(1979909968);
            followLayout = bottomLayout.findViewById(1979909046);
            followCountText = bottomLayout.findViewById(1979908368);
            followedLayout = bottomLayout.findViewById(1979909120);
            followCountTextCopy = bottomLayout.findViewById(1979909641);
            adViewStub = bottomLayout.findViewById(1979910034);

            subscribeBar.setOnClickListener(this);
            landscapeContainer.setOnClickListener(this);
            followLayout.setOnClickListener(this);
            followedLayout.setOnClickListener(this);

            // Tab 1 is the mode set for event rooms with sub-sort 101 in updateEventMode. The
            // adapter stays disabled if the tabs inflate while that mode is active.
            if (currentTab == 1) {
                setAdapterEnabled(false);
            }

            // The voting window is created before the tab strip has been laid out. The one-shot
            // layout listener above updates its anchor afterwards.
            votingWindow = new VotingWindow(getActivity(), tabStrip, roomId);
        }
    }

    private void showSubscribeGuide() {
        if (!isAdded() || bottomLayout == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        DataTrackerManager.getInstance().track("sys/pageshow/v-subs-guide/liveroom", params);
        animationView = bottomLayout.findViewById(1979908148);
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    static void accessReportPlayEvent(LivingRoomMainFragment fragment, long id) {
        fragment.reportPlayEvent(id);
    }

    private void updateChatRoomMedia(boolean isPlayback, boolean isSurface, boolean isDestroy) {
        if (chatRoomMediaAnimator == null) {
            return;
        }

        // While the ad container is visible, the media size is left as it is.
        if (adContainer != null && adContainer.getVisibility() == View.VISIBLE) {
            return;
        }

        chatRoomMediaAnimator.updateMediaSize(isPlayback, isSurface, isDestroy);
    }

    private void initVideoView() {
        LogUtil.info(TAG, "initVideoView");
        isBarrageOn = true;
        // The main player's video view is reset before it is attached to the media container.
        LivingMediaSessionManager.getInstance().getMainPlayer().resetVideoView();
        LivingMediaSessionManager.getInstance().getMainPlayer().attachVideoContainer(mMediaContainer);
        // The replay player is first detached and given a new video layout. Only then is it
        // attached to the same media container as the main player.
        if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
            LivingMediaSessionManager.getInstance().getReplayPlayer().detachVideoView();
            LivingMediaSessionManager.getInstance().getReplayPlayer().setVideoLayout(LivingMediaSessionManager.getInstance().createVideoLayout());
            LivingMediaSessionManager.getInstance().getReplayPlayer().attachContainer(mMediaContainer);
        }
        // The scale helper is set up only after the players are attached to the container.
        initScaleHelper();
    }

    private void inflateBlockedMask() {
        // 不展示封面模块
        if (!ABTestManager.getInstance().isLivingRoomShowBlockedMaskEnabled()) {
            return;
        }
        if (view_stub_blocked_mask != null) {
            blockedMaskLayout = (ConstraintLayout) view_stub_blocked_mask.inflate();
            blockedMaskImage = blockedMaskLayout.findViewById(2131297203);
            blockedMaskText = blockedMaskLayout.findViewById(2131299628);
            blockedMaskImage.setOnClickListener(this);
            blockedMaskLayout.setOnClickListener(this);
            // The title shown on the mask depends on the playback flag held in the message bus.
            Boolean isPlaybackValue = (Boolean) NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue();
            RoomBean hostRoomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
            setRoomTitle(isPlaybackValue, hostRoomBean.getRoomTheme());
            TextView emptyText = blockedMaskLayout.findViewById(2131299627);
            emptyText.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.block_06));
            // The stub is cleared after inflating, so later calls only make the existing mask
            // visible again.
            view_stub_blocked_mask = null;
        }
        blockedMaskLayout.setVisibility(View.VISIBLE);
    }

    static void accessReportPlayerState(LivingRoomMainFragment fragment, long id, int interval, NiMoPlayState state) {
        fragment.reportPlayerState(id, interval, state);
    }

    /**
     * The delayed task fires once 180000 ms (3 minutes) have passed since the watch time. It is
     * scheduled only for rooms with roomSort 1 in landscape chat, with a watch-time model present
     * and the event schedule due.
     */
    private void scheduleVisitTimer() {
        RoomBean bean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (bean != null && bean.roomSort == 1 && isLandscapeChat && watchTimeViewModel != null && eventScheduleHelper.isEventScheduleDue()) {
            long elapsed = System.currentTimeMillis() - watchTimeViewModel.getWatchTime();
            // With 60000 ms already elapsed, the task is delayed 120000 ms. Once 3 minutes or more
            // have passed, it still waits 200 ms rather than running inline.
            long remaining = elapsed < 180000L ? 180000L - elapsed : 200L;
            postDelayedTask(delayedTask, remaining);
        }
    }

    /**
     * This is true only when the chat room area is the first one and landscape chat is off.
     */
    private boolean isLandBarrageActive() {
        return LandBarrageChatStatusHelper.getInstance().isChatRoomAreaOne() && !isLandscapeChat;
    }

    private void showEventsSubscriptionDialog(ScheduleView scheduleView) {
        // The dialog is shown only while a schedule timestamp is pending and the activity is
        // alive.
        if (!eventScheduleHelper.isTimestampPending()) {
            return;
        }

        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            return;
        }

        Boolean isPlaying = (Boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue();
        eventsSubscriptionDialog = EventsSubscriptionDialog.newInstance(isPlaying, scheduleView);
        eventsSubscriptionDialog.setListener(new EventsSubscriptionDialog.EventListenerDialog() {
            @Override
            public void onSubscribe(long roomId) {
                // Subscribing switches to the room id passed back by the dialog.
                notifyRoomChanged(LivingRoomMainFragment.this, roomId);
            }

            @Override
            public void onCancel(long roomId) {
                // Cancelling keeps the room id in the anchor id cache instead of switching.
                setAnchorIdCache(LivingRoomMainFragment.this, roomId);
            }
        });
        eventsSubscriptionDialog.show(getCompatFragmentManager(), "EventsSubscriptionDialog");
        // The show time is recorded only after the dialog has been shown.
        eventScheduleHelper.recordEventScheduleTime();
    }

    static void accessRefreshRoomState(LivingRoomMainFragment fragment) {
        fragment.refreshRoomState();
    }

    private void updateEventMode(RoomBean info) {
        // An event id of 0 returns to normal mode. This happens only when the adapter exists;
        // otherwise currentTab keeps its value.
        if (info.getEventId() == 0L) {
            if (publicAdapter != null) {
                setAdapterEnabled(true);
                currentTab = 0;
                publicAdapter.setRoomMode(0);
            }
        } else if (info.getSubRoomSort() == 101) {
            currentTab = 1;
            setAdapterEnabled(false);
            if (publicAdapter != null) {
                publicAdapter.setRoomMode(currentTab);
            }
        }
    }

    private void dispatchPendingPageUrl() {
        // The value stored as the live title is treated as a URI to open.
        String pendingUrl = LivingRoomManager.getInstance().getLiveTitle();
        if (!TextUtils.isEmpty(pendingUrl)) {
            // It is cleared before launching, so the same URI is dispatched at most once.
            LivingRoomManager.getInstance().setLiveTitle("");
            new PageDispatcher.Builder().setContext(getContext()).build().launchUri(Uri.parse(pendingUrl));
        }
    }

    static void accessRefreshLiveStatus(LivingRoomMainFragment fragment) {
        fragment.refreshLiveStatus();
    }

    private void releaseDemandPlayer() {
        // The ad callback is cleared before the player is released, so no callback reaches this
        // fragment during release.
        adCallBack = null;
        DemandPlayerManager.getInstance().releasePlayer(1);
        // Playback is recorded against the ad data source after the player is released.
        DemandPlayerManager.getInstance().recordPlayback(adDataSource);
    }
}
