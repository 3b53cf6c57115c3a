/*
 * Runs the game living-room screen in portrait and landscape. initViews reads room and anchor ids
 * from the arguments, attaches the shared main and replay players to the media container, and
 * defers the tab strip, chat pager and child fragments to a one-second delayed init. Each room
 * arrives through the observed current-room LiveData in updateRoomInfo, which resets per-room
 * state and posts a set of refresh requests with jittered delays. The IGetPullInfoView callbacks
 * then start playback, set the follow and subscribe buttons, and show manager or ban dialogs.
 * Watch-together ads are queried through the ad view model and shown either as a video with the
 * live player shrunk to a corner or as a countdown card, and endAd puts the layout back. Numeric
 * EventCenter codes, EventBus subscriptions and message-bus keys drive web panels, lottery, votes,
 * the gift panel and line or definition changes, all sharing fields such as roomId, anchorId,
 * followStatus, anchorStatus and fansLevel.
 */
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

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherData;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.adxserver.AdRspV2;
import com.calnorel.wup.adxserver.Content;
import com.calnorel.wup.adxserver.Imp;
import com.calnorel.wup.adxserver.Presenter;
import com.calnorel.wup.adxserver.SlotAd;
import com.calnorel.wup.checkroombase.CheckRooomStatusNotify;
import com.calnorel.wup.giftredbagservant.GiftRedBagAwardNotice;
import com.calnorel.wup.guardianservant.GetGuardianPosRsp;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayRsp;
import com.calnorel.wup.nimo_buss.BadgeInfoView;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp;
import com.calnorel.wup.nimo_buss.GetVipSubscribeStatusRsp;
import com.calnorel.wup.nimobase.EmoticonGroup;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.GetVideoListRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LiveBeginNotice;
import com.calnorel.wup.nimobase.LiveEndNotice;
import com.calnorel.wup.nimobase.LiveRoomInfo;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.duowan.Nimo.NoticeVideoList;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.duowan.Nimo.VIPLevelChangeNotice;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;
import com.calnorel.wup.turntableservant.TurntableExitBroadcast;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp;
import com.calnorel.wup.userprivilegeteservant.UserBlockNotify;
import com.calnorel.wup.yellowcartservant.ShelfGoodsUpdateNotice;
import com.dallevex.adbusiness.HyAdCallbackParam;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.subscribe.ShowSubscribeTipTopManager;
import com.dallevex.nimo.common.subscribe.event.SubscribeResultEvent;
import com.dallevex.nimo.common.utils.GuideManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TransDownPacketUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.GiftGuideDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog;
import com.dallevex.nimo.common.widget.webview.NiMoWebViewViewPager;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.viewcache.FeatureLayoutManager;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.component.rank.event.LivingVipCountEvent;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.entity.common.LivingRoomBean;
import com.dallevex.nimo.entity.transdown.TransDownPacketRsp;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FansFirstChargeEvent;
import com.dallevex.nimo.event.FloatingShowEvent;
import com.dallevex.nimo.event.FollowStatusCountEvent;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.GoSubscribeEvent;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.H5PublicInputEvent;
import com.dallevex.nimo.event.LineChangeEvent;
import com.dallevex.nimo.event.LivingAnchorFollowEvent;
import com.dallevex.nimo.event.LivingCaptureFrameEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LivingGiftGuideEvent;
import com.dallevex.nimo.event.LivingOnCaptureFrameEvent;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.event.LivingStatusEvent;
import com.dallevex.nimo.event.LivingVoteEvent;
import com.dallevex.nimo.event.LotteryCopyBarrageEvent;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.LotteryWinnerEvent;
import com.dallevex.nimo.event.PickMeEndEvent;
import com.dallevex.nimo.event.RePullEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.event.ShowSubscribeVipDesEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.event.WebRechargeEvent;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.giftFragment.GiftTipsLayout;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.giftbanner.GiftBannerHelper;
import com.dallevex.nimo.gifteffect.event.EnvelopeShowEvent;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.homepage.splash.model.AdHyReport;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.impl.event.LivingPublicAtEvent;
import com.dallevex.nimo.impl.event.UserCardParams;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.reporter.MatchReporter;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.living_room.ui.utils.NotificationGuideAfterFollowDialogUtil;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LotteryViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RecordWatchViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.FirstRechargePayWebDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingPunishmentManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.RoomReplayPlayer;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.status.GameRoomPlayerStatusHandler;
import com.dallevex.nimo.livingroom.manager.status.LivingRoomStatus;
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingGameRoomFollowType;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.push.utils.PushUtil;
import com.dallevex.nimo.repository.common.bean.FollowDataInfo;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.request.AdRequest;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;
import com.dallevex.nimo.repository.living_room.bean.TouchInfo;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.event.ShareReportData;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.ShareGuideTimeConfig;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.usercard.ui.UserCardBanTimeDialog;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.usersystem.manager.ScreenShotManager;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.ActivityTransitionUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.worldbanner.OperationBannerEvent;
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent;
import com.dallevex.sdk.api.HYConstant;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.SystemUI;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间主界面
 *
 * 横竖屏切换的主要的fragment
 *
 * Main fragment of the living room. It binds the media container and the gift, envelope and
 * turntable views, and reacts to player callbacks, full-screen changes and message bus events.
 *
 * Main living-room fragment. Most room events reach it through onEventComing by numeric code.
 * Follow, gift banner and input events arrive as EventBus subscriptions on the main thread.
 *
 * 直播间主 Fragment
 */
public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl> implements IGetPullInfoView, View.OnClickListener, NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {
    private static final String TAG = "LivingRoomMainFragment";

    /**
     * Player state codes checked by videoStatusListener: 116 asks for a refreshed realtime-replay
     * playlist, passing NiMoPlayState.extra as the interval, and 117 asks for the replay again
     * with interval 0.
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
    /**
     * Last ExpressionBuyEvent received by showExpressionWeb; showExpressionWebView reads its url
     * and emoticon info, so it stays null until that event arrives.
     */
    private ExpressionBuyEvent expressionBuyEvent;
    /**
     * Cover shown when the anchor is blocked; inflated from view_stub_blocked_mask by
     * inflateBlockedMask and null until then, together with the image and text below.
     */
    ConstraintLayout blockedMaskLayout;
    private LivingChatPanelManager chatPanelManager;
    ImageView blockedMaskImage;
    TextView blockedMaskText;
    /**
     * Share-guide timer from startCountDown; a new call cancels the running one, and onDestroy
     * cancels it too.
     */
    private CountDownTimer countDownTimer;

    // 幸运转盘
    private TurntableManager turntableManager;
    private int countDownSeconds;
    /**
     * Root of the inflated bottom tab area. It is null until inflateSlideTabContainer runs, and
     * the follow, subscribe and ad views below are looked up from it, so code that touches them
     * calls that method first or checks for null.
     */
    private LinearLayout bottomLayout;
    private SubscribeTopPop subscribeTopPop;
    private NiMoPagerSlidingTabStrip tabStrip;
    private FollowGuildPop followGuildPop;
    private View bannerView;
    /**
     * Pending runnable that dismisses the first-time follow guide after 8 s; showFollowGuide
     * compares its saved anchor id so a second guide is not queued for the same anchor, and
     * updateRoomInfo removes it when the anchor changes.
     */
    private FollowRunnable followRunnable;
    private LinearLayout landscapeContainer;
    private FollowRunnable followGuideRunnable;
    private TextView subscribeTextView;
    private FrameLayout subscribeBar;
    /**
     * Activity-scoped fans data; the badge observer sets pendingTabIndex and the emoticon observer
     * sets fansLevel. The subscribe-result handlers create it if an event arrives before
     * observeViewModels ran.
     */
    private FansViewModel fansViewModel;
    private NiMoAnimationView animationView;
    private FollowAnimView followAnimView;
    private LinearLayout followLayout;
    private TextView followCountText;
    private LinearLayout followedLayout;
    /**
     * Built in initViews from the root and media container; updateChatRoomMedia returns while it
     * is null.
     */
    private ChatRoomMediaAnimator chatRoomMediaAnimator;
    private TextView followCountTextCopy;
    /**
     * Pinch and drag helper for the landscape video. initScaleHelper builds it on API 24 and later
     * only, and adjustAdPlayContainer sets it to null while the ad small window shows, so every
     * use checks for null.
     */
    private LiveVideoScaleMoveHelper scaleMoveHelper;

    //公屏适配器
    private LivingRoomPublicAdapter publicAdapter;
    /**
     * 直播间信息
     */
    private RoomBean roomBean;
    /**
     * Set from outside through setLandscapeChat; scheduleVisitTimer needs it, and
     * onMediaStatusUpdated uses it to choose BACK_PLAY (mode 1) instead of LIVING (mode 0).
     */
    private boolean isLandscapeChat;
    private WorldGiftEffectView worldGiftEffectView;
    private WorldMarqueeView worldMarqueeView;
    private AdViewModel adViewModel;
    private WorldBannerRoleAdapter bannerRoleAdapter;
    /**
     * Milliseconds of the watch-together ad already played, stored by onWatchTogetherAd and read
     * by showAd to size the image-ad countdown.
     */
    private int adTaskCount;
    private GiftPanelFragment giftPanelFragment;
    /**
     * Data source of the ad video in demand player slot 1, handed to recordPlayback when the
     * player is released.
     */
    private DataSource adDataSource;
    private FragmentTaskFullFragment fullTaskFragment;
    /**
     * Ad click callback built lazily in clickAd and set back to null by releaseDemandPlayer.
     */
    private IHyAdCallBack adCallBack;
    private FragmentTaskFullFragment activityTaskFragment;
    /**
     * Value of the "type" argument; reportDeepLinkEnter tracks start and end only while it is
     * non-empty.
     */
    private String deepLinkType;
    /**
     * SDK config of the ad on screen. A non-empty value means an ad is showing: endAd and
     * adjustAdPlayContainer return without it, and onResume and onPause resume or pause the ad
     * player only with it.
     */
    private String adContentId;
    /**
     * True only while a video ad shows; onConfigurationChanged then shrinks the live player again
     * for the new orientation.
     */
    private boolean adShowing;
    /**
     * Loading picture url from the "loading_pic_url" argument; used by the loading fragment and as
     * the background while seeking a realtime replay, and saved in onSaveInstanceState.
     */
    private String lastTag;
    /**
     * Hides the ad once the announced ad duration plus 10 s has passed; built once in
     * onWatchTogetherAd and removed by endAd.
     */
    private Runnable adTimeoutTask;
    @BindView(R.id.envelop_layout)
    FrameLayout envelopLayout;
    private ViewStub adViewStub;

    // 首充
    @BindView(R.id.first_fans_charge_container)
    FrameLayout firstFansChargeContainer;
    @BindView(R.id.fishing_container)
    FrameLayout fishingLayout;
    @BindView(R.id.fragment_activity_full_webview)
    FrameLayout fragmentActivityFullWebView;
    @BindView(R.id.fragment_full_webview)
    FrameLayout fragmentFullWebView;
    @BindView(R.id.fragment_pick_me_webview)
    FrameLayout fragmentPickMeWebView;
    /**
     * Ad tip card inflated by inflateTipView; showAd makes it visible and endAd hides it, and its
     * visibility also blocks updateChatRoomMedia.
     */
    private View adContainer;
    @BindView(R.id.flt_gift_effect)
    FrameLayout giftEffectView;
    @BindView(R.id.gift_area)
    FrameLayout giftPanel;
    @BindView(R.id.gold_roulette_container)
    FrameLayout goldRouletteLayout;
    @BindView(R.id.gold_game_container)
    FrameLayout goldSlotLayout;
    private Disposable disposable;
    private ImageView adIconView;
    private TextView adHintText;
    private TextView adBrandText;
    private TextView adTitleText;
    private boolean isRoomSwitched;
    private EventsSubscriptionDialog eventsSubscriptionDialog;
    @BindView(R.id.lu_turn_container)
    FrameLayout luTurnLayout;
    /**
     * Id kept when the events subscription dialog is cancelled. A result for request 4024 replays
     * onAnchorFollowChanged with it, and a successful follow in onFollowStateChanged resets it to
     * 0.
     */
    private long anchorIdCache;
    @BindView(R.id.living_chat_land)
    View mChatLandContainer;
    @BindView(R.id.living_media_container)
    DemandAutoFrameLayout mDemandVideoContainer;
    @BindView(R.id.living_ad_cover)
    ImageView mDemandVideoCover;
    @BindView(R.id.living_guide_line)
    FrameLayout mGuideLine;
    @BindView(R.id.living_media_info_container)
    View mInfoContainer;
    @BindView(R.id.living_fragment_root)
    ConstraintLayout mLivingFragmentRoot;
    @BindView(R.id.living_media_container_live)
    NiMoAutoAdjustFrameLayout mMediaContainer;
    @BindView(R.id.living_media_touch_container)
    FrameLayout mMediaTouchContainer;
    @BindView(R.id.pager)
    NiMoViewPager mViewPager;
    private boolean isFollowed;
    private long followShowTime;
    /**
     * Set when a live-begin notice for this room has triggered a restart and cleared by the
     * room-stop notice, so repeated begin notices restart the stream once.
     */
    private boolean isSubscribeShowing;
    /**
     * Value of the "floatPlaying" argument; live rooms reload pull info in refreshRoomInfo while
     * playback-mode rooms re-post the playback bus value instead.
     */
    private boolean isPlayback;
    /**
     * Set with emptyString when a LivingAnchorFollowEvent with follow false carries an anchor id;
     * the next follow click uses that id as the follow type and clears the flag.
     */
    private boolean hasPendingFollowSource;
    /**
     * Share count of the last 1022 event, sent with reportShare.
     */
    private int retryCount;
    /**
     * One text dialog reused by showCommonTextDialog for all manager result messages.
     */
    private BaseCommonDialog commonDialog;
    private VotingWindow votingWindow;
    private LivingEnveloperHelper envelopeHelper;
    @BindView(R.id.stub_gift_banner_effect)
    ViewStub viewStubBannerEffect;
    @BindView(R.id.stub_follow_guide)
    ViewStub viewStubFollowGuide;
    @BindView(R.id.stub_gift_throw)
    ViewStub viewStubGiftThrow;
    @BindView(R.id.stub_sliding_tab_container)
    ViewStub viewStubSlideTabContainer;
    @BindView(R.id.stub_world_marquee)
    ViewStub viewStubWorldMarquee;
    @BindView(R.id.view_stub_blocked_mask)
    ViewStub view_stub_blocked_mask;
    @BindView(R.id.vs_turn)
    ViewStub vsTurntable;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private WatchTimeViewModel watchTimeViewModel;
    private LivingPlayBackViewModel playBackViewModel;
    /**
     * Time of the last accepted gift send; sendGift drops a send within 50 ms of it.
     */
    private long lastPlayPosition;
    private VisitRoomViewModel visitRoomViewModel;
    /**
     * Time in ms of the last accepted follow or unfollow click; both follow panels ignore a click
     * within 1000 ms of it.
     */
    private long currentRoomId = -1L;
    /**
     * 1 for event rooms whose sub-room sort is 101, set by updateEventMode; then the vip count is
     * hidden, schedule tab type 4 allows web scrolling, and vip count events do not change the tab
     * selection.
     */
    private int currentTab = 0;
    private int currentTabIndex = 0;
    /**
     * Set to true by delayInitRunnable; it also starts as true.
     */
    private boolean delayInitDone = true;
    /**
     * True between onResume and onPause and after initVideoView; live-begin notices are ignored
     * while it is false.
     */
    private boolean isBarrageOn = false;
    private boolean firstVisible = true;
    private boolean firstResume = true;
    private boolean isTabInited = false;
    /**
     * 判断是从直播间缩小到回放
     */
    private boolean fromPlayback = false;
    private String pendingSource = "";
    /**
     * Tracks when the esports schedule check and the subscription dialog are due, keyed by room
     * id.
     */
    private EventScheduleHelper eventScheduleHelper = new EventScheduleHelper();
    private boolean isVoteShowing = false;
    /**
     * One-shot guard: the first vip-status report that knows anchorStatus clears it, so
     * usr/click/vip/liveroom is tracked once per fragment.
     */
    private boolean canScroll = true;
    /**
     * True while the follow guide is up; a follow click in that time also tracks
     * usr/click/follow_within_followfloat.
     */
    private boolean followGuideShowing = false;
    /**
     * User level from the first emoticon group of type 4, -1 until one arrives; the subscribe
     * tracking splits vip types by this level.
     */
    private int fansLevel = -1;
    private boolean showFollowGuide = true;
    private int lastTabPosition = -1;

    /**
     * Vip subscribe status from onVipSubscribeStatus: -1 before any response, 1 when the anchor
     * cannot be subscribed to, 2 or 3 when it can, with 3 drawn as already subscribed.
     */
    private int anchorStatus = -1;
    private int adRetryCount = 0;
    /**
     * Room id last tracked by reportNonFullLiveEnter; a room equal to it is not tracked again.
     */
    private long lastReportedRoomId = -1L;

    /**
     * Source of the 300–499 ms jitter in randomDelay.
     */
    private final Random random = new Random();

    /**
     * Finishes the deferred UI: posted 1 s after initViews by scheduleDelayedRefresh and posted
     * again by onMediaStatusUpdated. The three steps are posted separately and run in order;
     * initAdapter needs mViewPager and addChildFragments needs a live activity.
     * inflateSlideTabContainer returns at once after its first run, while a repeated run builds a
     * new adapter and shows the child fragments again.
     */
    private Runnable delayInitRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.info(TAG, "delayInitRunnable");
            LivingRoomMainFragment.this.delayInitDone = true;
            postTask(() -> LivingRoomMainFragment.this.inflateSlideTabContainer());
            postTask(() -> LivingRoomMainFragment.this.initAdapter());
            postTask(() -> LivingRoomMainFragment.this.addChildFragments());
        }
    };

    // 观看时长到达后的延时任务
    private Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            // Posted by scheduleVisitTimer; setFullScreen removes it when leaving full screen and
            // onDestroyView removes it on teardown.
            invokeVisitTimeReached(LivingRoomMainFragment.this);
        }
    };

    /**
     * Level of the worn fans badge, 0 when none is worn, set by the badge observer and pushed to
     * the online-count property.
     */
    public int pendingTabIndex = -1;

    /**
     * Asks for realtime-replay data for the current anchor. The replay observer posts it again 600
     * s after each non-null result, and it runs at once when returning to live or when the line
     * list changes after a definition was chosen.
     */
    private Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            LivingRoomMainFragment fragment = LivingRoomMainFragment.this;
            accessReportPlayEvent(fragment, fragment.anchorId);
        }
    };

    /**
     * Installed on the media session only while a realtime replay plays, by seekRealtimeReplay,
     * and removed when returning to live.
     */
    private VideoPlayerStatusListener videoStatusListener = new VideoPlayerStatusListener() {

        @Override
        public void onPlayStateChanged(NiMoPlayState newState) {
            int type = newState.state;
            if (type == REPLAY_MODE_DOMAIN_CHANGE) {
                LogUtil.info(TAG, "REALTIME_REPLAY_DOMAIN_CHANGE Request seekTime: " + newState.extra);
                LivingRoomMainFragment fragment = LivingRoomMainFragment.this;
                accessReportPlayerState(fragment, fragment.anchorId, 0, newState);
            } else if (type == REPLAY_MODE_M3U8_UPDATE) {
                LogUtil.info(TAG, "REALTIME_REPLAY_UPDATE_M3U8 Request interval: " + newState.extra);
                LivingRoomMainFragment fragment = LivingRoomMainFragment.this;
                accessReportPlayerState(fragment, fragment.anchorId, newState.extra, newState);
            }
        }
    };

    /**
     * Places the landscape chat next to the live media container. Start and end are cleared first
     * so edges from an earlier layout don't stay in the set. With a saved bubble area, 1 pins the
     * chat's start to the video's start, 2 pins its end to the video's end and the width is 27%;
     * any other value connects no horizontal edge. Without a saved area the chat sits right of the
     * video at 30% width.
     */
    private void adjustBarrageChatLayout() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mLivingFragmentRoot);
        constraintSet.clear(R.id.living_chat_land, ConstraintSet.START);
        constraintSet.clear(R.id.living_chat_land, ConstraintSet.END);

        if (LandBarrageChatStatusHelper.getInstance().isChatBubbleAreaSet()) {
            int chatBubbleArea = LandBarrageChatStatusHelper.getInstance().getChatBubbleArea();
            switch (chatBubbleArea) {
                case 1:
                    constraintSet.connect(R.id.living_chat_land, ConstraintSet.START, R.id.living_media_container_live, ConstraintSet.START);
                    break;
                case 2:
                    constraintSet.connect(R.id.living_chat_land, ConstraintSet.END, R.id.living_media_container_live, ConstraintSet.END);
                    break;
            }
            constraintSet.constrainPercentWidth(R.id.living_chat_land, 0.27f);
        } else {
            // 聊天区域放在视频右侧
            constraintSet.connect(R.id.living_chat_land, ConstraintSet.START, R.id.living_media_container_live, ConstraintSet.END);
            constraintSet.constrainPercentWidth(R.id.living_chat_land, 0.3f);
        }
        constraintSet.applyTo(mLivingFragmentRoot);
    }

    /**
     * Inflates the bottom tab area once: the stub field is set to null after inflating, so later
     * calls, which many paths make before touching follow or subscribe views, return at once. It
     * looks up the follow, subscribe and ad views, sends their clicks to onClick and builds the
     * voting window anchored on the tab strip.
     */
    private void inflateSlideTabContainer() {
        if (viewStubSlideTabContainer != null) {
            bottomLayout = (LinearLayout) viewStubSlideTabContainer.inflate();
            viewStubSlideTabContainer = null;

            tabStrip = bottomLayout.findViewById(R.id.living_sliding_tab);
            tabStrip.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself on the first layout, so the voting window is
                    // re-anchored once, after the tab strip has a size.
                    LivingRoomMainFragment.this.tabStrip.removeOnLayoutChangeListener(this);
                    if (LivingRoomMainFragment.this.votingWindow != null) {
                        LivingRoomMainFragment.this.votingWindow.updateAnchor(LivingRoomMainFragment.this.tabStrip);
                    }
                }
            });
            bannerView = bottomLayout.findViewById(R.id.cl_ft_tab);
            // 按触摸位置切换到对应的 tab
            bannerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // The banner width is split into itemCount equal slots, and a press at x
                        // falls in slot i when i*w/n < x <= (i+1)*w/n. Example: width 900 and 3
                        // tabs give slots of 300, so x = 450 selects slot 1; in a right-to-left
                        // locale slot 0 maps to the last tab. Every touch is consumed.
                        float width = LivingRoomMainFragment.this.bannerView.getWidth();
                        boolean isRTL = CommonUtil.isRtlLocale();
                        int itemCount = mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
                        // No adapter or no pages yet: the touch is consumed without switching.
                        if (itemCount <= 0) {
                            return true;
                        }

                        for (int i = 0; i < itemCount; i++) {
                            if (event.getX() > i * width / itemCount && event.getX() <= (i + 1) * width / itemCount) {
                                int targetIndex = isRTL ? (itemCount - 1 - i) : i;
                                mViewPager.setCurrentItem(targetIndex, true);
                                return true;
                            }
                        }
                    }

                    return true;
                }
            });
            subscribeBar = bottomLayout.findViewById(R.id.frame_subscribe);
            landscapeContainer = bottomLayout.findViewById(R.id.ln_subscribe);
            subscribeTextView = bottomLayout.findViewById(R.id.txt_subscribe);
            followLayout = bottomLayout.findViewById(R.id.ll_follow_panel);
            followCountText = bottomLayout.findViewById(R.id.favor_count);
            followedLayout = bottomLayout.findViewById(R.id.ln_has_follow_panel);
            followCountTextCopy = bottomLayout.findViewById(R.id.tv_has_favor_count);
            adViewStub = bottomLayout.findViewById(R.id.view_stub_ad);

            subscribeBar.setOnClickListener(this);
            landscapeContainer.setOnClickListener(this);
            followLayout.setOnClickListener(this);
            followedLayout.setOnClickListener(this);

            // Event mode may have been set before this view existed, so the vip count is hidden
            // here as well.
            if (currentTab == 1) {
                setAdapterEnabled(false);
            }

            votingWindow = new VotingWindow(getActivity(), tabStrip, roomId);
        }
    }

    /**
     * The bottom tab area is inflated on first use, so touches that arrive before the delayed
     * init still find it.
     */
    private LinearLayout getBottomLayout() {
        inflateSlideTabContainer();
        return bottomLayout;
    }

    private void showSubscribeGuide() {
        // The animation lives in the bottom layout, so nothing happens before it is inflated;
        // animationView is kept so clearAnimationView can cancel it on destroy.
        if (!isAdded() || bottomLayout == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        DataTrackerManager.getInstance().track("sys/pageshow/v-subs-guide/liveroom", params);
        animationView = bottomLayout.findViewById(R.id.anim_sub);
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    static void accessReportPlayEvent(LivingRoomMainFragment fragment, long id) {
        // Static bridge used by delayedRunnable; the anchor id goes to reportPlayEvent, which asks
        // for realtime-replay data.
        fragment.reportPlayEvent(id);
    }

    private void updateChatRoomMedia(boolean isPlayback, boolean isSurface, boolean isDestroy) {
        // Resizes the media area for playback or live mode. It is skipped while the ad card is
        // visible, so the small window set by adjustAdPlayContainer is not overwritten.
        if (chatRoomMediaAnimator == null) {
            return;
        }

        if (adContainer != null && adContainer.getVisibility() == View.VISIBLE) {
            return;
        }

        chatRoomMediaAnimator.updateMediaSize(isPlayback, isSurface, isDestroy);
    }

    private void initVideoView() {
        // Reattaches the shared main player's video layout to this fragment's media container and
        // gives the replay player a fresh video view in the same container. It runs at view
        // creation, after an ad ends and for events 1054 and 1091, and rebuilds the scale helper
        // that adjustAdPlayContainer may have dropped.
        LogUtil.info(TAG, "initVideoView");
        isBarrageOn = true;
        LivingMediaSessionManager.getInstance().getMainPlayer().resetVideoLayout();
        LivingMediaSessionManager.getInstance().getMainPlayer().attachTo(mMediaContainer);
        if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
            LivingMediaSessionManager.getInstance().getReplayPlayer().detachContainer();
            LivingMediaSessionManager.getInstance().getReplayPlayer().setVideoView(LivingMediaSessionManager.getInstance().createVideoLayout());
            LivingMediaSessionManager.getInstance().getReplayPlayer().attachContainer(mMediaContainer);
        }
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
            // The title gets the replay prefix while the playback message-bus value is true.
            Boolean isPlaybackValue = (Boolean) NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue();
            RoomBean hostRoomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
            setRoomTitle(isPlaybackValue, hostRoomBean.getRoomTheme());
            TextView emptyText = blockedMaskLayout.findViewById(2131299627);
            emptyText.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.block_06));
            view_stub_blocked_mask = null;
        }
        blockedMaskLayout.setVisibility(View.VISIBLE);
    }

    static void accessReportPlayerState(LivingRoomMainFragment fragment, long id, int interval, NiMoPlayState state) {
        fragment.reportPlayerState(id, interval, state);
    }

    private void scheduleVisitTimer() {
        // In an esports room (roomSort 1) with landscape chat whose schedule check is due, posts
        // delayedTask for when three minutes of watching have passed, measured from
        // WatchTimeViewModel.getWatchTime. Example: 50 s watched gives a delay of 130 000 ms; 4
        // minutes watched gives 200 ms, so the check runs almost at once.
        RoomBean bean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (bean != null && bean.roomSort == 1 && isLandscapeChat && watchTimeViewModel != null && eventScheduleHelper.isEventScheduleDue()) {
            long elapsed = System.currentTimeMillis() - watchTimeViewModel.getWatchTime();
            long remaining = elapsed < 180000L ? 180000L - elapsed : 200L;
            postDelayedTask(delayedTask, remaining);
        }
    }

    private boolean isLandBarrageActive() {
        // True when the saved chat room area is area one and landscape chat is off; used to pick
        // media sizing and the loading-area anchor.
        return LandBarrageChatStatusHelper.getInstance().isChatRoomAreaOne() && !isLandscapeChat;
    }

    private void showEventsSubscriptionDialog(ScheduleView scheduleView) {
        // Shows the dialog once per due period: it returns unless the helper has a pending
        // timestamp and records the show time afterwards. Subscribe goes to onAnchorFollowChanged,
        // while cancel keeps the id in anchorIdCache for a later 4024 result.
        if (!eventScheduleHelper.isTimestampPending()) {
            return;
        }

        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            return;
        }

        Boolean isPlaying = (Boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue();
        eventsSubscriptionDialog = EventsSubscriptionDialog.createDialog(isPlaying, scheduleView);
        eventsSubscriptionDialog.setListener(new EventsSubscriptionDialog.EventListenerDialog() {
            @Override
            public void onSubscribe(long roomId) {
                LivingRoomMainFragment.this.onAnchorFollowChanged(roomId);
            }

            @Override
            public void onCancel(long roomId) {
                LivingRoomMainFragment.this.anchorIdCache = roomId;
            }
        });
        eventsSubscriptionDialog.show(getCompatFragmentManager(), "EventsSubscriptionDialog");
        eventScheduleHelper.recordEventScheduleTime();
    }

    static void invokeVisitTimeReached(LivingRoomMainFragment fragment) {
        // Static bridge used by delayedTask to run checkRoomEvent.
        fragment.checkRoomEvent();
    }

    private void updateEventMode(RoomBean info) {
        // eventId 0 is an ordinary room: the vip count shows and page 0 is selected, but only once
        // the adapter exists. Sub-room sort 101 switches to tab mode 1 and hides the vip count;
        // any other event room keeps currentTab as it was.
        if (info.getEventId() == 0L) {
            if (publicAdapter != null) {
                setAdapterEnabled(true);
                currentTab = 0;
                publicAdapter.selectPage(0);
            }
        } else if (info.getSubRoomSort() == 101) {
            currentTab = 1;
            setAdapterEnabled(false);
            if (publicAdapter != null) {
                publicAdapter.selectPage(currentTab);
            }
        }
    }

    private void dispatchPendingPageUrl() {
        // Consumes a url parked in LivingRoomManager's live-title slot: it is cleared before
        // launching, so the url opens once, through PageDispatcher.
        String pendingUrl = LivingRoomManager.getInstance().getLiveTitle();
        if (!TextUtils.isEmpty(pendingUrl)) {
            LivingRoomManager.getInstance().setLiveTitle("");
            new PageDispatcher.Builder().setContext(getContext()).build().launchUri(Uri.parse(pendingUrl));
        }
    }

    private void releaseDemandPlayer() {
        // Drops the ad click callback and releases demand player slot 1, the slot used for ad
        // video, recording the ad data source with the manager.
        adCallBack = null;
        DemandPlayerManager.getInstance().releasePlayer(1);
        DemandPlayerManager.getInstance().recordPlayback(adDataSource);
    }

    /**
     * Tag given to the 8 s follow-guide dismiss runnable.
     */
    private static final String TAG_ANIMTAG = "AnimTag";
    /**
     * Mirrors the follow state from onFollowStatusChanged; showFollowGuide returns while it is
     * true, so users who already follow get no guide.
     */
    private boolean isFirstLoad3 = true;

    /**
     * Chat page chosen by event 14; setupViewPager restores it for entries that don't come from
     * the float window.
     */
    private int savedPageIndex = 0;


    private static void sendCaptureFrameEvent(LivingCaptureFrameEvent event, Bitmap bitmap) {
        // Re-posts a captured frame as LivingOnCaptureFrameEvent: request 3002 is answered with
        // code 1062 and 3001 with 1014; any other code gets no reply.
        if (event.getEventCode() == 3002) {
            EventCenter<Bitmap> center = new LivingOnCaptureFrameEvent(1062);
            center.setData(bitmap);
            EventBusManager.postIfHasSubscriber(center);

        } else if (event.getEventCode() == 3001) {

            EventCenter<Bitmap> center = new LivingOnCaptureFrameEvent(1014);
            center.setData(bitmap);
            EventBusManager.postIfHasSubscriber(center);
        }
    }

    private static void addReplayCaptureCallback(NiMoCaptureFrameCallback callback) {
        // Used for demand streams; with no replay player the callback is never called.
        RoomReplayPlayer replayPlayer = LivingMediaSessionManager.getInstance().getReplayPlayer();
        if (replayPlayer != null) {
            replayPlayer.captureFrame(callback);
        }
    }

    private static void captureLiveFrame(NiMoCaptureFrameCallback callback) {
        LivingMediaSessionManager.getInstance().getMainPlayer().captureFrame(callback);
    }





    private void showFollowGuide() {
        // Schedules the first-time follow guide 1.5 s out. It skips users who follow, a guide
        // already showing and a dismiss runnable already pending for this anchor. The preference
        // is read again inside the runnable because it may have been cleared during the delay.
        if (isFirstLoad3)
            return;
        if (followGuildPop != null && followGuildPop.isShowing()) {
            return;
        }
        // a guide for this anchor is already pending
        if (followRunnable != null && followRunnable.getSaveAnchorId() == anchorId) {
            return;
        }
        boolean isFirstFollow = SharedPreferenceManager.getBoolean("living_preference", "first_follow_guide", true);
        LogUtil.debugWithTag(TAG, "huehn LivingRoomMainFragment : run isFirstFollow 1 : " + isFirstFollow);
        if (isAdded() && isFirstFollow && !CommonViewUtil.isActivityInvalid(getActivity())) {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    boolean isFirstFollow = SharedPreferenceManager.getBoolean("living_preference", "first_follow_guide", true);
                    LogUtil.debugWithTag(TAG, "huehn LivingRoomMainFragment : run isFirstFollow 2 : " + isFirstFollow);
                    if (isFirstFollow && isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                        startFollowGuide();
                    }
                }
            }, 1500);
        }
    }


    private void updateFollowState(boolean followed, boolean canSubscribe, int subscribeStatus) {
        // Sets the follow and subscribe bar from the follow state and vip status. Followed without
        // subscribe shows the followed panel; followed with subscribe swaps in the subscribe bar,
        // drawn as subscribed for status 3 and as a button otherwise; not followed shows only the
        // follow panel. It returns until the bottom layout exists.
        if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (followedLayout == null || subscribeBar == null || followLayout == null) {
            return;
        }
        if (followed) {
            if (!canSubscribe) {
                followedLayout.setVisibility(View.VISIBLE);
                subscribeBar.setVisibility(View.GONE);
            } else {
                followedLayout.setVisibility(View.GONE);
                subscribeBar.setVisibility(View.VISIBLE);
                showSubscribeTip();
                Map<String, String> params = new HashMap<>();
                if (subscribeStatus == 3) {
                    params.put("state", "subscribed");
                    landscapeContainer.setBackgroundColor(getActivity().getResources()
                            .getColor(huya.com.libcommon.R.color.color_e5e5e5));
                    subscribeTextView.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.subscribed));
                    subscribeTextView.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_999999));
                } else {
                    params.put("state", "subscribe");
                    landscapeContainer.setBackground(getActivity().getResources().getDrawable(2131234937));
                    subscribeTextView.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.subscribe_room_button));
                    subscribeTextView.setTextColor(getResources().getColor(huya.com.libcommon.R.color.common_text_white));
                }
                DataTrackerManager.getInstance().track("sys/show/sub_button", params);
            }
        } else {
            subscribeBar.setVisibility(View.GONE);
            followedLayout.setVisibility(View.GONE);
            followLayout.setVisibility(View.VISIBLE);
        }
    }


    private void startFollowGuide() {
        // The first-follow preference is cleared before the popup shows, so later checks see false
        // even if showing throws. A new popup is built unless one is showing; its close button
        // hides the arrow, and after 8 s the runnable dismisses both. Exceptions are printed and
        // swallowed.
        try {
            SharedPreferenceManager.putBoolean("living_preference", "first_follow_guide", false);
            if (followGuildPop == null || !followGuildPop.isShowing()) {
                followGuildPop = new FollowGuildPop(getContext());
            }
            followGuildPop.showAt(followLayout);
            followGuildPop.setCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                        if (followAnimView != null) {
                            followAnimView.hideAnim();
                        }
                    }
                }
            });
            followGuideShowing = true;
            inflateFollowGuide();
            if (followAnimView != null) {
                followAnimView.showAnim();
            }
            followRunnable = new FollowRunnable(TAG_ANIMTAG, anchorId, 8000L) {
                @Override
                public void run() {
                    if (isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                        dismissFollowGuide();
                    }
                }
            };
            postDelayedTask(followRunnable, 8000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Pins all four edges of the container that holds LivingRoomMediaInfoFragment to R.id.living_media_container.
     * Every other constraint in the root is copied unchanged by clone.
     */
    private void applyFloatingConstraints() {
        ConstraintSet floatingSet = new ConstraintSet();
        floatingSet.clone(mLivingFragmentRoot);
        floatingSet.connect(R.id.living_media_info_container, ConstraintSet.START, R.id.living_media_container, ConstraintSet.START);
        floatingSet.connect(R.id.living_media_info_container, ConstraintSet.TOP, R.id.living_media_container, ConstraintSet.TOP);
        floatingSet.connect(R.id.living_media_info_container, ConstraintSet.END, R.id.living_media_container, ConstraintSet.END);
        floatingSet.connect(R.id.living_media_info_container, ConstraintSet.BOTTOM, R.id.living_media_container, ConstraintSet.BOTTOM);

        floatingSet.applyTo(mLivingFragmentRoot);
    }

    /**
     * Counterpart of applyFloatingConstraints. It pins the same container's four edges back to
     * R.id.living_media_container_live.
     */
    private void applyFloatingConstraintsRestore() {
        ConstraintSet floatingSet = new ConstraintSet();
        floatingSet.clone(mLivingFragmentRoot);
        floatingSet.connect(R.id.living_media_info_container, ConstraintSet.START, R.id.living_media_container_live, ConstraintSet.START);
        floatingSet.connect(R.id.living_media_info_container, ConstraintSet.TOP, R.id.living_media_container_live, ConstraintSet.TOP);
        floatingSet.connect(R.id.living_media_info_container, ConstraintSet.END, R.id.living_media_container_live, ConstraintSet.END);
        floatingSet.connect(R.id.living_media_info_container, ConstraintSet.BOTTOM, R.id.living_media_container_live, ConstraintSet.BOTTOM);
        floatingSet.applyTo(mLivingFragmentRoot);

    }

    private void setupViewPager() {

        mViewPager.setAdapter(publicAdapter);

        if (fromPlayback == true) {
            mViewPager.setCurrentItem((int) LivingRoomManager.getInstance().getViewStateProperty().getPropertiesValue());
        } else {
            if (savedPageIndex > 0) {
                mViewPager.setCurrentItem(savedPageIndex);
            }
        }
    }

    private void showBanTimeDialog(long forbidUid) {
        // Confirm forwards the chosen ban time to forbidUserMessage for this anchor and room; the
        // hours value and selection callback are not used here.
        UserCardBanTimeDialog userCardBanTimeDialog = new UserCardBanTimeDialog(getActivity());
        userCardBanTimeDialog.setOnClickListener(new UserCardBanTimeDialog.IOnClickListener() {
            @Override
            public void onConfirm(long lCodeMsgTime, long lHours) {
                presenter.forbidUserMessage(forbidUid, anchorId, roomId, lCodeMsgTime);
            }

            @Override
            public void onTimeSelected(long lCodeMsgTime, long lHours) {
            }
        });
        userCardBanTimeDialog.showForUser(forbidUid);
    }

    private void setupTabStrip() {
        // Links the tab strip to the pager and pushes a guardian count that arrived before the
        // adapter existed, since the guardian observer skips updates while the adapter is null.
        tabStrip.setViewPager(mViewPager);
        publicAdapter.updateTabSelection(currentTab);
        if (null != guardianViewModel && null != guardianViewModel.getGuardianListLive().getValue()) {
            publicAdapter.updateGuardCount(guardianViewModel.getGuardianListLive().getValue().iAllGuardianCount);
        }
    }


    private void openGiftPanelDefault(boolean clicked) {
        // Opens the first tab and item tab, with clicked passed on to the panel.
        openGiftPanel(clicked, 0, 0);
    }

    private void reportGiftBannerShown(WorldGiftBannerEvent event) {
        // Tracks a shown banner with its gift id; type 1 is added only when isPlay is 0.
        Map<String, String> params = new HashMap<>();
        params.put("from", "game");
        params.put("giftid", String.valueOf(event.propsItem.iGiftId));
        if (event.isPlay == 0) params.put("type", "1");
        DataTrackerManager.getInstance().track("giftbanner_shown", params);
    }


    private void updateTurntable(){
        if(turntableManager != null){
            turntableManager.updateUserId(roomId);
        }
    }


    private void resetLayoutState() {

        dismissLotteryDialog();



        dismissVoteDialog();

        hideFullWebView();

    }

    private void refreshRoomInfo() {
        // Per-room refresh. Live rooms mark the room as live and reload pull info; a playback room
        // with playback status 1 posts true on the playback bus again. A known follow state is
        // re-applied to the buttons, event 1031 announces the room id, the follow reminder
        // restarts for this anchor and the follow source type resets.
        if (!isPlayback) {
            isAdWatchEnabled = true;
            ((GetPullPresenterImpl) presenter).loadLiveRoomInfo(anchorId);
        } else if (LivingRoomManager.getInstance().getPlaybackStatus() == 1) {
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).post(Boolean.TRUE);
        }
        if (followStatus) {
            onFollowStatusChanged(new FollowStatusCountEvent(fanCount, true));
        }
        EventBusManager.postIfHasSubscriber(new EventCenter<>(1031, Long.valueOf(roomId)));
        scheduleFollowTips(anchorId);
        LivingGameRoomFollowType.resetFollowType();
    }

    private void openGiftPanel(boolean clicked, int tap, int tabIndex) {
        // Logged-out users are sent to login with request 4004 and the panel stays closed. An
        // existing panel is shown when hidden and added again otherwise; without one,
        // initGiftPanel builds it. tap selects the tab and tabIndex the item tab. Afterwards the
        // gift-panel bus goes true, which lifts the gift effect area by 274 dp, floating views get
        // event 5005 and the panel area takes clicks.
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "click_bottom_send_gift");
            bundle.putInt("templateType", 1);
            bundle.putBoolean("is_skip_welcome", true);
            LoginUtil.openLoginFromFragment(this, 4004, bundle);
            return;
        }
        if (giftPanelFragment != null) {
            giftPanelFragment.selectTab(tap);
            giftPanelFragment.setTabIndexSelect(tabIndex);
            if (giftPanelFragment.isHidden()) {
                getCompatFragmentManager().beginTransaction().show(giftPanelFragment).commitAllowingStateLoss();
            } else {
                addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
            }
            giftPanelFragment.restoreFromTabs();
        } else {
            initGiftPanel();
            giftPanelFragment.selectTab(tap);
            giftPanelFragment.setTabIndexSelect(tabIndex);
            addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");

        }
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_panel", Boolean.class).setValue(Boolean.TRUE);
        GiftBannerHelper.INSTANCE.setInitialized(true);
        giftPanelFragment.onPanelShow(clicked);
        EventBusManager.postIfHasSubscriber(new FloatingShowEvent(5005, Boolean.TRUE));
        trackGiftClick();
        giftPanel.setClickable(true);
    }

    private void dismissFollowGuide() {
        // The flag is cleared first so click tracking stops counting the guide even if the
        // activity is gone. The invalid-activity check applies only to BaseActivity hosts;
        // exceptions are logged.
        try {
            followGuideShowing = false;
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (activity instanceof BaseActivity) {
                if (CommonViewUtil.isActivityInvalid(activity)) {
                    return;
                }
            }
            if (followGuildPop != null && followGuildPop.isShowing()) {
                followGuildPop.dismiss();
            }
            if (followAnimView != null) {
                followAnimView.hideAnim();
            }
        } catch (Exception e) {
            LogUtil.error("dismissFollowGuide", e.getStackTrace().toString());
        }
    }

    private void refreshFollowStatus() {
        // Asks for realtime-replay data for the anchor through reportPlayEvent.
        reportPlayEvent(anchorId);
    }

    private void hideFullWebView() {

        fragmentFullWebView.setVisibility(View.GONE);
    }

    private void refreshGuardian() {
        if (guardianViewModel != null) {
            guardianViewModel.fetchGuardianList(anchorId);
        }
    }

    private void refreshYellowCart() {
        if (yellowCartViewModel != null) {
            yellowCartViewModel.loadShelfGoods(anchorId);
        }
    }

    private void showCommonTextDialog(String content) {
        // Reuses one dialog: it is built with the message on first use; later the message is
        // replaced only while the dialog is not showing, so a visible dialog keeps its text and
        // show is called again.
        if (commonDialog == null) {
            commonDialog = new CommonTextDialog(getActivity())
                    .setMessage(content)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        }
                    })
                    .setNegativeVisible(false);
        } else if (!commonDialog.isShowing()) {
            commonDialog.setMessage(content);
        }
        commonDialog.show();
    }

    private void refreshVisitRoom() {
        if (visitRoomViewModel != null) {
            visitRoomViewModel.requestRoomStatus(anchorId);
        }
    }

    private void setChatPanelVisible(boolean visible) {
        if (chatPanelManager != null) {
            chatPanelManager.updateChatPanelVisibility(visible);
        }
    }

    private void addChildFragments() {
        // Shows the touch, media-info, airborne (mode 1) and gift-effect child fragments, then
        // inflates the marquee and world banner, starts the share-guide timer and consumes a
        // pending gift jump and page url. It runs from delayInitRunnable, after the host may
        // already be gone, hence the activity and manager checks.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (getCompatFragmentManager() == null) {
            LogUtil.info(TAG, "getCompatFragmentManager is null");
            return;
        }
        showFragment(R.id.living_media_touch_container, LivingRoomTouchFragment.newInstance(), "LivingRoomTouchFragment");

        showFragment(R.id.living_media_info_container, LivingRoomMediaInfoFragment.newInstance(), LivingRoomMediaInfoFragment.class.getSimpleName());
        AirborneMainFragment airborneFragment = AirborneMainFragment.newInstance(roomId);
        airborneFragment.setMode(1);
        showFragment(R.id.flt_living_airborne, airborneFragment, "AirborneMainFragment");

        showFragment(R.id.flt_gift_effect, LivingGiftEffectFragment.newInstance(), "LivingGiftEffectFragment");

        inflateWorldMarquee();
        inflateBannerEffect();
        startShareGuideTimer();
        handlePendingGift();
        dispatchPendingPageUrl();
    }

    private void fetchUserPull() {
        // Checks whether the current user manages this room, through the presenter.
        if (presenter != null) {
            presenter.checkRoomManager(0, UserMgr.getInstance().getUdbUserId(), roomId);
        }
    }

    private void showSubscribeTip() {
        // When a subscribe tip is allowed for the anchor and the live-playing property is false,
        // waits 10 minutes; if the property is still false and the anchor unchanged, it plays the
        // guide, shows the top popup and records it, and 8 s later refreshes subscribe status and
        // closes the popup. The anchor id is captured first so a room switch during the wait stops
        // it.
        if (ShowSubscribeTipTopManager.getInstance().canShowSubscribeTip(LivingRoomManager.getInstance().getCurrentAnchorId())
                && (!(boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue())) {
            //未开播状态 开启订阅
            {
                long currentAnchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        if ((!(boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue())
                                && currentAnchorId == LivingRoomManager.getInstance().getCurrentAnchorId()) {

                            showSubscribeGuide();
                            showSubscribeTop(LivingRoomMainFragment.this);
                            ShowSubscribeTipTopManager.getInstance().recordTopSubscribe(LivingRoomManager.getInstance().getCurrentAnchorId());
                            postDelayedTask(new Runnable() {
                                @Override
                                public void run() {
                                    refreshAnchorStatus();

                                    dismissSubscribePop();
                                }
                            }, 8000);
                        }

                    }
                }, 600000);

            }
        }
    }

    /**
     * Room id the gift list and envelopes were last set up for; the host-room subscription
     * compares against it so repeated emissions for one room don't reload them.
     */
    private long lastRoomId;
    private long lastPlayerRoomId = -1L;
    private boolean fromDeepLink;

    //是否正在直播
    private boolean isAdWatchEnabled = true;

    /**
     * Multi-code chosen through event 1011; -1 until one is chosen, and the line-list subscription
     * refreshes replay data only after that.
     */
    public int definition = -1;

    /**
     * Follow-dialog reminder from scheduleFollowTips; replaced on each schedule and removed when
     * the anchor changes.
     */
    private FollowRunnable followRunnable2;

    /**
     * 关注主播
     */
    private void followAnchor() {
        // Closes the guide and tracks the click. Logged-in users follow through the presenter,
        // with the follow panel disabled until onVipStateChanged enables it again. Otherwise a
        // toast shows, login opens with request 4001, whose success retries the follow in
        // onActivityResult, and the no-login click is tracked.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        dismissFollowGuide();
        trackFollowButtonClick();

        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo == null || !userInfo.isLogin()) {
            if (UserMgr.getInstance().hasUserInfo()) {
                LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : doFollowAnchor ");
            }
        }
        if (userInfo != null && userInfo.isLogin()) {
            followLayout.setClickable(false);
            presenter.followRoom(anchorId, roomId);
        } else {
            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
            Bundle bun = new Bundle();
            bun.putString("from", "follow_anchor");
            bun.putInt("templateType", 1);
            bun.putInt("businessType", 1);
            bun.putBoolean("is_skip_welcome", true);
            bun.putBoolean("isShowNickEditDialog", true);
            LoginUtil.openLoginFromFragment(this, 4001, bun);
            Map<String, String> params = new HashMap<>();
            params.put("result", "no_login");
            params.put("way", "game");
            DataTrackerManager.getInstance().track("live_follow_click", params);
        }
    }

    private void refreshAnchorStatus(){
        // Refreshes the vip subscribe status, which arrives in onVipSubscribeStatus.
        if (presenter != null) presenter.subscribeAnchor(anchorId,roomId);
    }

    private void refreshRoomInfo(long anchorId, long roomId) {
        // Follows another anchor named by the follow-other-anchor message bus; the result comes
        // back in onFollowDataLoaded.
        presenter.followAnchor(anchorId, roomId);
    }

    private void trackFollowButtonClick() {
        Map<String, String> map = new HashMap<>();
        map.put("position", "live");
        DataTrackerManager.getInstance().track("follow_button_click", map);
    }

    private void onAnchorFollowChanged(long userId) {
        // Reserves the competition for a non-zero id, broadcasts a LivingAnchorFollowEvent with
        // follow false, and asks for notification permission when notifications are off.
        if (presenter != null && userId != 0) {
            presenter.reserveCompetition(userId);
        }
        EventBusManager.postIfHasSubscriber(new LivingAnchorFollowEvent(false, "EventsSubs"));
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && !PushUtil.isNotificationEnabled(getActivity())) {
            //发送推送权限弹框
            NotificationsUtils.showNotificationPermissionDialog(getActivity());
        }
    }

    //网页点击关注更新
    private void onFollowFromWeb(FollowFromWebEvent event) {
        // Only value 1 for the anchor of the loaded room counts; an id that fails to parse stays
        // 0. Follow status is reloaded for logged-in users.
        if (event == null) {
            return;
        }

        if (event.getValue() != 1) {
            return;
        }

        long id = 0;
        try {
            id = Long.parseLong(event.getAnchorId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (roomBean == null || roomBean.getAnchorId() != id) return;

        if (UserMgr.getInstance().hasUserInfo()) requestRoomInfo();
    }

    private void showUserCard(UserInfo userInfo) {
        // A card is built only when none is attached under its class-name tag, so repeated taps
        // don't stack cards, while tracking runs either way. The block button opens the ban-time
        // dialog and the forbid-chat button opens the manager confirmation with its flag, nickname
        // and uid.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        if (userInfo == null) {
            return;
        }
        Fragment fragment = getCompatFragmentManager().findFragmentByTag(UserCardDialog.class.getName());
        if (fragment == null) {
            UserCardDialog userCardDialog = new UserCardDialog.AudienceUserCardBuilder(userInfo.lUserId)
                    .setAnchorId(anchorId)
                    .setRoomManager(userInfo.bIsRoomManager)
                    .setFrom("from_game_barrage")
                    .setMysteryUser(userInfo.iIsMysteryMan == 1)
                    .build();
            userCardDialog.setForbidClickListener(new UserCardDialog.OnForbidClick() {
                @Override
                public void onBlock(long uid) {
                    showBanTimeDialog(uid);
                }

                @Override
                public void onForbidChat(boolean isMystery, long uid, String nickName) {
                    LivingRoomMainFragment.this.showManagerConfirmDialog(isMystery, uid, nickName);
                }
            });
            try {
                if (userCardDialog.canShowDialog(getActivity())) {
                    userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        Map<String, String> params = new HashMap<>();
        if (userInfo.bIsPresentner) {
            params.put("type", "streamer");
        } else if (userInfo.bIsRoomManager) {
            params.put("type", "manager");
        } else {
            params.put("type", "audience");
        }
        DataTrackerManager.getInstance().track("live_userdetails_up", params);
    }

    private void updateRoomInfo(RoomBean bean) {
        // Entry point for each room from the current-room LiveData; beans without a positive id
        // are ignored. The ids are copied first so the later steps use the new room. A partial
        // bean (isFullInfo false) only updates the ids.
        if (!isAdded()) {
            return;
        }

        if (bean == null || bean.getId() <= 0) {
            return;
        }

        roomBean = bean;
        roomId = roomBean.getId();
        anchorId = roomBean.getAnchorId();

        if (roomBean.isFullInfo()) {
            LogUtil.info("LivingRoomMainFragment", "updateRoomInfo:" + roomId + ", " + anchorId);
            // A full bean closes any ad, retargets the turntable, event mode and schedule helper,
            // and re-checks follow status at once when the room was not live.
            hideAdView();
            if (turntableManager != null) {
                turntableManager.setRoomId(bean.getId());
                turntableManager.setAnchorId(bean.getAnchorId());
            }
            updateEventMode(bean);
            eventScheduleHelper.onEventIdChanged(roomId);
            if (!isAdWatchEnabled) {
                requestRoomInfo();
            }
            trackRoomEnter(bean);
            // Reminders scheduled for the previous anchor must not fire in the new room.
            if (followRunnable != null && followRunnable.getAnchorId() != anchorId) {
                removeTask(followRunnable);
            }
            if (followRunnable2 != null && followRunnable2.getAnchorId() != anchorId) {
                removeTask(followRunnable2);
            }
            if (votingWindow != null) {
                votingWindow.setRoomId(roomId);
                votingWindow.handleVoteData(null);
            }

            // Clears the voting data and reapplies zoom with no touch, tracks entry, and resets
            // the chat views of the portrait chat fragment.
            applyTouchInfo(null, false);

            reportNonFullLiveEnter();

            LivingPublicFragment fragment = getCurrentLivingFragment();
            if (fragment != null) {
                fragment.resetRoomViews();
            }
            // Ten refreshes are posted 300–499 ms out each, so they don't all start in the same
            // frame.
            postDelayedTask(this::updateTurntable, randomDelay());
            postDelayedTask(this::refreshRoomInfo, randomDelay());
            postDelayedTask(this::refreshFollowStatus, randomDelay());
            postDelayedTask(this::refreshGuardian, randomDelay());
            postDelayedTask(this::refreshYellowCart, randomDelay());
            postDelayedTask(this::refreshVisitRoom,  randomDelay());
            postDelayedTask(this::requestAdBanner,   randomDelay());
            postDelayedTask(this::requestRoomInfo,   randomDelay());
            postDelayedTask(this::fetchUserPull,     randomDelay());
            postDelayedTask(this::refreshAnchorStatus,     randomDelay());
        }
    }

    private void showUnfollowDialog() {
        // Positive is "never mind" and only dismisses; negative unfollows and disables the
        // followed panel until onPullInfoStart enables it again. Opening the dialog is tracked as
        // follow_cancel.
        new CommonTextDialog(getActivity())
                .setPositiveText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.never_mind))
                .setNegativeText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.unfollow))
                .setMessage(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.unfollow_dialog))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog baseCommonDialog, View v) {
                        baseCommonDialog.dismiss();
                        DataTrackerManager.getInstance().track("follow_cancel_nevermind", null);
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog baseCommonDialog, View v) {
                        baseCommonDialog.dismiss();
                        followedLayout.setClickable(false);
                        presenter.unfollowRoom(anchorId);
                        DataTrackerManager.getInstance().track("follow_cancel_nofollow", null);

                    }
                }).show();
        DataTrackerManager.getInstance().track("follow_cancel", null);
    }

    private void showSubscribeTopPop() {
        // A new popup is built unless one is showing, then anchored near the subscribe bar.
        if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (subscribeTopPop == null || !subscribeTopPop.isShowing()) {
            subscribeTopPop = new SubscribeTopPop(getContext());
        }
        subscribeTopPop.showNearAnchor(subscribeBar);
    }

    private void onTouchInfo(TouchInfo touchInfo) {
        applyTouchInfo(touchInfo, false);
    }

    private void onWatchTogetherEvent(EventCenter center) {
        onWatchTogetherAd((ADWatchTogetherData) center.getData(), 0);
    }

    /**
     * 隐藏广告视图
     */
    private void hideAdView() {
        endAd(false);
    }

    private void endAd(boolean isComplete) {
        // Undoes adjustAdPlayContainer and ends the ad. With no ad on screen it returns at once,
        // so repeated calls do nothing. It reports the end, restores full width, wrap-content
        // height, margins, padding and the end constraint, reattaches the players and restores the
        // info-container constraints.
        if (TextUtils.isEmpty(adContentId)) {
            return;
        }
        LogUtil.info("LivingRoomMainFragment", "endAd completePlay:" + isComplete);
        SplashAdHelper.getInstance().reportVideoEnd(adContentId, isResumed ? 1 : 0, isComplete);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mMediaContainer.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.topMargin = 0;
        lp.setMarginEnd(0);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mLivingFragmentRoot);
        constraintSet.connect(R.id.living_media_container_live, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.applyTo(mLivingFragmentRoot);
        mMediaContainer.setPadding(0, 0, 0, 0);
        initVideoView();
        applyFloatingConstraintsRestore();
        // Landscape chat comes back, the ad card hides and the stored ad response is cleared; the
        // demand player is released in a posted task, and the timeout task is removed.
        mChatLandContainer.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.GONE);
        adViewModel.tertiaryAd.setValue(null);
        adContentId = null;
        if (adShowing) {
            adShowing = false;
        }
        postTask(() -> {
            releaseDemandPlayer();
        });
        removeTask(adTimeoutTask);
    }

    private void refreshShelfGoods() {
        // Reloads shelf goods for the anchor LivingRoomManager holds now, which may differ from
        // anchorId during a switch.
        if(yellowCartViewModel != null) {
            yellowCartViewModel.loadShelfGoods(LivingRoomManager.getInstance().getCurrentAnchorId());
        }
    }

    private void startPlayVideo(GetLiveRoomInfoRsp pullInfo, int multiCode, boolean start) {
        // Stores the pull info as the current room info, resets the data session and asks the
        // media session to pull the stream with the given multi-code; start is passed through to
        // pullStream.
        if (pullInfo == null || CommonViewUtil.isActivityInvalid(getActivity())) {
            LogUtil.info("LivingRoomMainFragment", "startPlayVideo no suitable PullInfo");
            return;
        }
        LivingRoomManager.getInstance().setLiveRoomInfo(pullInfo);
        LogUtil.infoFormat("LivingRoomMainFragment", "startPlayVideo multiCode=%d", multiCode);
        resetDataSession();
        LivingMediaSessionManager.getInstance().pullStream(pullInfo, multiCode, anchorId, roomId, 1, start, LivingRoomManager.getInstance().getSourceTag(), LivingRoomManager.getInstance().getNormalizedPageTag());
    }

    private void reportNonFullLiveEnter() {
        // Skips when the room id equals the last one tracked. H5 host and path are sent once and
        // then cleared in LivingRoomManager.
        if (lastReportedRoomId == roomId) {
            return;
        }

        lastReportedRoomId = roomId;
        HashMap<String, String> map = new HashMap<>();
        map.put("anchor_id", "" + anchorId);
        map.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
        map.put("way", "game");
        map.put("from", LivingRoomManager.getInstance().getCurrentPageTag());
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getPageTitle())) {
            map.put("style", LivingRoomManager.getInstance().getPageTitle());
        }
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getPendingRoomName())) {
            map.put("h5_host", LivingRoomManager.getInstance().getPendingRoomName());
            map.put("h5_path", LivingRoomManager.getInstance().getRoomHostName());
            LivingRoomManager.getInstance().setPendingRoomName("");
            LivingRoomManager.getInstance().setRoomHostName("");
        }
        DataTrackerManager.getInstance().track("non_full_live_enter", map);
    }

    private boolean linkToCategoriesIfNeeded() {
        // Deep-link entries under offline strategy "4" with a pending category id leave for the
        // category list and finish the activity; the id is cleared so this happens once. It
        // returns true when it navigated, so onMediaStatusUpdated then sets no live mode.
        if (fromDeepLink && LivingRoomManager.getInstance().getPendingRoomId() > 0 && "4".equals(ABTestManager.getInstance().getOnelinkOfflineRecommendStrategy()) && CommonViewUtil.isActivityValid(getActivity())) {
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", String.valueOf(LivingRoomManager.getInstance().getPendingRoomId()));
            bundle.putString("gameName", roomBean != null ? roomBean.getRoomTypeName() : "");
            bundle.putInt("from", 9);
            PageFly.startPageWithExtras(getActivity(), "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);

            getActivity().finish();

            LivingRoomManager.getInstance().setPendingRoomId(0L);
            LogUtil.info("LivingRoomMainFragment", "dpLinkToCategories");

            return true;
        }

        return false;
    }

    // 把指令交给当前可见的网页小游戏
    private boolean dispatchToWebGame(int code) {
        // Checks the gold, lucky-turn, roulette and fishing fragments in that order; the first one
        // that is added, visible and a GoldWebFragment gets the key, and the method returns true.
        Fragment goldFragment = getChildFragmentManager().findFragmentByTag("GoldWebFragment");
        if (goldFragment != null && goldFragment.isAdded() && goldFragment.isVisible() && goldFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) goldFragment).handleKeyCode(code);
            return true;
        }
        Fragment luTurnFragment = getChildFragmentManager().findFragmentByTag("LuTurnWebFragment");
        if (luTurnFragment != null && luTurnFragment.isAdded() && luTurnFragment.isVisible() && luTurnFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) luTurnFragment).handleKeyCode(code);
            return true;
        }
        Fragment rouletteFragment = getChildFragmentManager().findFragmentByTag("RouletteWebFragment");
        if (rouletteFragment != null && rouletteFragment.isAdded() && rouletteFragment.isVisible() && rouletteFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) rouletteFragment).handleKeyCode(code);
            return true;
        }
        Fragment fishingFragment = getChildFragmentManager().findFragmentByTag("FishingWebFragment");
        if (fishingFragment != null && fishingFragment.isAdded() && fishingFragment.isVisible() && fishingFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) fishingFragment).handleKeyCode(code);
            return true;
        }
        return false;
    }

    private void pausePlayVideo(Bitmap bitmap) {
        // Frame callback for a paused stream: the frame is recycled, Video_Play_Status is posted
        // sticky, and 10 ms later the stream pauses and the replay position is saved.
        LogUtil.infoFormat("LivingRoomMainFragment", "pausePlayVideo %s", bitmap);

        LivingTempUtil.recycleCaptureFrame(bitmap, true);
        postLivingStatus(LivingStatus.Video_Play_Status, true);
        postDelayedTask(LivingRoomMainFragment::stopReplayPlayer, 10);
    }

    private void restorePlayback() {
        // Resizes the media area in playback sizing and refreshes the main player layout; used
        // after a barrage mode change and in full screen after a bubble selection.
        updateChatRoomMedia(true, false, !isLandscape);
        LivingMediaSessionManager.getInstance().getMainPlayer().refreshVideoLayout();
    }

    private void restartPlayVideo() {
        // Restarts the cached room info with the multi-code chosen through event 1011.
        startPlayVideo(LivingRoomManager.getInstance().getLiveRoomInfo(), definition, true);
    }

    private void startPlayVideoFromInfo(boolean start) {
        // Restarts with the multi-code currently selected for business type 1.
        startPlayVideo(
                LivingRoomManager.getInstance().getLiveRoomInfo(),
                MultiCodeUtil.getSelectedMultiCode(1),
                start
        );
    }

    private void requestData(long id) {
        presenter.loadAdWatchTogether(id);
    }

    private static void stopReplayPlayer() {
        // Pauses the stream, saves the replay player position in LivingRoomManager when there is
        // one, and sets the mic status property to false.
        LivingMediaSessionManager.getInstance().pauseStream();
        RoomReplayPlayer roomReplayPlayer = LivingMediaSessionManager.getInstance().getReplayPlayer();
        if (roomReplayPlayer != null) {
            LivingRoomManager.getInstance().setLastSessionId(roomReplayPlayer.getCurrentPosition());
        }
        LivingRoomManager.getInstance().getMicStatusProperty().setPropertiesValue(false);
    }

    private void startCountDown(long time) {
        // One share-guide timer at a time: a running one is cancelled. The follow-state property
        // is false while it counts, and on finish it turns true and a SingleTapEvent with tapType
        // 10000 is posted; ticks are ignored.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                LivingRoomManager.getInstance().getFollowStateProperty().setPropertiesValue(true);
                SingleTapEvent event = new SingleTapEvent(1000, false);
                event.tapType = 10000;
                EventBusManager.postIfHasSubscriber(event);
            }
        }.start();
        LivingRoomManager.getInstance().getFollowStateProperty().setPropertiesValue(false);
    }

    /**
     * Static bridges to private members; several are called from the anonymous listeners in this
     * class.
     */
    static void setRoomDisplayed(LivingRoomMainFragment livingPageFragment, boolean roomDisplayed) {
        livingPageFragment.setChatPanelVisible(roomDisplayed);
    }

    static WorldMarqueeView getMarqueeView(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.worldMarqueeView;
    }

    static LinearLayout getFollowLayout(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.followLayout;
    }

    static LinearLayout getUnfollowLayout(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.followedLayout;
    }

    static void showSubscribeTop(LivingRoomMainFragment livingPageFragment) {
        livingPageFragment.showSubscribeTopPop();
    }

    static void requestDataFor(LivingRoomMainFragment livingPageFragment, long id) {
        livingPageFragment.requestData(id);
    }

    static long getLastRoomId(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.lastRoomId;
    }

    static long getLastPlayerRoomId(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.lastPlayerRoomId;
    }

    static boolean isLivePageVisible(LivingRoomMainFragment livingPageFragment) {
        // Returns isAdWatchEnabled, which onMediaStatusUpdated clears when the channel or the line
        // lookup fails.
        return livingPageFragment.isAdWatchEnabled;
    }

    static void setRoomVisible(LivingRoomMainFragment livingPageFragment, boolean roomVisible) {
        // Opens the gift panel on its first tabs with the flag passed as clicked.
        livingPageFragment.openGiftPanelDefault(roomVisible);
    }

    static LivingEnveloperHelper getEnveloperHelper(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.envelopeHelper;
    }

    static GiftPanelFragment getGiftPanelFragment(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.giftPanelFragment;
    }

    static LivingPlayBackViewModel getPlayBackViewModel(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.playBackViewModel;
    }

    static void restorePlaybackAfterAd(LivingRoomMainFragment livingPageFragment) {
        livingPageFragment.restorePlayback();
    }

    //是否是从DP跳转过来的
    private boolean adapterFlag;

    /**
     * True until scheduleDelayedRefresh runs; onMediaStatusUpdated posts delayed init again only
     * after that.
     */
    private boolean isFirstLoad = true;

    private boolean isFirstLoad2 = false;

    //离线直播间的跳转类型，1:跳到动态页
    private int replayInterval;

    /**
     * Screenshot with key 2 from the first room bean that has one, loaded as the background; once
     * set, trackRoomEnter doesn't load another.
     */
    private String screenshotUrl;

    //是否从闪屏点击跳转过来的
    private boolean isRequestPending;


    public static LivingRoomMainFragment newInstance(long roomId, long anchorId,
                                                     String from, String type, String pictureUrl,
                                                     boolean orientation, boolean floatPlaying, boolean isTaskRoot,
                                                     boolean followStatus, long fanCount, boolean liveShowSubscribe,
                                                     boolean fromDpLink, boolean jumpFromSplashClick, int offlineJumpType) {
        LivingRoomMainFragment fragment = new LivingRoomMainFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putString("from", from);
        bundle.putString("type", type);
        bundle.putString("loading_pic_url", pictureUrl);
        bundle.putBoolean("orientation", orientation);
        bundle.putBoolean("floatPlaying", floatPlaying);
        bundle.putBoolean("taskRoot", isTaskRoot);
        bundle.putBoolean("followStatus", followStatus);
        bundle.putLong("fanCount", fanCount);
        bundle.putBoolean("living_show_subscribe", liveShowSubscribe);
        bundle.putBoolean("fromDpLink", fromDpLink);
        bundle.putBoolean("jumpFromSplashClick", jumpFromSplashClick);
        bundle.putInt("offlineJumpType", offlineJumpType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void scheduleFollowTips(long anchorId) {
        // Replaces the follow-dialog reminder: 5 minutes for users the score util counts as new
        // within its configured days, 10 minutes for others.
        LogUtil.info("LivingRoomMainFragment", "huehn LivingRoomMainFragment : followTips nowAnchorId : " + anchorId);

        if (followRunnable2 != null) removeTask(followRunnable2);

        if (ScoreUtils.isNewUserWithinConfiguredDays()) {
            followRunnable2 = createFollowRunnable("time5min", 300000, anchorId);
            postDelayedTask(followRunnable2, 300000);
        } else {
            followRunnable2 = createFollowRunnable("time10min", 600000, anchorId);
            postDelayedTask(followRunnable2, 600000);
        }

    }

    private void applyScreenshot(Bitmap bitmap) {
        // Capture step of a definition change on the full or non_full line: the frame is recycled
        // and playback restarts with the chosen definition in a posted task.
        LivingTempUtil.recycleCaptureFrame(bitmap, true);
        postTask(this::restartPlayVideo);
    }

    private void onRoomEnd() {

        EventBusManager.post(new EventCenter(14, 1));

        LivingMediaSessionManager.getInstance().leaveAllChannel();

        reportDeepLinkEnter("end");

        LivingWebViewDialogManager.getInstance().removeDialogFragment(getActivity().getSupportFragmentManager(), "yellow_cart_full_screen_web_view_fragment");
    }

    private FollowRunnable createFollowRunnable(final String tag, long delay, final long anchorId) {
        // The reminder shows the follow dialog only while the fragment is attached, the host is
        // LivingRoomActivity and the user still doesn't follow; exceptions are printed.
        return new FollowRunnable(tag, anchorId, delay) {
            @Override
            public void run() {
                LogUtil.info("LivingRoomMainFragment", "huehn LivingRoomMainFragment : followTips Begin run callback " + tag);
                try {
                    if (isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                        if (getActivity() instanceof LivingRoomActivity) {
                            if (!LivingRoomMainFragment.this.followStatus) {
                                ((LivingRoomActivity) getActivity()).showFollowDialog(false);
                                LogUtil.info("LivingRoomMainFragment", "huehn LivingRoomMainFragment : followTips Begin run tag : " + tag);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private void scheduleDelayedRefresh() {
        // Defers tab, adapter and child-fragment setup by 1 s after view creation.
        isFirstLoad = false;
        postDelayedTask(delayInitRunnable, 1000);
    }

    private void setAdapterPage(int page) {
        // Passes the vip count to the adapter's tab selection.
        if (publicAdapter != null) {
            publicAdapter.updateTabSelection(page);
        }
    }

    private void requestRoomInfo() {
        // Asks the presenter for the anchor's follow status.
        if (presenter != null) {
            ((GetPullPresenterImpl) presenter).loadFollowStatus(anchorId);
        }

    }

    private void handlePendingGift() {
        // Consumes a pending jump: the url and type are read from LivingRoomManager and cleared
        // before use. Type "1" posts event 48 with the url, the code onEventComing opens as a
        // full-screen web panel; other types open a transparent web dialog. Push entries are
        // tracked.
        String anchorNickName = LivingRoomManager.getInstance().getPendingJumpUrl();
        String anchorAvatarUrl = LivingRoomManager.getInstance().getPendingJumpType();

        if (!TextUtils.isEmpty(anchorNickName)) {
            LivingRoomManager.getInstance().setPendingJumpUrl("");
            LivingRoomManager.getInstance().setPendingJumpType("0");
            if ("1".equals(anchorAvatarUrl)) {
                EventBusManager.post(new EventCenter(48, anchorNickName));
            } else {
                LivingWebViewDialogManager.getInstance().showTransparentWebView(getCompatFragmentManager(), anchorNickName, "bottom_of_player_activity_gift_fragment", true);
            }

            trackPushRoomClick();
        }

    }

    private void setAdapterEnabled(boolean flag) {
        // Shows or hides the vip count on the adapter's tabs.
        if (publicAdapter != null) {
            publicAdapter.updateVipCountVisibility(flag);
        }
    }

    private LivingPublicFragment getCurrentLivingFragment() {
        // The chat fragment is expected at adapter position 0; null is returned when the adapter
        // is missing, empty or holds another type there.
        if (mViewPager == null || mViewPager.getAdapter() == null || !(mViewPager.getAdapter() instanceof LivingRoomPublicAdapter)) {
            return null;
        }

        LivingRoomPublicAdapter adapter = (LivingRoomPublicAdapter) mViewPager.getAdapter();
        if (adapter.getCount() > 0 && adapter.getItem(0) instanceof LivingPublicFragment) {
            return (LivingPublicFragment) adapter.getItem(0);
        }
        return null;
    }

    private void trackRoomEnter(final RoomBean liveRoomStatus) {
        // Esports rooms (roomSort 1) also track esport_live_enter. Rooms with a valid id are added
        // to watch history and their params set on the tracker, with the referral form only for
        // the discover source, and then the tracker is paused.
        if (liveRoomStatus.getRoomSort() == 1) {//电竞直播间统计
            HashMap<String, String> params = new HashMap<>();
            params.put("from", LivingRoomManager.getInstance().getPageSource());
            DataTrackerManager.getInstance().onEvent("esport_live_enter", params);
        }

        if (liveRoomStatus.getId() > 0) {

            //进入直播间，后台加入历史记录
            ViewModelProviders.of(getActivity()).get(RecordWatchViewModel.class)
                    .addWatchRecord(liveRoomStatus);

            if (TextUtils.equals(LivingRoomManager.getInstance().getPageSource(), "discover")) {
                DataTrackerManager.getInstance().setLiveParamsWithRef(
                        liveRoomStatus.getAnchorId(),
                        liveRoomStatus.getRoomType(),
                        liveRoomStatus.getRoomSort(),
                        liveRoomStatus.getId(),
                        liveRoomStatus.getFanCount(),
                        liveRoomStatus.getViewerNum(),
                        "直播间",
                        "Live页/" + LivingRoomManager.getInstance().getSourcePage(),
                        6,
                        5,
                        LivingRoomManager.getInstance().getSourcePosition(),
                        LivingRoomManager.getInstance().getSourceExtra());
            } else {
                DataTrackerManager.getInstance().setLiveParams(
                        liveRoomStatus.getAnchorId(),
                        liveRoomStatus.getRoomType(),
                        liveRoomStatus.getRoomSort(),
                        liveRoomStatus.getId(),
                        liveRoomStatus.getFanCount(),
                        liveRoomStatus.getViewerNum());
            }
            DataTrackerManager.getInstance().pause();
        }
        // The background screenshot is loaded once, and not when returning from the float window
        // in playback.
        if (TextUtils.isEmpty(screenshotUrl) && !(fromPlayback && isPlayback)) {
            if (liveRoomStatus.getRoomScreenshots() != null) {
                for (HomeRoomScreenShotBean data : liveRoomStatus.getRoomScreenshots()) {
                    if (data.getKey() == 2) {
                        screenshotUrl = data.getUrl();
                        LivingTempUtil.loadBackgroundImage(screenshotUrl);
                        break;
                    }
                }
            }
        }
    }


    private int randomDelay() {
        // Returns 300–499 ms; for example nextInt returning 150 gives 450.
        return 300 + random.nextInt(200);
    }

    private void reportPlayEvent(long viewDuration) {
        // Asks for realtime-replay data with interval 0 and no player state.
        reportPlayerState(viewDuration, 0, null);
    }

    private void resetRoomState() {
        // Reloads the ids from LivingRoomManager and clears the entry flags (deep link, splash,
        // offline jump, playback, follow) so the new room doesn't inherit them, then runs the
        // per-room refresh.
        roomId = LivingRoomManager.getInstance().getCurrentRoomId();
        anchorId = LivingRoomManager.getInstance().getCurrentAnchorId();

        adapterFlag = false;
        isRequestPending = false;
        replayInterval = 0;
        isPlayback = false;
        followStatus = false;
        LogUtil.info("LivingRoomMainFragment", "huehn LivingRoomMainFragment : followTips sendLivingRoomRequest 2 from openNewLiveRoom");
        refreshRoomInfo();

    }


    private void reportPlayerState(long viewDuration, int f, NiMoPlayState playError) {
        // Requested only when the A/B switch for realtime replay is on and the view model exists;
        // the multi-code selected for business type 1 goes with it.
        if (playBackViewModel != null && ABTestManager.getInstance().isRealtimeReplayEnabled()) {
            int code = MultiCodeUtil.getSelectedMultiCode(1);
            playBackViewModel.requestRealtimeReplay(viewDuration, f, code, playError);
        }
    }

    private void requestScreenshot() {
        // Captures a frame and then pauses through pausePlayVideo, only when room info is cached.
        if (isAdded() && LivingRoomManager.getInstance().getLiveRoomInfo() != null) {
            captureFrameAsync(this::pausePlayVideo);
        }
    }

    private void requestAnchorInfo(long currentUid, boolean isFans) {
        // Skips when the tapped user is both the viewer and the anchor of this room; otherwise the
        // card data arrives in onUserInfoLoaded.
        if (UserMgr.getInstance().getUdbUserId() == LivingRoomManager.getInstance().getCurrentAnchorId() && UserMgr.getInstance().getUdbUserId() == currentUid) {
            return;
        }
        ((GetPullPresenterImpl) presenter).loadUserInfo(currentUid, roomId, isFans);
    }

    private void notifyActivityReady() {
        // Opens the fans club dialog when the host is LivingRoomActivity.
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).showFansClubDialog();
        }
    }

    private void setRoomTitle(Boolean isReplay, String indexMsg) {
        // No-op until the blocked mask is inflated. The title comes from the room-bean property's
        // theme and gets a "[replaying]" style prefix when isReplay is true.
        if (blockedMaskText == null) {
            return;
        }
        if (isReplay != null && isReplay) {
            String replayText = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.app_replaying);
            blockedMaskText.setText(String.format("[%s]%s", replayText, ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getRoomTheme()));
        } else {
            blockedMaskText.setText(((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getRoomTheme());
        }

    }

    private void resetDataSession() {
        // Marks the data session inactive and the mic status property true before a new pull.
        LivingDataSessionManager.getInstance().setSessionActive(false);
        LivingRoomManager.getInstance().getMicStatusProperty().setPropertiesValue(true);
    }

    private void refreshRoomInfo(GetLiveRoomInfoRsp paramGetLiveRoomInfoRsp, long localAnchorId, int businessType) {
        // Handles a live-begin notice. Template 1 switches the playback bus to live, posts
        // Channel_Starting and reloads pull info here; any other template leaves all channels and
        // reopens LivingRoomActivity with that template type.
        LogUtil.debugFormat("LivingRoomMainFragment", "refreshRoom localAnchorId: %s businessType:%d", "" + localAnchorId, businessType);
        if (businessType == 1) {
            NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).postValue(false);
            postLivingStatus(LivingStatus.Channel_Starting, false);
            if (presenter != null) {
                ((GetPullPresenterImpl) presenter).loadLiveRoomInfo(localAnchorId);
            }
        } else {
            LivingMediaSessionManager.getInstance().leaveAllChannel();
            Bundle bundle = new Bundle();
            bundle.putLong("roomId", roomId);
            bundle.putLong("anchorId", localAnchorId);
            bundle.putInt("templateType", businessType);
            bundle.putInt("businessType", 2);
            bundle.putString("from", "show_anchor_restart_live");
            Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
            intent.putExtras(bundle);
            LivingFloatingVideoUtil.gotoLivingRoom(getActivity(), intent);
        }
    }

    private void initAdapter() {

        // Builds the tab adapter and keeps up to 6 pages on each side of the current one alive.
        publicAdapter = new LivingRoomPublicAdapter(getCompatFragmentManager(), getActivity(), adapterFlag);

        mViewPager.setOffscreenPageLimit(6);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This matches only when the pager has fully settled on page 2 (offset 0). Because
                // this callback can repeat while at rest, the report is gated by Lock.tryAcquireForKeyWithInterval.
                if (position == 2 && positionOffset == 0 && positionOffsetPixels == 0) {
                    if (Lock.tryAcquireForKeyWithInterval(1532500252, 2000)) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type", "slide");
                        params.put("way", "game");
                        DataTrackerManager.getInstance().onEvent("live_rank_enter", params);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                /*** 设置tab状态*/
                LivingRoomManager.getInstance().getViewStateProperty().setPropertiesValue(position, true);
                NiMoMessageBus.getInstance().with("messagebus_gift_switch_tab", Integer.class).setValue(position);
                if (GuideManager.getInstance().hasUnreadRank()) {
                    publicAdapter.hideVipBadge(position);
                }
                if (turntableManager != null) {
                    turntableManager.setPlayState(position);
                }

                // Schedule tabs (type 4 in event mode, or type 5) let the embedded web page scroll
                // sideways and track a schedule show; other tabs leave sideways swipes to the
                // pager.
                if ((currentTab == 1 && publicAdapter.getTabType(position) == 4)
                        || publicAdapter.getTabType(position) == 5) {
                    MatchReporter.getInstance().reportScheduleShow(roomId, ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).eventId);
                    ((NiMoWebViewViewPager) mViewPager).setCanWebScroll(true);
                } else {
                    ((NiMoWebViewViewPager) mViewPager).setCanWebScroll(false);
                }
                if (publicAdapter != null) {
                    publicAdapter.selectPage(position);
                }

            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Pager and tab strip setup are posted, so they run after this method returns, in that
        // order.
        postTask(this::setupViewPager);
        postTask(this::setupTabStrip);
        LogUtil.debug("LivingRoomMainFragment", "LivingRoomPublicAdapter.getCount() : " + publicAdapter.getCount());
    }

    private void applyScaleMode(int orientation) {
        // Landscape (orientation 2) fills the parent and other values keep the aspect ratio; the
        // zoom helper is then fed an empty touch.
        HYConstant.ScaleMode mode = HYConstant.ScaleMode.AspectFit;
        if (orientation == 2) {//横屏
            mode = HYConstant.ScaleMode.FillParent;
        }

        LivingMediaSessionManager.getInstance().setVideoScaleMode(mode);
        applyTouchInfo(null, false);
    }

    private void removeGiftPanel() {
        // Removes the panel and drops the reference so the next open builds a new one; called on
        // configuration and room changes.
        if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
            removeFragmentAsync("GiftPanelFragment");
            giftPanelFragment = null;
        }
    }

    private void updateScaleHelper(boolean pointUp) {
        // Passes the pointer-up state to the zoom helper in landscape only.
        if (isLandscape && scaleMoveHelper != null) {
            scaleMoveHelper.setPointUp(pointUp);
        }
    }

    private void applyTouchInfo(TouchInfo touchInfo, boolean reset) {
        // reset clears the current zoom offset before the touch info is applied.
        if (scaleMoveHelper != null) {
            if (reset) {
                scaleMoveHelper.clearScaleOffset();
            }
            scaleMoveHelper.onTouchZoom(touchInfo);
        }

    }

    private void trackGiftClick() {
        // Two click events are tracked: placement by orientation, and login state for the non-full
        // screen.
        HashMap<String, String> params = new HashMap<>();
        params.put("Login", UserMgr.getInstance().hasUserInfo() ? "login" : "not_login");
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.put("place", "mobile_fullscreen");
        } else {
            params.put("place", "mobile_halfscreen");
        }

        DataTrackerManager.getInstance().onEvent("room_gift_click", params);

        HashMap<String, String> params2 = new HashMap<>();
        params2.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "nologin");
        params2.put("screen", "non_full");
        params2.put("way", "game");
        DataTrackerManager.getInstance().onEvent("live_gift_click", params2);
    }

    private void reportDeepLinkEnter(String status) {
        // Tracks start or end only when the entry carried a type argument.
        if (!TextUtils.isEmpty(deepLinkType)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", deepLinkType);
            params.put("roomId", String.valueOf(roomId));
            params.put("status", status);

            DataTrackerManager.getInstance().onEvent("defdeeplink_room_enter", params);
        }
    }

    private void dispatchTouch(TouchInfo touchInfo) {
        // Landscape only; forwards drag info to the zoom helper.
        if (isLandscape && scaleMoveHelper != null) {
            scaleMoveHelper.onTouchMove(touchInfo);
        }
    }

    private ViewStub blockedMaskStub;
    /**
     * Set through setLastPagePosition; sent as the rank for vip users (anchorStatus 3) when not
     * negative.
     */
    private int lastPagePosition = -1;

    private void trackPushRoomClick() {
        // Tracks the click only for push service types 70 to 75.
        if (LivingAutoPushManager.INSTANCE.isServiceTypeInRange70To75()) {
            Map<String, String> params = new HashMap<>();
            params.put("from", "push");
            DataTrackerManager.getInstance().track("usr/click/room_sevent", params);
        }
    }

    static void setLandscapeChat(LivingRoomMainFragment fragment, boolean value) {
        fragment.isLandscapeChat = value;
    }

    private void clearAnimationView() {
        // Cancels and hides the subscribe animation and drops the reference.
        if (isAdded()) {
            LottieAnimationView view = animationView;
            if (view != null) {
                view.cancelAnimation();
                animationView.setVisibility(View.GONE);
                animationView = null;
            }
        }
    }

    private void reportRoomStatus(int streamStatus) {
        // 1 is reported as live, 2 as replay, anything else as no_live, together with the selected
        // resolution name.
        LogUtil.infoFormat("LivingRoomMainFragment", "reportParams streamStatus:%d ", streamStatus);
        String status;
        switch (streamStatus) {
            case 1:
                status = "live";
                break;
            case 2:
                status = "replay";
                break;
            default:
                status = "no_live";
                break;
        }
        Map map = new HashMap();
        map.put("roomid", String.valueOf(roomId));
        map.put("auto_definition", LivingUtils.getSelectedResolutionName());
        map.put("status", status);
        DataTrackerManager.getInstance().track("sys/pageshow/room_status", map);
    }

    static void setLastPlayerRoomId(LivingRoomMainFragment fragment, long value) {
        fragment.lastPlayerRoomId = value;
    }

    private void hideGiftPanel() {
        // Acts only on a visible panel: turns off the combo bar, resets the panel, hides it (kept
        // for reuse) and reverses the bus and banner flags set by openGiftPanel.
        if (giftPanelFragment != null && giftPanelFragment.isVisible()) {
            if (giftThrowViewModel != null) {
                //礼物连击条隐藏
                giftThrowViewModel.getThrowEnabled().setValue(false);
            }
            //恢复礼物面板状态
            giftPanelFragment.resetPanelState();
            getCompatFragmentManager().beginTransaction().hide(giftPanelFragment).commitAllowingStateLoss();
            EventBusManager.postIfHasSubscriber(new FloatingShowEvent(5005, false));
            giftPanel.setClickable(false);
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_panel", Boolean.class).setValue(false);
            GiftBannerHelper.INSTANCE.setInitialized(false);
        }
    }

    private void requestAdBanner() {
        // Requested only when the A/B switches allow it and the loaded room bean belongs to the
        // current anchor, so a bean from the previous room isn't sent. Slot type 5 is passed to
        // queryAd.
        LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : requestAdBanner 1");
        if (adViewModel != null && ABTestManager.getInstance().isVersionAllowed() && ABTestManager.getInstance().isAdGameBannerShow()) {
            Imp gameBannerImp = SplashAdHelper.getInstance().createBannerImp();
            ArrayList<Imp> gameBannerList = new ArrayList<>();
            gameBannerList.add(gameBannerImp);

            LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : requestAdBanner 2");

            if (roomBean != null && roomBean.getAnchorId() == anchorId) {
                Presenter presenter = new Presenter();
                presenter.setUid(String.valueOf(roomBean.getAnchorId()));
                presenter.setNick(String.valueOf(roomBean.getAnchorName()));
                presenter.setAttendeeCount(String.valueOf(roomBean.getViewerNum()));
                Content content = new Content();
                content.setGameId(String.valueOf(roomBean.getRoomType()));
                AdRequest adRequest = new AdRequest.Builder(SplashAdHelper.getInstance().getQueryParams(1))
                        .withRid(UUID.randomUUID().toString())
                        .withPresenter(presenter)
                        .withContent(content)
                        .withImps(gameBannerList).build();

                LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : requestAdBanner 3");

                //发起游戏间广告请求
                adViewModel.queryAd(adRequest, 5, System.currentTimeMillis(), 0L);
                AdHyReport.INSTANCE.reportRequestBegin("gamebanner", "game", "huya");
            }
        }
    }

    static void setLastPagePosition(LivingRoomMainFragment fragment, int value) {
        fragment.lastPagePosition = value;
    }

    private void dismissSubscribePop() {
        // Closes the subscribe popup; the invalid check is made only for BaseActivity hosts.
        FragmentActivity activity = getActivity();
        if (activity != null && (!(activity instanceof BaseActivity) || !CommonViewUtil.isActivityInvalid(getActivity()))) {
            PopupWindow window = subscribeTopPop;
            if (window != null && window.isShowing()) {
                subscribeTopPop.dismiss();
            }
        }
    }

    private void updateGiftRoom(RoomBean roomBean) {
        // Drops the old gift panel and loads the gift list for the new room.
        removeGiftPanel();
        GiftDataListManager.getInstance().loadGiftList(roomBean);
    }

    static void callAdjustAdPlayContainer(LivingRoomMainFragment fragment) {
        fragment.adjustAdPlayContainer();
    }

    /**
     * 渲染关注View
     */
    private void inflateFollowGuide() {
        // Inflates the follow arrow once; the stub field is set to null afterwards.
        if (viewStubFollowGuide != null) {
            followAnimView = (FollowAnimView) viewStubFollowGuide.inflate();
            viewStubFollowGuide = null;
        }
    }

    static void callShowAd(LivingRoomMainFragment fragment, Ad ad, boolean success) {
        fragment.showAd(ad, success);
    }

    private void inflateBannerEffect() {
        // Inflates the world gift banner once with room type 1 and gives it a role adapter for
        // this room.
        if (viewStubBannerEffect != null) {
            worldGiftEffectView = (WorldGiftEffectView) viewStubBannerEffect.inflate();
            worldGiftEffectView.setRoomType(1);
            viewStubBannerEffect = null;
            bannerRoleAdapter = new WorldBannerRoleAdapter(roomId, 1, getContext());
            worldGiftEffectView.setRoleAdapter(bannerRoleAdapter);
        }
    }

    private void checkRoomEvent() {
        // Fetches the esports schedule for roomSort 1 when due; a result with an event id and
        // scheduleStatus 1 opens the subscription dialog through the schedule observer.
        RoomBean bean = roomBean;
        if (bean != null && bean.roomSort == 1 && !CommonViewUtil.isActivityInvalid(getActivity())
                && roomInfoViewModel != null && eventScheduleHelper.isEventScheduleDue()) {
            // Marked as requested before the call so a repeated check cannot start a second
            // request while isEventScheduleDue() is false.
            eventScheduleHelper.recordEventScheduleTime();
            roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            roomInfoViewModel.fetchSchedule(roomBean.id, roomBean.eventId, roomBean.lcid);
        }
    }

    static void callCaptureFrame(LivingRoomMainFragment fragment, NiMoCaptureFrameCallback callback) {
        fragment.captureFrameAsync(callback);
    }

    private void inflateWorldMarquee() {
        // Inflates the world marquee once; the host-room subscription shows it for business type
        // 2.
        if (viewStubWorldMarquee != null) {
            worldMarqueeView = (WorldMarqueeView) viewStubWorldMarquee.inflate();
            viewStubWorldMarquee = null;
        }
    }

    private void postFullScreen(boolean isFullScreen, boolean withAnimation) {
        // Calls setFullScreen directly with a bean that allows rotation.
        FullScreenEvent event = new FullScreenEvent(1001);
        event.setData(new FullScreenBean(isFullScreen, true, withAnimation));
        setFullScreen(event);
    }

    static void callUpdateChatRoomMedia(LivingRoomMainFragment fragment, boolean first, boolean second, boolean third) {
        fragment.updateChatRoomMedia(first, second, third);
    }

    private void inflateTipView() {
        // Inflates the ad card once and looks up its icon, hint, brand and title views; clicks on
        // it go to onClick.
        if (blockedMaskStub != null) {
            adContainer = blockedMaskStub.inflate();
            blockedMaskStub = null;
            adIconView = adContainer.findViewById(R.id.iv_tip_icon);
            adHintText = adContainer.findViewById(R.id.tv_tip_hint);
            adBrandText = adContainer.findViewById(R.id.tv_tip_brand);
            adTitleText = adContainer.findViewById(R.id.tv_tip_title);
            adContainer.setOnClickListener(this);
        }
    }

    private void initGiftPanel() {
        // Builds the panel once for the current room with business type 1; setKeepPanelOpen
        // follows an A/B switch.
        if (giftPanelFragment == null) {
            giftPanelFragment = GiftPanelFragment.newInstance(LivingRoomManager.getInstance().getCurrentRoomId(), 1, false);
            giftPanelFragment.setKeepPanelOpen(ABTestManager.getInstance().isClearViewModelQuickEnabled());
            giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                @Override
                public void onAction(GiftTipsLayout.ActionType actionType) {

                }

                @Override
                public void sendPackageGift(PackageBean.DataBean.PackageGiftInfosViewsBean model, HashSet sendKey, Map additionalParams) {
                    // Package gifts need at least one sub-package; the first one's order id is
                    // sent.
                    if (model != null && model.getSubPackageGiftViews() != null && model.getSubPackageGiftViews().size() > 0) {
                        ViewModelProviders.of(requireActivity()).get(GiftViewModel.class).sendPackageGift(getContext(), LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(),
                                model, PackageViewModel.getPackageModel().getSendAmount(),
                                model.getSubPackageGiftViews().get(0).getBusinessOrderId(), null, additionalParams);
                    }
                }

                @Override
                public void sendGift(GiftItem gift, String giftEntrySource, int multiClickCount, int giftSendCase, HashSet sentGift, Map additionalParams) {
                    if (!UserMgr.getInstance().hasUserInfo()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "live_gift");
                        bundle.putInt("templateType", 1);
                        LoginUtil.openLoginFromFragment(LivingRoomMainFragment.this, 4004, bundle);
                    } else {
                        // A send within 50 ms of the previous accepted one is dropped; taps at
                        // 1000 and 1030 ms send once.
                        long currentTime = System.currentTimeMillis();
                        FragmentActivity fragmentActivity = getActivity();
                        // 快速点击屏蔽
                        if (currentTime - LivingRoomMainFragment.this.lastPlayPosition > 50L
                                && !CommonViewUtil.isActivityInvalid(fragmentActivity)) {
                            ViewModelProviders.of(fragmentActivity).get(GiftViewModel.class).sendGiftWithSource(fragmentActivity, LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(),
                                    gift, giftEntrySource, multiClickCount, giftSendCase, false, null, additionalParams);
                            LivingRoomMainFragment.this.lastPlayPosition = currentTime;
                        }
                    }
                }

                @Override
                public void dismiss() {
                    // Hides the panel only while it is still attached.
                    if (LivingRoomMainFragment.getGiftPanelFragment(LivingRoomMainFragment.this) != null
                            && LivingRoomMainFragment.getGiftPanelFragment(LivingRoomMainFragment.this).isAdded()) {
                        LivingRoomMainFragment.this.hideGiftPanel();
                    }
                }
            });
        }
    }

    private void postLivingStatus(LivingStatus status, boolean sticky) {
        // Sticky statuses stay on the bus for later subscribers, such as the sticky
        // onMediaStatusUpdated; the others go only to current subscribers.
        if (sticky) {
            EventBusManager.postSticky(new LivingEvent.OnLivingStatusChanged(status));
        } else {
            EventBusManager.postIfHasSubscriber(new LivingEvent.OnLivingStatusChanged(status));
        }
    }

    private void initLandUI() {
        // Adds the landscape root and barrage fragments once each, found by tag. Before the root
        // is added the portrait chat syncs its adapter state and the chat panel manager releases
        // its fragments.
        FragmentManager compatFragmentManager = getCompatFragmentManager();
        if (compatFragmentManager != null) {
            LogUtil.info("LivingRoomMainFragment", "initLandUI");
            if (compatFragmentManager.findFragmentByTag("LivingRoomLandRootFragment") == null) {
                LivingPublicFragment fragment = getCurrentLivingFragment();
                if (fragment != null) {
                    fragment.syncChatAdapterState();
                }
                chatPanelManager.release(compatFragmentManager);
                addFragment(R.id.living_fragment_land_root, LivingRoomLandRootFragment.newInstance(), "LivingRoomLandRootFragment");
            }
            if (compatFragmentManager.findFragmentByTag("LivingBarrageFragment") == null) {
                addFragment(R.id.living_barrage_area, LivingBarrageFragment.newInstance(true), "LivingBarrageFragment");
            }
        }
    }

    private void applyFullScreenState(boolean isFullScreen) {
        // Full screen sets a black background, land media sizing and the landscape chat layout;
        // leaving hides the chat and restores the transparent background and portrait sizing.
        if (isFullScreen) {
            mLivingFragmentRoot.setBackgroundColor(getContext().getResources().getColor(huya.com.libcommon.R.color.black));

            updateChatRoomMedia(true, true, isLandBarrageActive());
            adjustBarrageChatLayout();
            setChatPanelVisible(true);

        } else {

            setChatPanelVisible(false);

            mLivingFragmentRoot.setBackgroundColor(getContext().getResources().getColor(huya.com.libcommon.R.color.common_bg_transparent));
            updateChatRoomMedia(false, true, false);
        }
    }

    // 有广告时把播放器缩成右上角的小窗
    private void adjustAdPlayContainer() {
        // Sizes differ by orientation: 179×102 dp in landscape, 112×64 dp in portrait, with 8 or 4
        // dp margins and a 1 dp border. part_sv_container is pinned to the parent end, the info
        // container follows the media container, zoom is reset, and the scale helper is dropped
        // until initVideoView builds it again.
        if (TextUtils.isEmpty(adContentId)) {
            return;
        }
        LogUtil.info("LivingRoomMainFragment", "adjustAdPlayContainer");
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMediaContainer.getLayoutParams();
        layoutParams.width = ResourceUtils.getDimensionPixelSize2(isLandscape ? huya.com.libcommon.R.dimen.dp179 : huya.com.libcommon.R.dimen.dp112);
        layoutParams.height = ResourceUtils.getDimensionPixelSize2(isLandscape ? huya.com.libcommon.R.dimen.dp102 : huya.com.libcommon.R.dimen.dp64);
        layoutParams.topMargin = ResourceUtils.getDimensionPixelSize2(isLandscape ? huya.com.libcommon.R.dimen.dp8 : huya.com.libcommon.R.dimen.dp4);
        layoutParams.setMarginEnd(ResourceUtils.getDimensionPixelSize2(isLandscape ? huya.com.libcommon.R.dimen.dp8 : huya.com.libcommon.R.dimen.dp4));
        ConstraintSet set = new ConstraintSet();
        set.clone(mLivingFragmentRoot);
        set.clear(R.id.part_sv_container, ConstraintSet.START);
        set.connect(R.id.part_sv_container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.applyTo(mLivingFragmentRoot);
        int padding = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp1);
        mMediaContainer.setPadding(padding, padding, padding, padding);
        mMediaContainer.setBackgroundResource(huya.com.libcommon.R.color.white_transparency_20_percent);
        applyFloatingConstraints();
        applyTouchInfo(null, true);
        scaleMoveHelper = null;
    }

    private void initScaleHelper() {
        // The zoom helper exists only on API 24 and later and is told whether the screen is 16:9.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            boolean is16V9Screen = SystemUI.is16V9Screen(getActivity());
            scaleMoveHelper = new LiveVideoScaleMoveHelper(mMediaContainer, is16V9Screen);
        }
    }

    private TurntableManager mTurntableManager;
    private boolean mStateFlag = false;

    private void showManagerConfirmDialog(boolean isSet, long lHid, String roomName) {
        // isSet picks the set or cancel text with the name filled in; confirm calls setRoomManager
        // or removeRoomManager for this room. The dialog can't be cancelled outside its buttons.
        String setText = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.manager_set_text), roomName);
        String notifyString = isSet ? setText : String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.manager_cancel_text), roomName);
        new CommonTextDialog(getActivity()).setMessage(notifyString)
                .setPositiveText(ResourceUtils.getContextString(CommonApplication.getContext(), com.dallevex.nimo.libpayment.R.string.confirm))
                .setNegativeText(ResourceUtils.getContextString(CommonApplication.getContext(), com.dallevex.nimo.libpayment.R.string.cancel))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        if (isSet) {
                            presenter.setRoomManager(0, roomId, lHid);
                        } else {
                            presenter.removeRoomManager(0, roomId, lHid);
                        }
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false).show();
    }

    private void updateChatLandConstraints() {
        // Keeps the loading-status area laid over the video's current container.
        ConstraintSet set = new ConstraintSet();
        set.clone(mLivingFragmentRoot);

        // In landscape without the land barrage the view is anchored to the parent
        int anchor = isLandscape && !isLandBarrageActive() ?
                ConstraintSet.PARENT_ID : com.dallevex.nimo.living_room.R.id.len_media_container;

        set.connect(R.id.living_media_loading_area, ConstraintSet.START, anchor, ConstraintSet.START);
        set.connect(R.id.living_media_loading_area, ConstraintSet.END, anchor, ConstraintSet.END);
        set.connect(R.id.living_media_loading_area, ConstraintSet.TOP, anchor, ConstraintSet.TOP);
        set.connect(R.id.living_media_loading_area, ConstraintSet.BOTTOM, anchor, ConstraintSet.BOTTOM);

        set.applyTo(mLivingFragmentRoot);
    }

    private void observeViewModels() {
        // Gets the activity-scoped view models, shared with other fragments of the activity, and
        // the fragment-scoped throw model, then registers every observer against this fragment's
        // lifecycle. It runs from loadData.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        roomInfoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);
        playBackViewModel = ViewModelProviders.of(activity).get(LivingPlayBackViewModel.class);
        fansViewModel = ViewModelProviders.of(activity).get(FansViewModel.class);
        adViewModel = ViewModelProviders.of(activity).get(AdViewModel.class);
        watchTimeViewModel = ViewModelProviders.of(getActivity()).get(WatchTimeViewModel.class);
        visitRoomViewModel = ViewModelProviders.of(getActivity()).get(VisitRoomViewModel.class);
        giftThrowViewModel = ViewModelProviders.of(this).get(GiftThrowViewModel.class);
        guardianViewModel = ViewModelProviders.of(getActivity()).get(GuardianViewModel.class);
        yellowCartViewModel = ViewModelProviders.of(getActivity()).get(YellowCartViewModel.class);

        roomInfoViewModel.currentRoomLiveData.observe(this, (Observer<RoomBean>) roomBean -> {
            updateRoomInfo(roomBean);
        });

        roomInfoViewModel.scheduleLiveData.observe(this, new Observer<ScheduleView>() {
            @Override
            public void onChanged(ScheduleView scheduleView) {
                // Only a schedule with an event id and status 1 opens the dialog.
                if (null != scheduleView && scheduleView.eventId > 0 && scheduleView.scheduleStatus == 1) {
                    LivingRoomMainFragment.this.showEventsSubscriptionDialog(scheduleView);
                }
            }
        });

        fansViewModel.badgeListData.observe(this, new Observer<GetBadgeInfoListRsp>() {
            @Override
            public void onChanged(GetBadgeInfoListRsp info) {
                LogUtil.info("LivingRoomMainFragment", "getBadgeList============");
                if (!isAdded()) {
                    return;
                }

                if (info != null) {

                    // A worn badge sets pendingTabIndex to its level, otherwise 0. Tracking runs
                    // once, when anchorStatus is known: 3 is vip, and 2 splits into novip below
                    // level 8 and fans from level 8.
                    BadgeInfoView badgeInfoView = info.wearBadgeInfo;
                    if (badgeInfoView != null && badgeInfoView.wear != 0) {
                        LivingRoomMainFragment.this.pendingTabIndex = badgeInfoView.level;
                        LivingRoomManager.getInstance().getOnlineCountProperty().setPropertiesValue(LivingRoomMainFragment.this.pendingTabIndex, true);
                    } else {
                        LivingRoomMainFragment.this.pendingTabIndex = 0;
                        LivingRoomManager.getInstance().getOnlineCountProperty().setPropertiesValue(0, true);
                    }

                    if (LivingRoomMainFragment.this.anchorStatus > 0 && LivingRoomMainFragment.this.pendingTabIndex >= 0 && LivingRoomMainFragment.this.canScroll) {
                        HashMap<String, Object> map = new HashMap<>();
                        if (LivingRoomMainFragment.this.anchorStatus == 3) {
                            map.put("type", "vip");
                        } else if (LivingRoomMainFragment.this.anchorStatus == 2) {
                            if (LivingRoomMainFragment.this.pendingTabIndex < 8) {
                                map.put("type", "novip");
                            } else {
                                map.put("type", "fans");
                            }
                        }
                        DataTrackerManager.getInstance().onEvent("usr/click/vip/liveroom", map);
                        LivingRoomMainFragment.this.canScroll = false;
                    }
                }
            }
        });
        fansViewModel.emoticonListData.observe(this, new Observer<GetEmoticonByRoomRsp>() {
            @Override
            public void onChanged(GetEmoticonByRoomRsp rsp) {
                LogUtil.info("LivingRoomMainFragment", "livingWebRsp============");
                // Takes the user level of the first non-null type-4 group that has emoticons;
                // fansLevel is unchanged when there is none.
                if (rsp != null && rsp.vEmoticonGroup != null && rsp.vEmoticonGroup.size() > 0) {
                    Iterator iterator = rsp.vEmoticonGroup.iterator();
                    while (iterator.hasNext()) {
                        EmoticonGroup group = (EmoticonGroup) iterator.next();
                        if (null == group || group.iType != 4 || group.vEmoticonInfo == null) {
                            continue;
                        }
                        int level = group.getIUserLevel();
                        LivingRoomMainFragment.this.fansLevel = level;
                        break;
                    }
                }
            }
        });

        playBackViewModel.replayResultLiveData.observe(this, new Observer<GetRealtimeReplayRsp>() {
            @Override
            public void onChanged(GetRealtimeReplayRsp replayRsp) {
                // A replay result schedules the next refresh 10 minutes later for live streams; a
                // null result cancels the pending one.
                if (replayRsp != null) {
                    if (!LivingMediaSessionManager.getInstance().isDemand()) {
                        postDelayedTask(LivingRoomMainFragment.this.delayedRunnable, 600 * 1000L);
                    }
                } else {
                    removeTask(LivingRoomMainFragment.this.delayedRunnable);
                }
            }
        });

        playBackViewModel.playbackStateLiveData.observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                // Null is ignored, and 1.0 (back to live) matters only while a demand stream
                // plays. While playing, a frame is captured and recycled before the seek is
                // posted; otherwise the mic property is set and the seek runs at once.
                if (aFloat == null || (aFloat == 1.0F && !LivingMediaSessionManager.getInstance().isDemand())) {
                    return;
                }
                if (LivingMediaSessionManager.getInstance().isPlaying()) {

                    callCaptureFrame(LivingRoomMainFragment.this, bitmap -> {
                        applyFloatWithFrame(aFloat, bitmap);
                    });

                } else {
                    LivingRoomManager.getInstance().getMicStatusProperty().setPropertiesValue(true, true);
                    applyFloat(aFloat);
                }
            }

            private void applyFloatWithFrame(Float aFloat, Bitmap bitmap) {
                LivingTempUtil.recycleCaptureFrame(bitmap, true);
                postTask(() -> applyFloat(aFloat));
            }

            private void applyFloat(Float aFloat1) {
                seekRealtimeReplay(aFloat1);
            }
        });

        adViewModel.tertiaryAd.observe(this, new Observer<AdRspV2>() {
            @Override
            public void onChanged(AdRspV2 responseData) {
                // Only the first ad of the first slot is used, and nothing happens while the room
                // isn't live. With watch-together enabled, a video url shows the video ad and
                // shrinks the player; without one the image card with countdown shows.
                if (responseData != null) {
                    if (responseData.getData() != null && !responseData.getData().isEmpty()) {
                        SlotAd slotAd = (SlotAd) responseData.getData().get(0);
                        if (slotAd != null && slotAd.getAds() != null
                                && !slotAd.getAds().isEmpty()) {
                            Ad ad = (Ad) slotAd.getAds().get(0);
                            if(ad!=null){
                                if(!isLivePageVisible(LivingRoomMainFragment.this)){
                                    return;
                                }
                                LogUtil.info("LivingRoomMainFragment","adFromStream videoUrl: " + ad.getVideoUrl()+", imageUrl: "+ad.getImageUrl());
                                if (ABTestManager.getInstance().isAdWatchTogetherEnabled()) {

                                    if(!TextUtils.isEmpty(ad.getVideoUrl())){
                                        callShowAd(LivingRoomMainFragment.this, ad, true);
                                        callAdjustAdPlayContainer(LivingRoomMainFragment.this);
                                    }else{
                                        callShowAd(LivingRoomMainFragment.this, ad, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        roomInfoViewModel.standbyLiveData.observeEvent(this, new Observer<UserBlockNotify>() {
            @Override
            public void onChanged(UserBlockNotify userBlockNotify) {
                // Only a block notice with status 1 for this anchor shows the mask.
                if (userBlockNotify != null && userBlockNotify.iBlockStatus == 1 && userBlockNotify.lAUid == anchorId) {
                    LivingRoomMainFragment.this.inflateBlockedMask();
                }
            }
        });

        guardianViewModel.getGuardianListLive().observe(this, new Observer<GetGuardianPosRsp>() {
            @Override
            public void onChanged(GetGuardianPosRsp rsp) {
                // A null response counts as zero guardians.
                int iAllGuardianCount = 0;
                if (rsp != null) {
                    iAllGuardianCount = rsp.iAllGuardianCount;
                }
                if (LivingRoomMainFragment.this.publicAdapter != null) {
                    LivingRoomMainFragment.this.publicAdapter.updateGuardCount(iAllGuardianCount);
                }
            }
        });

        //监听播放状态
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class)
                .subscribe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isPlayBack) {
                        // true switches to replay: auto-adjust off, playback media size, time
                        // proxy on, live-started set and event 14 with 0 posted; false switches
                        // the time proxy off.
                        if (isPlayBack != null && isPlayBack) {
                            /**
                             * 开始回播
                             */
                            LivingRoomMainFragment.this.updatePlayBackStatus(true);
                            callUpdateChatRoomMedia(LivingRoomMainFragment.this, false, true, false);
                            getPlayBackViewModel(LivingRoomMainFragment.this).setTimeProxyEnabled(true);
                            getPlayBackViewModel(LivingRoomMainFragment.this).setLiveStarted(true);
                            EventBusManager.postIfHasSubscriber(new EventCenter<>(14, 0));
                            if (isFullScreen()) {
                                LivingRoomMainFragment.this.adjustBarrageChatLayout();
                            }
                            LivingRoomMainFragment.this.setRoomTitle(true, ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getRoomTheme());
                        } else {
                            /**
                             * 开始直播
                             */
                            LivingRoomMainFragment.this.updatePlayBackStatus(false);
                            getPlayBackViewModel(LivingRoomMainFragment.this).setTimeProxyEnabled(false);
                        }
                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_gift_package", Boolean.class)
                .subscribe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isNotLiving) {
                        // These gift-panel requests act only while the player is not ready.
                        if (!LivingRoomManager.getInstance().isPlayerReady()) {
                            if (isNotLiving != null && isNotLiving) {
                                setRoomVisible(LivingRoomMainFragment.this, true);
                            }
                        }
                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_hide_gift_panel", Boolean.class)
                .subscribe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean result) {
                        if (result != null && result.booleanValue()) {
                            LivingRoomMainFragment.this.hideGiftPanel();
                        }
                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog", Integer.class)
                .subscribe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer companyId) {
                        if (!LivingRoomManager.getInstance().isPlayerReady()) {
                            // Values above 1 are passed as the tab to open; null, 0 or 1 open the
                            // first tab with clicked false.
                            if (companyId != null && companyId > 1) {
                                setLiveStateWithDelay(false, companyId);
                            } else {
                                setRoomVisible(LivingRoomMainFragment.this, false);
                            }
                        }
                    }

                });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog_by_tabtype", Integer.class)
                .subscribe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer companyId) {
                        if (!LivingRoomManager.getInstance().isPlayerReady()) {
                            if (companyId != null) {
                                setLiveStateByCode(companyId);
                            }
                        }
                    }

                });

    }

    private void updatePlayBackStatus(boolean playBack) {
        // The media container auto-adjusts only outside playback; both playback properties are
        // set.
        mMediaContainer.setAutoAdjust(!playBack);
        LivingRoomBaseFragment.playBackStatusProperty.setPropertiesValue(Boolean.valueOf(playBack));
        LivingRoomManager.getInstance().getPlayBackStatusProperty().setPropertiesValue(Boolean.valueOf(playBack));
    }

    private void showAd(Ad ad, boolean isVideo) {
        // Video ads show the cover until rendering starts and play the url on demand player slot 1
        // into the ad container, with this fragment as listener. The ad view model countdown is
        // cancelled because player progress drives the hint.
        if(isVideo){
            mDemandVideoCover.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().with(CommonApplication.getContext()).placeHolder(huya.com.libcommon.R.drawable.common_background_alert_view_tips).url(ad.getImageUrl()).into(mDemandVideoCover);
            DemandPlayerManager.getInstance().getPlayerAt(1).attachActivity(getActivity());
            DemandPlayerManager.getInstance().getPlayerAt(1).attachContainer(mDemandVideoContainer);
            DemandPlayerManager.getInstance().getPlayerAt(1).setOnPlayerEventListener(this);
            adDataSource = new DataSource();
            adDataSource.setData(ad.getVideoUrl());
            DemandPlayerManager.getInstance().getPlayerAt(1).setDataSource(adDataSource);
            DemandPlayerManager.getInstance().getPlayerAt(1).startPlay(false);

            inflateSlideTabContainer();
            inflateTipView();
            mChatLandContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
            adHintText.setText("");
            adBrandText.setText(ad.getBrand());
            adTitleText.setText(ad.getTitle());

            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(ad.getIconUrl()).into(adIconView);
            adContentId = ad.getSdkConf();

            adShowing = true;
            if (adViewModel != null) {
                adViewModel.cancelCountdown();
            }
            SplashAdHelper.getInstance().exposureAd2(adContentId, adContainer);

        }else{
            // Image ads count down 30 s minus the seconds already played: adTaskCount 12 000 gives
            // 18 s, 29 500 gives 1 s, and 30 000 or more shows nothing.
            int iCurProgressMs = adTaskCount;
            long sec=30L - iCurProgressMs /1000;
            if(iCurProgressMs >30000){
                LogUtil.info("LivingRoomMainFragment","iCurProgressMs more than 30000ms.");
                return;
            }
            if(sec<=0){
                return;
            }
            LogUtil.debugFormat("LivingRoomMainFragment", "sec=%s , iCurProgressMs=%s", sec, adTaskCount);
            inflateSlideTabContainer();
            inflateTipView();

            mChatLandContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
            adHintText.setText("");
            adBrandText.setText(ad.getBrand());
            adTitleText.setText(ad.getTitle());

            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(ad.getIconUrl()).into(adIconView);
            adContentId = ad.getSdkConf();

            adShowing = false;
            SplashAdHelper.getInstance().exposureAd2(adContentId, adContainer);

            if (adViewModel != null) {
                adViewModel.resetCountdown();
                // Old countdown observers are removed first so only one writes the hint; a
                // negative value ends the ad as complete.
                adViewModel.getCountdown().removeObservers(this);
                adViewModel.getCountdown().observe(this, new Observer<Long>() {
                    @Override
                    public void onChanged(Long aLong) {
                        if (LivingRoomMainFragment.this.adHintText != null) {
                            LivingRoomMainFragment.this.adHintText.setText(String.valueOf(aLong));
                        }
                        /** 广告结束 **/
                        if (aLong < 0) {
                            LivingRoomMainFragment.this.endAd(true);
                        }
                    }
                });
                adViewModel.startCountdown(sec);
            }
        }
    }

    /**
     * Full-screen flag from the "orientation" argument, read by updateOrientationState.
     */
    private boolean isFullScreen;

    private void updateOrientationState() {
        // Publishes the initial full-screen state to both properties and applies it through
        // postFullScreen.
        int orientation = getResources().getConfiguration().orientation;
        boolean isFullScreen = false;
        boolean isLandscapeOrientation = Configuration.ORIENTATION_LANDSCAPE == orientation;
        if (this.isFullScreen) {
            isFullScreen = true;
        } else if (!isLandscapeOrientation) {
            isFullScreen = isLandscapeOrientation;
        }
        LivingRoomBaseFragment.fullScreenProperty.setPropertiesValue(isFullScreen);
        LivingRoomManager.getInstance().getLandscapeProperty().setPropertiesValue(isFullScreen);
        postFullScreen(isFullScreen, true);
    }

    private void onOrientationChanged(int orientation) {
        // Auto-adjust is turned off before leaving full screen and on before entering it.
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            //竖屏
            applyFullScreenState(false);
            mMediaContainer.setAutoAdjust(false);
        } else if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            //横屏
            mMediaContainer.setAutoAdjust(true);
            applyFullScreenState(true);
        }
    }

    private void captureFrameAsync(NiMoCaptureFrameCallback callback) {
        // Capture starts on the IO executor; demand streams use the replay player, live streams
        // the main player.
        if (LivingMediaSessionManager.getInstance().isDemand()) {
            NiMoLoaderManager.getInstance().executeIO(() -> addReplayCaptureCallback(callback));
        } else {
            NiMoLoaderManager.getInstance().executeIO(() -> captureLiveFrame(callback));
        }
    }

    private void startShareGuideTimer() {
        // The configured time is in minutes: 1.5 gives 90 000 ms; without config the timer runs 12
        // minutes.
        if (ShareRemindGuide.shouldRemind()) {
            ShareGuideTimeConfig guideTimeConfig = SwitchManager.getInstance().getConfig(ShareGuideTimeConfig.class);
            if (guideTimeConfig != null) {
                startCountDown((long) (guideTimeConfig.getTime() * 60.0 * 1000.0));
            } else {
                startCountDown(12 * 60 * 1000);
            }
        }
    }

    private void applyPlayStatusIfIdle(int status) {
        // Forwards the count to the tab selection unless event mode (currentTab 1) is on.
        if (currentTab != 1) {
            setAdapterPage(status);
        }
    }

    /**
     * Chooses one of three paths: a non-empty video list plays a recording at the recommended code
     * and tracks status 2; a room whose live status is 0 or whose privilege is non-zero ends with
     * sticky Channel_Failed and status 0; otherwise live plays at the selected code and status 1
     * is tracked.
     */
    @Override
    public void onLiveRoomInfo(GetLiveRoomInfoRsp rsp) {
        if (rsp != null) {
            LogUtil.info("LivingRoomMainFragment", "onGetPullInfoSuccess");
            LiveRoomInfo liveRoomInfo = rsp.getTLiveRoomInfo();

            GetVideoListRsp videoListRsp = rsp.getTVideoListRsp();
            if (videoListRsp != null && videoListRsp.getVVedioList() != null && !videoListRsp.getVVedioList().isEmpty()) {
                // 播放录播
                LogUtil.info("LivingRoomMainFragment", "GetVideoListRsp has videoList, start replay");
                NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).post(true);
                startPlayVideo(rsp, videoListRsp.iRecommendCode, false);
                reportDeepLinkEnter("start");
                reportRoomStatus(2);
                // Watch history for recordings is kept only when the "replay" switch is 1.
                if (ABTestManager.getInstance().getSwitchValue("replay") == 1) {
                    roomInfoViewModel.recordWatchHistory(roomBean, LivingRoomManager.getInstance().getPageSource());
                }
            } else if (liveRoomInfo != null && ((liveRoomInfo.iLiveStatus == 0) || (liveRoomInfo.iPrivilege != 0))) {
                LogUtil.infoFormat("LivingRoomMainFragment", "LiveRoomInfo iLiveStatus: %d, iPrivilege: %d",
                        liveRoomInfo.iLiveStatus, liveRoomInfo.iPrivilege);
                LivingDataSessionManager.getInstance().setSessionActive(true);
                onRoomEnd();
                postLivingStatus(LivingStatus.Channel_Failed, true);
                reportRoomStatus(0);
            } else {
                // 进入直播间
                NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).post(false);
                startPlayVideo(rsp, MultiCodeUtil.getSelectedMultiCode(1), false);
                reportDeepLinkEnter("start");
                reportRoomStatus(1);
            }


            // For the room under punishment, mute and ban flags and countdowns are set from the
            // response or cleared.
            if (rsp.getLRoomId() == LivingPunishmentManager.Companion.getInstance().getCurrentId()) {
                if (liveRoomInfo != null) {
                    // Mute needs both a positive scale and positive seconds; the scale is
                    // truncated to int for the flag.
                    if(liveRoomInfo.dScale > 0 && liveRoomInfo.iMaskSeconds > 0){
                        LivingPunishmentManager.Companion.getInstance().getMuteFlag().setPropertiesValue((int) liveRoomInfo.dScale, true);
                        LivingPunishmentManager.Companion.getInstance().getMuteCountdown().setPropertiesValue(liveRoomInfo.iMaskSeconds, true);
                        LivingPunishmentManager.Companion.getInstance().startMuteCountdown(liveRoomInfo.iMaskSeconds);
                    }else{
                        LivingPunishmentManager.Companion.getInstance().getMuteFlag().setPropertiesValue(0, true);
                        LivingPunishmentManager.Companion.getInstance().getMuteCountdown().setPropertiesValue(0, true);
                        LivingPunishmentManager.Companion.getInstance().cancelMuteTimer();
                    }
                    if(liveRoomInfo.iMuteSeconds > 0){
                        LivingPunishmentManager.Companion.getInstance().getBanFlag().setPropertiesValue(true, true);
                        LivingPunishmentManager.Companion.getInstance().getBanCountdown().setPropertiesValue(liveRoomInfo.iMuteSeconds, true);
                        LivingPunishmentManager.Companion.getInstance().startBanCountdown(liveRoomInfo.iMuteSeconds);
                    }else{
                        LivingPunishmentManager.Companion.getInstance().getBanFlag().setPropertiesValue(false, true);
                        LivingPunishmentManager.Companion.getInstance().getBanCountdown().setPropertiesValue(0, true);
                        LivingPunishmentManager.Companion.getInstance().cancelBanTimer();
                    }
                }
            }

        }
    }

    @Override
    protected boolean keepNetworkReceiver() {
        return true;
    }

    @Override
    public void onSubscribeCountChanged(int subscribeCount) {
        // Add-manager failure codes: 617 repeated, 616 self, 619 limit reached, anything else the
        // generic failure text.
        if (subscribeCount == 617) {
            showCommonTextDialog(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_addmanager_repeat));
        } else if (subscribeCount == 616) {
            showCommonTextDialog(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_self_text));
        } else if (subscribeCount == 619) {
            showCommonTextDialog(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_enough_text));
        } else {
            showCommonTextDialog(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_addfail_text));
        }
    }


    @Override
    public boolean isSensorEnabled() {
        return true;
    }

    public void showExpressionWebView() {
        // Opens only with a stored event that has emoticon info and a url.
        if (expressionBuyEvent != null && expressionBuyEvent.emoticonInfo != null && !TextUtils.isEmpty(expressionBuyEvent.url)) {
            LivingWebViewDialogManager.getInstance().showExpressionRecharge(getChildFragmentManager(), expressionBuyEvent.url);
        }
    }

    @Override
    protected void loadData() {
        LogUtil.info("LivingRoomMainFragment", "onFirstUserVisible");
        observeViewModels();
        LogUtil.debugWithTag("LivingRoomMainFragment", "tester LivingRoomMainFragment : sendLivingRoomRequest 2 from onFirstUserVisible");
        refreshRoomInfo();
        LivingMediaSessionManager.getInstance().getMainPlayer().setUiBeginTime(System.currentTimeMillis());
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    public void clickAd() {
        // The callback delivers the landing url on the main thread; landscape sends it on
        // click_living_web_icon, portrait posts event 59, which onEventComing opens as a full
        // activity web panel.
        LogUtil.info("LivingRoomMainFragment", "clickAd");

        if (adCallBack == null) {
            adCallBack = new IHyAdCallBack() {
                @Override
                public void onCallback(String contentId, HyAdCallbackParam adCallbackParam, Object tag) {
                    if (adCallbackParam != null) {
                        addDisposable(Observable.just(adCallbackParam)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<HyAdCallbackParam>() {
                                    @Override
                                    public void accept(HyAdCallbackParam hyAdCallbackParam) throws Exception {
                                        //  广告链接点击事件
                                        String clickUrl = hyAdCallbackParam.getData();
                                        if (!TextUtils.isEmpty(clickUrl)) {
                                            if (LivingRoomMainFragment.this.isLandscape) {
                                                NiMoMessageBus.getInstance().with("click_living_web_icon", String.class).post(clickUrl);
                                            } else {
                                                EventBusManager.post(new EventCenter<>(59, clickUrl));
                                            }
                                        }
                                    }
                                }));

                    }
                }
            };
        }
        SplashAdHelper.getInstance().clickAd2(adContentId, adContainer, null, null, adCallBack);
    }


    @Override
    protected void onNetworkAvailable() {

    }


    @Override
    public GetPullPresenterImpl createPresenter() {
        return new GetPullPresenterImpl();
    }

    void setLiveStateWithDelay(boolean isLive, int delayForExit) {
        // Opens the gift panel with the value as the tab.
        openGiftPanel(isLive, delayForExit, 0);
    }

    void setLiveStateByCode(int errorCode) {
        // Opens the gift panel on its first tab with the value as the item tab.
        openGiftPanel(false, 0, errorCode);
    }


    @Override
    public void onAdjustSizeChanged(int oldH, int oldW, int newH, int newW) {
        LivingRoomManager.getInstance().getVideoSizeChangedProperty().setPropertiesValue(true, true);
    }


    public void showLotteryDialog(LotteryEventData data) {
        // An attached dialog is only refreshed with node and room; otherwise a new one carries the
        // event data and is added with commitAllowingStateLoss.
        if (CommonViewUtil.isActivityFinishing(getActivity())) {
            return;
        }
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager != null) {
            LotteryDialogFragment df = (LotteryDialogFragment) fragmentManager.findFragmentByTag(LotteryDialogFragment.class.getName());
            if (df != null) {
                df.setMultiNode(LivingRoomManager.getInstance().getMultiNodeProperty().getPropertiesValue());
                df.setRoomBean(LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue());
                return;
            }
            df = new LotteryDialogFragment();
            df.setMultiNode(LivingRoomManager.getInstance().getMultiNodeProperty().getPropertiesValue());
            df.setRoomBean(LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue());
            df.setEventData(data);
            fragmentManager.beginTransaction().add(df, LotteryDialogFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    public void dismissLotteryDialog() {
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager != null) {
            LotteryDialogFragment df = (LotteryDialogFragment) fragmentManager.findFragmentByTag(LotteryDialogFragment.class.getName());
            if (df != null) {
                getCompatFragmentManager().beginTransaction().remove(df).commitAllowingStateLoss();
            }
        }
    }

    public void dismissVoteDialog() {
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager != null) {
            VoteDialogFragment df = (VoteDialogFragment) fragmentManager.findFragmentByTag(VoteDialogFragment.class.getName());
            if (df != null) {
                fragmentManager.beginTransaction().remove(df).commitAllowingStateLoss();
            }
        }
    }

    //是否是投票弹出
    public void showVoteDialog(boolean isPushVote) {

        // Nothing happens when a vote dialog is already attached; the orientation and push flag
        // are set before adding.
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager != null) {
            VoteDialogFragment df = (VoteDialogFragment) fragmentManager.findFragmentByTag(VoteDialogFragment.class.getName());
            if (df != null) {
                return;
            }
            df = new VoteDialogFragment();
            df.setLandscape(LivingRoomManager.getInstance().getLandscapeProperty().getPropertiesValue());
            df.setPushVote(isPushVote);
            fragmentManager.beginTransaction().add(df, VoteDialogFragment.class.getName()).commitAllowingStateLoss();
            DataTrackerManager.getInstance().track("sys/pageshow/vote_popup", null);
        }
    }

    @Override
    protected int getLayoutId() {
        // layout resource id
        return R.layout.living_room_main_fragment_layout;
    }

    @Override
    public void onFollowCountChanged(int errorCode) {
        LivingDataSessionManager.getInstance().setSessionActive(true);
        if (errorCode != 50006 && errorCode != 50003) {
            reportRoomStatus(0);
        } else {
            postLivingStatus(LivingStatus.NetWorkUnavailable, true);
        }
        if (errorCode != 202 && errorCode != 2 && errorCode != 1) {
            LogUtil.info("LivingRoomMainFragment", "LivingStatus.Channel_Failed333");
            postLivingStatus(LivingStatus.Channel_Failed, true);
        } else {
            LogUtil.info("LivingRoomMainFragment", "LivingStatus._kMRC_FAILED");
            postLivingStatus(LivingStatus.GetLineFailed, true);
            onRoomEnd();
        }
    }

    @Override
    public void onWatchTogetherAd(ADWatchTogetherData data, int taskcount) {
        // Ignored while finishing, for another anchor, or while the room isn't live.
        if (CommonViewUtil.isActivityFinishing(getActivity())) {
            LogUtil.info("LivingRoomMainFragment", "onADWatchTogetherData finishing");
            return;
        }
        if (data == null || data.getLAnchorUID() != anchorId || !isAdWatchEnabled) {
            return;
        }

        LogUtil.info("LivingRoomMainFragment", "sSlotCode:" + data.getSSlotCode() + ", iVideoDurationMs:" + data.getIVideoDurationMs());
        // 剩余一点不足5秒的拍摄时间，不予拍摄广告

        if (taskcount > 0 && data.getIVideoDurationMs() > 0 && data.getIVideoDurationMs() - taskcount < 5000) {
            return;
        }

        // The timeout fires 10 s after the remaining time: 30 000 − 12 000 + 10 000 = 28 000 ms.
        if (data.getIVideoDurationMs() > 0) {
            if (adTimeoutTask == null) {
                adTimeoutTask = () -> hideAdView();
            }
            postDelayedTask(adTimeoutTask, data.getIVideoDurationMs() - taskcount + 10000);
        }

        Imp imp = new Imp();
        imp.id = 0;
        imp.slotCode = data.getSSlotCode();
        imp.slotCnt = 1;

        List<Imp> impList = new ArrayList<>();
        impList.add(imp);
        Presenter presenter = new Presenter();
        presenter.setUid(String.valueOf(anchorId));
        Content content = new Content();

        if (roomBean != null) {
            content.setGameId(String.valueOf(roomBean.getRoomType()));
        }
        AdRequest adRequest = new AdRequest.Builder(SplashAdHelper.getInstance().getQueryParams(1)).
                withRid(UUID.randomUUID().toString()).
                withImps(impList).
                withPresenter(presenter).
                withContent(content).build();
        // Slot type 3 goes to queryAd; taskcount is stored for showAd's countdown.
        adViewModel.queryAd(adRequest, 3, System.currentTimeMillis(), 0L);
        adTaskCount = taskcount;
    }

    @Override
    public LivingStatus getLivingStatus() {
        // Read from the loading fragment's status handler; InValid when it is missing.
        BaseFragment fragment = findFragment("LivingLoadingStatusFragment");
        if (fragment instanceof LivingLoadingStatusFragment) {
            GameRoomPlayerStatusHandler playerStatusHandler = ((LivingLoadingStatusFragment) fragment).getPlayerStatusHandler();
            if (playerStatusHandler != null) {
                return playerStatusHandler.getCurrentStatus();
            }
        }
        LogUtil.warn("LivingRoomMainFragment", "getCurrentAlertId is alert InValid");
        return LivingStatus.InValid;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onRestoreArguments(Bundle arguments, Bundle savedState) {
        // Copies each argument into savedState under the same key, with the same defaults
        // initViews uses.
        super.onRestoreArguments(arguments, savedState);
        savedState.putLong("roomId", arguments.getLong("roomId", 0));
        savedState.putLong("anchorId", arguments.getLong("anchorId", 0));
        savedState.putBoolean("floatPlaying", arguments.getBoolean("floatPlaying", false));
        savedState.putString("loading_pic_url", arguments.getString("loading_pic_url", ""));
        savedState.putBoolean("followStatus", arguments.getBoolean("followStatus", false));
        savedState.putLong("fanCount", arguments.getLong("fanCount", 0));
        savedState.putBoolean("living_show_subscribe", arguments.getBoolean("living_show_subscribe", false));
        savedState.putBoolean("fromDpLink", arguments.getBoolean("fromDpLink", false));
        savedState.putBoolean("jumpFromSplashClick", arguments.getBoolean("jumpFromSplashClick", false));
        savedState.putInt("offlineJumpType", arguments.getInt("offlineJumpType", 0));
    }

    @Override
    public String getFragmentTag() {
        return "LivingRoomMainFragment";
    }

    @Override
    public void onPullInfoResult(int pullResult, long lUmid, String sUmidHost) {
        // Ban-chat result: 0 or 200 succeed and track the viewer's role; 624 shows the royal text;
        // otherwise the server message, or "[code]try again" when it is empty.
        if (pullResult == 0 || pullResult == 200) {
            Map<String, String> eventMap = new HashMap<>();
            if (UserMgr.getInstance().isAnchor()) {
                eventMap.put("type", "streamer");
            } else {
                eventMap.put("type", "manager");
            }
            DataTrackerManager.getInstance().track("live_notalk_success", eventMap);
            ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.notalking_success), 1000);
        } else {
            if (pullResult == 624) {
                ToastUtil.showLongTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.nm_royal_notforbidden));
                return;
            }
            if (!TextUtils.isEmpty(sUmidHost)) {
                ToastUtil.showTextToast(sUmidHost, Toast.LENGTH_SHORT);
            } else {
                ToastUtil.showTextToast(String.format("[%d]%s", pullResult, ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.try_again)), 1000);
            }
        }
    }

    @Override
    public void onFollowDataLoaded(FollowDataInfo followDataInfo) {
        NiMoMessageBus.getInstance().with("messagebus_living_follow_other_anchor_result", FollowDataInfo.class).setValue(followDataInfo);
    }

    /**
     * Position to seek the ad player to once prepared; cleared after use.
     */
    private int seekPosition;
    /**
     * Holds the living_show_subscribe argument; when true initViews opens the subscription page
     * once and clears it.
     */
    private boolean isTimerRunning = false;

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Events of the ad player: -99019 writes the remaining seconds (duration 30 000 and
        // position 12 000 show "18s") and reports progress, -99018 reports the start, -99016 ends
        // the ad as complete, and -99015 hides the cover.
        switch (eventCode) {
            case -99019:
                if (bundle != null) {
                    int currentPosition = bundle.getInt("int_arg1");
                    int duration = bundle.getInt("int_arg2");
                    LogUtil.logFormat("LivingRoomMainFragment", "onPlayerEvent: PLAYER_EVENT_ON_TIMER_UPDATE: %s / %s", currentPosition, duration);
                    if (currentPosition > 0 && duration > 0) {
                        adHintText.setText(String.format("%ss", Integer.valueOf((duration - currentPosition) / 1000)));
                        SplashAdHelper.getInstance().reportVideoProgress(adContentId, isResumed ? 1 : 0, duration, currentPosition);
                    }
                }
                break;
            case -99018:
                LogUtil.log("LivingRoomMainFragment", "onPlayerEvent: PLAYER_EVENT_ON_PREPARED");
                SplashAdHelper.getInstance().reportVideoStart(adContentId, isResumed ? 1 : 0);
                if (seekPosition > 0) {
                    DemandPlayerManager.getInstance().getPlayerAt(1).seekPosition(seekPosition);
                    seekPosition = 0;
                }
                break;
            case -99016:
                LogUtil.log("LivingRoomMainFragment", "onPlayerEvent: PLAYER_EVENT_ON_PLAY_COMPLETE");
                endAd(true);
                break;
            case -99015:
                LogUtil.log("LivingRoomMainFragment", "onPlayerEvent: PLAYER_EVENT_ON_VIDEO_RENDER_START");
                mDemandVideoCover.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleKeyCode(int keyCode) {
        // Back key steps in order: leave full screen, close the full task web panel, pass the key
        // to a visible web game, then the base class.
        if (isFullScreen()) {
            fullScreenProperty.setPropertiesValue(false);
            LivingRoomManager.getInstance().getFullScreenProperty().setPropertiesValue(false);
            postFullScreen(false, false);
            return true;
        }

        Fragment taskFullFragment = findFragment("FragmentTaskFullFragmentForFull");
        if (taskFullFragment != null && taskFullFragment.isAdded() && taskFullFragment.isVisible()) {
            removeFragmentAsync("FragmentTaskFullFragmentForFull");
            return true;
        }

        if (dispatchToWebGame(keyCode)) {
            return true;
        }

        return super.handleKeyCode(keyCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void captureFrame(LivingCaptureFrameEvent event) {
        // Code 3008 is not answered here.
        if (!isAdded() || event.getCode() == 3008) {
            return;
        }
        LogUtil.log("LivingRoomMainFragment", "captureFrame-call");
        captureFrameAsync((bitmap -> {
            sendCaptureFrameEvent(event, bitmap);
        }));
    }

    /**
     * 关闭pickme全屏webview面板
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePickMePannel(PickMeEndEvent pickMeEndEvent) {
        try {
            if (isAdded()) {
                if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                    // Closes the task fragment only when the event reports the pick-me session
                    // ended, and hides its container.
                    if (activityTaskFragment != null && activityTaskFragment.isAdded() && activityTaskFragment.isVisible() && pickMeEndEvent != null && pickMeEndEvent.isEnded()) {
                        activityTaskFragment.closeFragment();
                        fragmentPickMeWebView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackgroundTimeout() {
        // Reattaches the players only when isFirstLoad2 is set.
        if (!isFirstLoad2) {
            return;
        }

        LivingMediaSessionManager.getInstance().getMainPlayer().resetVideoLayout();
        LivingMediaSessionManager.getInstance().getMainPlayer().attachTo(mMediaContainer);

        if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
            LivingMediaSessionManager.getInstance().getReplayPlayer().detachContainer();
            LivingMediaSessionManager.getInstance().getReplayPlayer().setVideoView(LivingMediaSessionManager.getInstance().createVideoLayout());
            LivingMediaSessionManager.getInstance().getReplayPlayer().attachContainer(mMediaContainer);
        }
    }

    public void onRoomNewIntent() {
        // Resets room state for the new intent and drops the cached capture frame.
        LogUtil.print("LivingRoomMainFragment", "onRoomNewIntent");

        resetRoomState();

        BitmapPoolUtil.getInstance().remove("CaptureFrame");
    }

    @Override
    protected void onRePullStreamTimeout() {
        super.onRePullStreamTimeout();
        LogUtil.log("LivingRoomMainFragment", "startPlayVideo start");
        // Restarts from cached pull info when there is some; otherwise reloads room info and
        // manager status.
        if (LivingRoomManager.getInstance().getLiveRoomInfo() != null) {
            startPlayVideoFromInfo(false);
        } else {
            isAdWatchEnabled = true;
            presenter.loadLiveRoomInfo(anchorId);
            presenter.checkRoomManager(0, UserMgr.getInstance().getUdbUserId(), roomId);
        }
    }

    @Override
    protected void initViews() {
        // Sets the window background and immersive mode before reading the arguments.
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().setBackgroundColor(ResourceUtils.getColorOrDefault(
                getActivity(),
                huya.com.libcommon.R.color.common_bg));
            StatusBarUtil.setActivityImmersiveMode(getActivity(), true);
        }
        Bundle data = getArguments();
        if (data != null) {
            roomId = data.getLong("roomId", 0L);
            anchorId = data.getLong("anchorId", 0L);
            LogUtil.log("LivingRoomMainFragment", "setRoomInfo mRoomID=" + roomId + "，mAnchorId " + anchorId);
            // The ids go to LivingRoomManager at once so managers built below see this room.
            LivingRoomManager.getInstance().setRoomInfo(roomId, anchorId);
            deepLinkType = data.getString("type", null);
            this.lastTag = data.getString("loading_pic_url", "");
            isFullScreen = data.getBoolean("orientation", false);
            isPlayback = data.getBoolean("floatPlaying", false);
            followStatus = data.getBoolean("followStatus", false);
            fanCount = data.getLong("fanCount", 0L);
            isTimerRunning = data.getBoolean("living_show_subscribe");
            adapterFlag = data.getBoolean("fromDpLink", false);
            isRequestPending = data.getBoolean("jumpFromSplashClick", false);
            replayInterval = data.getInt("offlineJumpType", 0);

        }

        eventScheduleHelper.setEventId(roomId);
        chatPanelManager = new LivingChatPanelManager();
        chatRoomMediaAnimator = new ChatRoomMediaAnimator(mLivingFragmentRoot, mMediaContainer);

        updateOrientationState();

        // A "float" page tag means the screen came back from the float window.
        fromPlayback = "float".equals(LivingRoomManager.getInstance().getNormalizedPageTag());

        // New entries drop any cached capture frame; playback entries keep it.
        if (!isPlayback) {
            BitmapPoolUtil.getInstance().remove("CaptureFrame");
        }

        // Restoring the saved tab needs cached room info, so without it the entry is treated as
        // normal.
        if (isPlayback && LivingRoomManager.getInstance().getLiveRoomInfo() == null) {
            fromPlayback = false;
        }

        envelopeViewModel = ViewModelProviders.of(this).get(EnvelopeViewModel.class);
        envelopeHelper = new LivingEnveloperHelper();
        // Each full-screen change re-anchors the loading area. Entering stops the keyboard
        // resizing the window and sends a GoldSlotEvent for each of the four web games; leaving
        // restores resize with the keyboard hidden. Envelopes follow the full-screen flag.
        addDisposable(fullScreenProperty.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean fullScreen) {
                Activity mActivity = getActivity();
                if (isAdded() && mActivity != null) {
                    updateChatLandConstraints();
                    if (fullScreen) {
                        mActivity.getWindow().setSoftInputMode(WindowManager
                            .LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "GoldWebFragment"));
                        showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "LuTurnWebFragment"));
                        showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "RouletteWebFragment"));
                        showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "FishingWebFragment"));


                    } else {
                        mActivity.getWindow().setSoftInputMode(WindowManager
                            .LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    }

                    LivingRoomMainFragment.getEnveloperHelper(LivingRoomMainFragment.this).setEnvelopeVisible(fullScreen);
                }
            }
        }));
        mMediaContainer.setSizeChangeListener(this);

        //创建媒体view
        if (!ActivityTransitionUtil.INSTANCE.hasSharedElementView()) {
            // Skipped while a shared-element transition owns the video view.
            initVideoView();
        }

        // The loading fragment starts in replay style for playback or offline-recommend entries.
        boolean fromReplay = isPlayback || LivingRoomManager.getInstance().isOffRecommendPage();
        showFragment(R.id.living_media_loading_area, LivingLoadingStatusFragment.newInstance(this.lastTag, fromReplay), "LivingLoadingStatusFragment");

        NiMoMessageBus.getInstance()
            .with("messagebus_gift_panel", Boolean.class)
            .observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isShow) {
                    if (isShow == null) {
                        return;
                    }
                    if (giftEffectView == null) {
                        return;
                    }
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) giftEffectView.getLayoutParams();
                    if (lp == null) {
                        return;
                    }
                    // The gift effect layer moves up 274 dp while the gift panel shows.
                    lp.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), isShow ? 274F : 0F));
                }
            });

        scheduleDelayedRefresh();

        // The turntable takes its container stub and the initial ids; updateRoomInfo retargets it
        // later.
        turntableManager = new TurntableManager(this, vsTurntable, anchorId, roomId);

        NiMoMessageBus.getInstance().with("updateWebFollowList", FollowFromWebEvent.class).observe(this, followEvent -> onFollowFromWeb(followEvent));

        NiMoMessageBus.getInstance()
            .with("first_recharge_web_with_url", String.class)
            .observe(this, new Observer<String>() {
                @Override
                public void onChanged(String url) {
                    if (url != null) {
                        // Opens the first-recharge dialog with app parameters added to the url;
                        // errors are printed.
                        try {
                            CommonExtensionsKt.showSafely(FirstRechargePayWebDialog.Companion.newInstance(UrlUtil.appendAppParams(url)), getChildFragmentManager(), "FirstRechargePayWebDialog");
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                }
            });

        // 落在底部布局区域内的触摸事件转发给底部布局
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            // location is reused across touches. Touches right of the bottom layout's left edge
            // and above its bottom are forwarded to it, and the pager still handles them because
            // false is returned.
            int[] location = new int[2];

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getBottomLayout().getLocationInWindow(location);
                float x = event.getRawX();
                float y = event.getRawY();
                if (x >= location[0] && y <= location[1] + getBottomLayout().getHeight()) {
                    getBottomLayout().dispatchTouchEvent(event);
                }
                return false;
            }
        });

        addDisposable(LivingRoomManager.getInstance().getHostRoomProperty()
            .subscribe(new Consumer<RoomBean>() {
                @Override
                public void accept(RoomBean roomBean) throws Exception {
                    if (LivingRoomMainFragment.getMarqueeView(LivingRoomMainFragment.this) != null) {
                        // The marquee shows for business type 2.
                        LivingRoomMainFragment.getMarqueeView(LivingRoomMainFragment.this).setShow(roomBean.getBusinessType() == 2);
                    }
                    if (roomBean != null) {

                        long roomId = roomBean.getId();

                        // Gift list and envelopes are set up once per current room id; lastRoomId
                        // keeps repeated emissions for one room from reloading them.
                        if (roomId == LivingRoomManager.getInstance().getCurrentRoomId() &&
                            LivingRoomMainFragment.getLastRoomId(LivingRoomMainFragment.this) != roomId) {
                            updateGiftRoom(roomBean);
                            LivingRoomMainFragment.this.lastRoomId = roomId;
                            if (LivingRoomMainFragment.getEnveloperHelper(LivingRoomMainFragment.this) != null) {
                                LivingRoomMainFragment.getEnveloperHelper(LivingRoomMainFragment.this).init(getContext(), envelopLayout, roomId, envelopeViewModel);
                            }
                        }
                    }
                }
            }));

        addDisposable(LivingRoomManager.getInstance().getLivingMultiLineBeans().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LivingMultiLineBean>>() {
            @Override
            public void accept(List<LivingMultiLineBean> livingMultiLineBeans) throws Exception {
                // A new line list refreshes replay data at once once a definition has been chosen.
                if (definition != -1) {
                    removeTask(delayedRunnable);
                    delayedRunnable.run();
                }
            }
        }));

        // The subscription page opens with source 1 (push) and the flag is cleared so it opens
        // once.
        if (isTimerRunning) {
            ShowSubscribeEvent showSubscribeEvent = new ShowSubscribeEvent();
            showSubscribeEvent.setSelectedCount(1);
            shouldShowSubscribe(showSubscribeEvent);
            isTimerRunning = false;
        }

        NiMoMessageBus.getInstance()
            .with("barrage_chat_mode_changed", Integer.class)
            .observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer TYPE) {
                    // After a barrage mode change the media layout is refreshed and the chat panel
                    // shown.
                    LivingRoomMainFragment.restorePlaybackAfterAd(LivingRoomMainFragment.this);
                    LivingRoomMainFragment.setRoomDisplayed(LivingRoomMainFragment.this, true);
                }
            });

        // Landscape drag, touch zoom, pointer-up and scale mode arrive on these buses.
        NiMoMessageBus.getInstance().with("messagebus_living_land_scale_info", TouchInfo.class).observe(this, info -> dispatchTouch(info));
        NiMoMessageBus.getInstance().with("messagebus_living_touch_info", TouchInfo.class).observe(this, info -> onTouchInfo(info));
        NiMoMessageBus.getInstance().with("messagebus_living_land_scale_up", Boolean.class).observe(this, scaleUp -> updateScaleHelper(scaleUp));
        NiMoMessageBus.getInstance().with("messagebus_living_video_scale_mode", Integer.class).observe(this, scaleMode -> applyScaleMode(scaleMode));

        NiMoMessageBus.getInstance()
            .with("messagebus_living_follow_click", Boolean.class)
            .observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean clicked) {
                    // A follow request from elsewhere runs through the follow panel's click
                    // handler, so the 1 s click guard and tracking apply.
                    LivingRoomMainFragment.getFollowLayout(LivingRoomMainFragment.this).performClick();
                }
            });

        NiMoMessageBus.getInstance()
            .with("messagebus_living_follow_other_anchor", FollowDataInfo.class)
            .observe(this, new Observer<FollowDataInfo>() {
                @Override
                public void onChanged(FollowDataInfo info) {
                    // Follows or unfollows another anchor as asked.
                    if (info != null) {
                        if (info.isFollow()) {
                            refreshRoomInfo(info.getAnchorId(), info.getRoomId());
                        } else {
                            presenter.unfollowAnchor(info.getAnchorId());
                        }
                    }
                }
            });

        LogUtil.print("LivingRoomDebug", "\u6e38\u620f\u623f\u95f4\u62ff\u503c=" + LivingRoomManager.getInstance().isOpenSpeechInput());
        // Entries that asked for voice input open the landscape input dialog, with an optional
        // toast.
        if (LivingRoomManager.getInstance().isOpenSpeechInput()) {
            LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(), 1, false);
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getLivingToast())) {
                ToastUtil.showTextToast(LivingRoomManager.getInstance().getLivingToast(), Toast.LENGTH_LONG);
            }
        }
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getInputBarText())) {
            LivingInputBarManager.getInstance().showLandDialogInternal(getCompatFragmentManager(), 1, false, true, true);
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getLivingToast())) {
                ToastUtil.showTextToast(LivingRoomManager.getInstance().getLivingToast(), Toast.LENGTH_LONG);
            }
        }
        // A preselected gift opens the panel 2 s after setup, when the panel area exists.
        if (LivingRoomManager.getInstance().getChooseGiftId() != 0) {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    if (giftPanel != null) {
                        openGiftPanel(false, LivingRoomManager.getInstance().getChooseGiftId(), 0);
                        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getLivingToast())) {
                            ToastUtil.showTextToast(LivingRoomManager.getInstance().getLivingToast(), Toast.LENGTH_LONG);
                        }
                    }
                }
            }, 2000L);
        }
    }

    private Disposable roomDisposable;
    /**
     * Anchor id from the last LivingAnchorFollowEvent with follow false; the next follow click
     * uses it as the follow type.
     */
    private String emptyString = "";


    public void seekRealtimeReplay(Float progress) {
        // 1.0 returns to live: ratio 1, channels left, status listener removed, live pulled and
        // replay data refreshed.
        if (progress == 1.0f) {
            LivingMediaSessionManager.getInstance().setRatio(1.0f);
            LivingMediaSessionManager.getInstance().leaveAllChannel();
            LivingMediaSessionManager.getInstance().setStatusListener(null);
            startPlayVideoFromInfo(false);
            delayedRunnable.run();
            LogUtil.info(TAG, "getRealtimeReplay return live");

            Map<String, String> map = new HashMap<>();
            map.put("roomid", "" + LivingRoomManager.getInstance().getCurrentRoomId());
            DataTrackerManager.getInstance().track("usr/click/goback/instant_replay", map);
        } else {
            // Other values seek back from the live edge: seekTime = (end − start) × (1 −
            // progress); a window of 600 with progress 0.75 gives 150. The refresh runnable is
            // cancelled while in replay and the status listener handles playlist and domain
            // updates.
            GetRealtimeReplayRsp replayRsp = playBackViewModel.replayResultLiveData.getValue();
            if (replayRsp != null) {
                removeTask(delayedRunnable);
                LivingTempUtil.loadBackgroundImage(lastTag);
                long seekTime = (long) (((replayRsp.getIEndTime() - replayRsp.getIStartTime()) * (1f - progress)));
                LivingMediaSessionManager.getInstance().setRatio(progress);
                LivingMediaSessionManager.getInstance().leaveAllChannel();
                LivingMediaSessionManager.getInstance().playReplay(replayRsp.getSURL(), replayRsp.getIVideoType(), seekTime);
                LivingMediaSessionManager.getInstance().setStatusListener(videoStatusListener);
                LogUtil.info(TAG, "getRealtimeReplay seekTo: " + seekTime);

                Map<String, String> map = new HashMap<>();
                map.put("roomid", "" + LivingRoomManager.getInstance().getCurrentRoomId());
                DataTrackerManager.getInstance().track("usr/click/instant_replay_progress_bar", map);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftGuide(LivingGiftGuideEvent event) {
        // The positive button sets the unread count from the follow state and selects tab 0.
        new GiftGuideDialog(getActivity())
                .setTitleText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.livestream_shiftshop_guide))
                .setNegativeVisible(false)
                .setPositiveText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.livestream_shiftshop_guide)).setButtonClickListener(new BaseCenterContentDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCenterContentDialog dialog, View view) {
                dialog.dismiss();
                LivingRoomManager.getInstance().setUnreadCount(((Boolean) LivingRoomManager.getInstance().getFollowStateProperty().getPropertiesValue()) ? 1 : 0);
                LivingRoomManager.getInstance().getViewStateProperty().setPropertiesValue(Integer.valueOf(0), true);
            }

            @Override
            public void onNegativeClick(BaseCenterContentDialog dialog, View view) {
                dialog.dismiss();
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftRedBagAwardNotice(GiftRedBagAwardNotice giftRedBagAwardNotice) {
        // Shows the award notice in the current orientation.
        if (giftRedBagAwardNotice != null && envelopeHelper != null) {
            envelopeHelper.showAwardNotice(isLandscape, giftRedBagAwardNotice);
        }
    }

    @Override
    public void onFollowStateChanged(boolean follow) {
        // A successful follow dismisses the events dialog, clears the cached id and toasts; a
        // failure only toasts.
        if (eventsSubscriptionDialog != null) {
            eventsSubscriptionDialog.dismissIf(follow);
        }
        if (follow) {
            anchorIdCache = 0;
            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.activity_center11));
        } else {
            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.actfail_tryagain));
        }
    }

    @Override
    protected void onStopPullStreamTimeout() {
        // Leaves all channels once the stop-pull timeout passes.
        super.onStopPullStreamTimeout();
        LivingMediaSessionManager.getInstance().leaveAllChannel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(SubscribeResultEvent subscribeResultEvent) {
        // Result 0 reloads emoticons (type 1 for room type index 1, else 2) and subscribe status.
        if (subscribeResultEvent != null && subscribeResultEvent.result == 0) {
            if (fansViewModel == null) {
                fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            }
            int type = LivingRoomManager.getInstance().getRoomTypeIndex() == 1 ? 1 : 2;
            fansViewModel.loadUserEmoticons(LivingRoomManager.getInstance().getCurrentAnchorId(), LivingRoomManager.getInstance().getCurrentRoomId(), type);
            if (presenter != null) {
                presenter.subscribeAnchor(LivingRoomManager.getInstance().getCurrentAnchorId(), roomId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerExpressionResult(WebRechargeEvent event) {
        if (event == null) {
            return;
        }
        LogUtil.debug("jdoe handlerExpressionResult");
        boolean isBuySuccess = event.isSuccess();
        // Only a successful type-1 purchase reloads the emoticons.
        if (event.getType() == 1 && isBuySuccess) {
            if (fansViewModel == null) {
                fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            }
            int type = LivingRoomManager.getInstance().getRoomTypeIndex() == 1 ? 1 : 2;
            fansViewModel.loadUserEmoticons(LivingRoomManager.getInstance().getCurrentAnchorId(), LivingRoomManager.getInstance().getCurrentRoomId(), type);
        }
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. 4001 retries the follow, 4002 opens the unfollow dialog, 4005
        // rechecks manager status, and 4024 replays the events follow with the cached id.
        if (requestCode == 4001 && resultCode == -1) {
            followAnchor();
        } else if (requestCode == 4002 && resultCode == -1) {
            showUnfollowDialog();
        } else if (requestCode == 4005) {
            if (presenter != null) {
                presenter.checkRoomManager(0, UserMgr.getInstance().getUdbUserId(), roomId);
            }
        } else if (requestCode == 4024) {
            onAnchorFollowChanged(anchorIdCache);
        }
        // Any successful login also refreshes subscribe status.
        if (resultCode == -1 && data != null && "login_finish".equals(data.getStringExtra("from")) && presenter != null) {
            presenter.subscribeAnchor(LivingRoomManager.getInstance().getCurrentAnchorId(), roomId);
        }
    }

    @Override
    public void onAutoFullScreen(int type) {
        super.onAutoFullScreen(type);
        // Type 0 is rotation by the sensor; it builds the landscape UI and tracks full_live_enter.
        if (type == 0) {
            LogUtil.info(TAG, "onAutoFullScreen");
            initLandUI();
            Map<String, String> params = new HashMap<>();
            params.put("type", "autoRotate");
            DataTrackerManager.getInstance().track("full_live_enter", params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBubbleSelect(LivingClickEvent event) {
        if (event != null && isAdded()) {
            // Bubble events 1040 and 1041 with data restore the media layout and show the chat in
            // full screen.
            if (event.getData() != null && (1041 == event.getEventCode() || 1040 == event.getEventCode())) {
                if (isFullScreen()) {
                    restorePlayback();
                    setChatPanelVisible(true);
                    updateChatLandConstraints();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The follow and subscribe panels, the ad card and the blocked cover send their clicks
        // here.
        switch (v.getId()) {
            case R.id.ad_area: {
                clickAd();
                break;
            }
            case R.id.frame_subscribe:
            case R.id.ln_subscribe: {
                // Logged-out users open login with request 4005. Otherwise the click is tracked
                // with vip type (3 vip, 2 split at level 8) and subscribe state (subscribe only
                // for status 1), and the subscription page opens with source 3.
                if (!UserMgr.getInstance().hasUserInfo()) {
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "nologin");
                    DataTrackerManager.getInstance().track("usr/click/v-subsbutton/liveroom", params);
                    Bundle b = new Bundle();
                    b.putInt("templateType", 1);
                    b.putInt("businessType", 1);
                    LoginUtil.openLoginFromFragment(this, 4005, b);
                    break;
                }
                Map<String, String> params = new HashMap<>();
                if (anchorStatus == 3) {
                    params.put("type", "vip");
                } else if (anchorStatus == 2) {
                    if (fansLevel < 8) {
                        params.put("type", "novip");
                    } else {
                        params.put("type", "fans");
                    }
                }
                DataTrackerManager.getInstance().track("usr/click/v-subsbutton/liveroom", params);

                Map<String, String> trackParams = new HashMap<>();
                trackParams.put("screen", "portrait");
                trackParams.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
                trackParams.put("status", anchorStatus == 1 ? "subscribe" : "subscribed");
                DataTrackerManager.getInstance().track("usr/click/sub_button", trackParams);
                ShowSubscribeTipTopManager.getInstance().recordClickedSubscribe(LivingRoomManager.getInstance().getCurrentAnchorId());
                ShowSubscribeEvent showSubscribeEvent = new ShowSubscribeEvent(true);
                showSubscribeEvent.setSelectedCount(3);
                shouldShowSubscribe(showSubscribeEvent);
                break;
            }
            case R.id.ll_follow_panel: {
                // The follow type starts as main_button and becomes the pending anchor id when one
                // was left by a follow event.
                if (System.currentTimeMillis() - currentRoomId > 1000) {
                    currentRoomId = System.currentTimeMillis();
                    LivingGameRoomFollowType.setFollowType("main_button");
                    if (hasPendingFollowSource && !TextUtils.isEmpty(emptyString)) {
                        LivingGameRoomFollowType.setFollowType(emptyString);
                        hasPendingFollowSource = false;
                    }
                    followAnchor();
                    Map<String, String> params = new HashMap<>();
                    params.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "nologin");
                    params.put("screen", "non_full");
                    params.put("result", "follow");
                    params.put("way", "game");
                    params.put("state", "follow");
                    params.put("position", "main_button");
                    params.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
                    DataTrackerManager.getInstance().track("live_follow_click", params);
                    DataTrackerManager.getInstance().trackAll("market_follow", null);
                    // Extra tracking by source page, with the recommend position, only when that
                    // position is not negative.
                    if ("banner".equals(LivingRoomManager.getInstance().getNormalizedPageTag()) && LivingRoomManager.getInstance().getRecommendType() >= 0) {
                        Map<String, String> bannerMap = new HashMap<>();
                        bannerMap.put("position", "" + LivingRoomManager.getInstance().getRecommendType());
                        DataTrackerManager.getInstance().track("usr/click/follow_frombanner", bannerMap);
                    } else if ("home_recommend_lives".equals(LivingRoomManager.getInstance().getNormalizedPageTag()) && LivingRoomManager.getInstance().getRecommendType() >= 0) {
                        Map<String, String> hotMap = new HashMap<>();
                        hotMap.put("position", "" + LivingRoomManager.getInstance().getRecommendType());
                        hotMap.put("streameruid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
                        DataTrackerManager.getInstance().track("usr/click/follow_fromhot", hotMap);
                    } else if ("game_lives_lists".equals(LivingRoomManager.getInstance().getNormalizedPageTag()) && LivingRoomManager.getInstance().getRecommendType() >= 0) {
                        Map<String, String> gameLibraryMap = new HashMap<>();
                        gameLibraryMap.put("position", "" + LivingRoomManager.getInstance().getRecommendType());
                        DataTrackerManager.getInstance().track("usr/click/follow_fromrecommend_games", gameLibraryMap);
                    } else if ("home_category_lives".equals(LivingRoomManager.getInstance().getNormalizedPageTag()) && LivingRoomManager.getInstance().getRecommendType() >= 0) {
                        Map<String, String> categoryMap = new HashMap<>();
                        categoryMap.put("position", "" + LivingRoomManager.getInstance().getRecommendType());
                        categoryMap.put("streameruid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
                        categoryMap.put("countryid", RegionProvider.getCountryCode());
                        categoryMap.put("gameid", "" + LivingRoomManager.getInstance().getPendingAnchorId());
                        DataTrackerManager.getInstance().track("usr/click/follow_from_homecatagory", categoryMap);
                    }
                    if (followGuideShowing) {
                        Map<String, String> followGuideMap = new HashMap<>();
                        DataTrackerManager.getInstance().track("usr/click/follow_within_followfloat", followGuideMap);
                    }
                }
                break;
            }
            case R.id.ln_has_follow_panel: {
                // Unfollow tracking runs first; with no network it stops, logged-out users go to
                // login with request 4002, others see the unfollow dialog.
                if (System.currentTimeMillis() - currentRoomId > 1000) {
                    currentRoomId = System.currentTimeMillis();
                    Map<String, String> params = new HashMap<>();
                    params.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "nologin");
                    params.put("screen", "non_full");
                    params.put("result", "unfollow");
                    params.put("way", "game");
                    params.put("state", "following");
                    params.put("position", "main_button");
                    params.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
                    DataTrackerManager.getInstance().track("live_follow_click", params);
                    if (!NetworkManager.isNetworkAvailable(getContext())) {
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.network_error);
                        return;
                    }
                    if (UserMgr.getInstance().hasUserInfo()) {
                        showUnfollowDialog();
                    } else {
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                        Bundle b = new Bundle();
                        b.putString("from", "follow_anchor");
                        b.putInt("templateType", 1);
                        b.putInt("businessType", 1);
                        LoginUtil.openLoginFromFragment(this, 4002, b);
                    }
                }
                break;
            }
            case 2131297203: {
                EventBusManager.postIfHasSubscriber(new LivingStatusEvent(1017));
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The gift panel is removed so it is built again for the new orientation.
        super.onConfigurationChanged(newConfig);
        removeGiftPanel();
        if (mLivingFragmentRoot == null) {
            return;
        }
        onOrientationChanged(newConfig.orientation);
        if (worldGiftEffectView != null) {
            worldGiftEffectView.setLandscape(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
        if (bannerRoleAdapter != null) {
            bannerRoleAdapter.setFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
        // Landscape restores the saved display mode; portrait keeps the aspect ratio and resets
        // zoom. A shrunk ad is resized for the new orientation.
        if (isLandscape) {
            applyScaleMode(LivingSpHelper.getInstance().getDisplayMode());
        } else {
            LivingMediaSessionManager.getInstance().setVideoScaleMode(HYConstant.ScaleMode.AspectFit);
            applyTouchInfo(null, true);
        }
        if (followGuildPop != null) {
            followGuildPop.setLayoutVisible(!isLandscape);
        }
        if (adShowing) {
            adjustAdPlayContainer();
        }
        updateChatLandConstraints();
    }

    @Override
    public void onDestroy() {
        // Drops listeners, observers and timers, releases the ad player and cancels the subscribe
        // animation.
        super.onDestroy();
        if (mMediaContainer != null) {
            mMediaContainer.clearSizeChangeListener();
        }
        CommonUtil.clearTextLineCache();
        ScreenShotManager.getInstance().unregisterObservers();
        LivingRoomManager.getInstance().setOverlayShown(false);

        if (roomDisposable != null && !roomDisposable.isDisposed()) {
            roomDisposable.dispose();
            roomDisposable = null;
        }
        if (votingWindow != null) {
            votingWindow.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        releaseDemandPlayer();
        clearAnimationView();
    }

    @Override
    public void onDestroyView() {
        // Popups are closed before super; exceptions are printed so super always runs.
        try {
            if (followGuildPop != null && followGuildPop.isShowing()) {
                followGuildPop.dismiss();
            }
            if (subscribeTopPop != null && subscribeTopPop.isShowing()) {
                subscribeTopPop.dismiss();
            }
            if (envelopeHelper != null) {
                envelopeHelper.hideEnvelopes();
            }
            removeTask(delayedTask);
            if (turntableManager != null) {
                turntableManager.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnvelopeShowEvent(EnvelopeShowEvent event) {
        // Only type 1 envelope events are shown here.
        if (event != null && envelopLayout != null && envelopeHelper != null && event.mType == 1) {
            envelopeHelper.onEnvelopeShow(event);
        }
    }

    /**
     * Last vip level reacted to in event 38, so a repeated notice with the same level does
     * nothing.
     */
    private int currentVipLevel = -1;
    /**
     * Full-screen task panel for event 48, built once and reused for later urls.
     */
    private FragmentTaskFullFragment fullTaskFragmentAlt;
    private FragmentTaskFullFragment taskFullFragment;
    private int loadCount = 0;

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Numeric codes select the action; events arriving while detached are dropped.
        if (eventCenter == null || !isAdded()) {
            return;
        }
        switch (eventCenter.getCode()) {
            case 1:
                // Code 1 reloads follow status when logged in.
                if (UserMgr.getInstance().hasUserInfo()) {
                    requestRoomInfo();
                }
                break;
            case 6:
                TransDownPacketRsp transDownPacketRsp = (TransDownPacketRsp) TransDownPacketUtils.getTransDownResponse(eventCenter);
                ApplicationOrder.getInstance().handlePacket(getActivity(),transDownPacketRsp);
                break;
            case 10:
                // The data is either UserCardParams, with uid and mystery flag, or a plain user
                // id.
                if (eventCenter.getData() != null) {
                    if (eventCenter.getData() instanceof UserCardParams) {
                        UserCardParams eventData = (UserCardParams) eventCenter.getData();
                        requestAnchorInfo(eventData.getUid(), eventData.isMystery());
                    } else {
                        long udbUserId = (long) eventCenter.getData();
                        requestAnchorInfo(udbUserId, false);
                    }

                }
                break;
            case 14:
                // The index is saved so setupViewPager can restore it later.
                if (eventCenter.getData() != null &&mViewPager != null) {
                    savedPageIndex =(int) eventCenter.getData();
                    mViewPager.setCurrentItem(savedPageIndex);
                }
                break;
            case 38:
                VIPLevelChangeNotice notice = (VIPLevelChangeNotice) eventCenter.getData();
                LogUtil.info("LivingRoomMainFragment", "vip level up now level: " + notice.iVIPLevel);
                // only react to a level change of the current user in this room
                if (roomId == notice.lRoomId && UserMgr.getInstance().getUserId() == notice.lUid
                        && currentVipLevel != notice.iVIPLevel) {
                    currentVipLevel = notice.iVIPLevel;
                    fansViewModel.requestFansInfo(anchorId, roomId, 1);
                    if (presenter != null) {
                        ((GetPullPresenterImpl) presenter).subscribeAnchor(anchorId, roomId);
                    }
                }
                break;
            case 46:
                // Opens the pick-me web dialog; the existing dialog and container state are only
                // logged.
                String pickMeUrl = (String) eventCenter.getData();
                FragmentManager childFragmentManager = getChildFragmentManager();
                Boolean hasDialog = childFragmentManager.findFragmentByTag("PickMeWebDialogFragment") != null;
                int visibility = fragmentPickMeWebView != null ? fragmentPickMeWebView.getVisibility() : -1;
                LogUtil.infoFormat("PickMeChain",
                        "LivingRoomMainFragment open pickMe dialog url=%s hasDialog=%s containerVisibility=%s", pickMeUrl, hasDialog, visibility);
                PickMeWebDialogFragment.show3(getChildFragmentManager(),pickMeUrl);
                break;
            case 48:
                String url = (String) eventCenter.getData();
                // The first use builds and adds the panel; later urls reload in place when
                // attached, or are set and added again.
                if (fullTaskFragmentAlt == null){
                    fullTaskFragmentAlt = new FragmentTaskFullFragment();
                    fullTaskFragmentAlt.enableCloseOnSingleTap();
                    fullTaskFragmentAlt.enableFragmentMode();
                    fullTaskFragmentAlt.setUrl(url);
                    fullTaskFragmentAlt.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
                    fullTaskFragmentAlt.setJustHide();
                    fullTaskFragmentAlt.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                        @Override
                        public void onOpenFragment(String tabType) {
                            if (TextUtils.equals("01",tabType)){
                                LivingRoomMainFragment.this.notifyActivityReady();
                            }
                        }

                        @Override
                        public void onGiftPanelOpened(int tabType) {
                            NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype")
                                    .setValue(tabType);
                        }

                        @Override
                        public void onGiftPanelClosed(int width) {
                            EventBusManager.postIfHasSubscriber(new EventCenter<>(5001, Integer.valueOf(width)));
                        }

                        @Override
                        public void onOpenDialog(String livingId, String openFrom, String cateId) {

                        }
                    });
                    replaceFragment(R.id.fragment_full_web_view, fullTaskFragmentAlt, "FragmentTaskFullFragmentForFull");
                }else if (fullTaskFragmentAlt.isAdded()){
                    fullTaskFragmentAlt.setUrlAndLoad(url);
                } else {
                    fullTaskFragmentAlt.setUrl(url);
                    replaceFragment(R.id.fragment_full_web_view, fullTaskFragmentAlt, "FragmentTaskFullFragmentForFull");
                }
                fragmentFullWebView.setVisibility(View.VISIBLE);
                break;
            case 56:
                // A new 373 dp pick-me panel is built for each event.
                String url1 = (String) eventCenter.getData();
                FragmentTaskFullFragment fragmentTaskFullFragment = new FragmentTaskFullFragment();
                fragmentTaskFullFragment.enableCloseOnSingleTap();
                fragmentTaskFullFragment.enableFragmentMode();
                fragmentTaskFullFragment.setHeightDp(373);
                fragmentTaskFullFragment.setBackgroundRes(0);
                fragmentTaskFullFragment.setUrl(url1);
                replaceFragment(R.id.fragment_pick_me_web_view, fragmentTaskFullFragment, "FragmentTaskFullFragment");
                fragmentPickMeWebView.setVisibility(View.VISIBLE);
                break;
            case 59:

                // The url is marked pending for the web collector before the activity panel is
                // added.
                String activityUrl = (String) eventCenter.getData();
                ActivityWebFullFragment activityWebFullFragment = new ActivityWebFullFragment();
                activityWebFullFragment.enableSingleTapClose();
                activityWebFullFragment.setUrl(activityUrl);
                activityWebFullFragment.setFullMode();
                activityWebFullFragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                    @Override
                    public void onOpenFragment(String tabType) {
                        if (TextUtils.equals("01",tabType)){
                            LivingRoomMainFragment.this.notifyActivityReady();
                        }
                    }

                    @Override
                    public void onGiftPanelOpened(int tabType) {
                        NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype")
                                .setValue(tabType);
                    }

                    @Override
                    public void onGiftPanelClosed(int width) {

                    }

                    @Override
                    public void onOpenDialog(String livingId, String openFrom, String cateId) {

                    }
                });
                NiMoWebViewCollectorHelper.markPending(activityUrl);
                replaceFragment(R.id.fragment_activity_full_web_view, activityWebFullFragment, "ActivityWebFullFragment");
                fragmentActivityFullWebView.setVisibility(View.VISIBLE);
                break;
            case 78:
                // The lucky-bag url carries the tab index, room id and current anchor id.
                final int tabIndex = (int) eventCenter.getData();
                String fullScreenUrl = new JsUrlBuilder().startUrl(Constant.LUCKY_BAG_GAME)
                        .append("_type", String.valueOf(tabIndex))
                        .append("_roomId", String.valueOf(roomId))
                        .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()))
                        .build();
                FragmentTaskFullFragment fullTaskFragment = new FragmentTaskFullFragment();
                fullTaskFragment.enableCloseOnSingleTap();
                fullTaskFragment.enableFragmentMode();
                fullTaskFragment.setBackgroundColor(getContext().getResources().getColor(huya.com.libcommon.R.color.color_transparent));
                fullTaskFragment.setBackgroundRes(huya.com.libcommon.R.color.color_transparent);
                fullTaskFragment.setUrl(fullScreenUrl);
                fullTaskFragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                    @Override
                    public void onOpenFragment(String tabType) {

                    }

                    @Override
                    public void onGiftPanelOpened(int tabType) {
                        NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype")
                                .setValue(tabType);
                    }

                    @Override
                    public void onGiftPanelClosed(int width) {
                        EventBusManager.postIfHasSubscriber(new EventCenter<>(5001, Integer.valueOf(width)));
                    }

                    @Override
                    public void onOpenDialog(String livingId, String openFrom, String cateId) {

                    }
                });
                replaceFragment(R.id.fragment_full_web_view, fullTaskFragment, "FragmentTaskFullFragmentForFull");
                fragmentFullWebView.setVisibility(View.VISIBLE);
                break;
            case 1030:
                showVoteDialog(false);
                break;
            case 1060:
                showVoteDialog(true);
                break;
            case 1033:
               dismissVoteDialog();
               break;
            case 1058:
                dismissVoteDialog();
                break;
            case 1091:
               initVideoView();
                break;
            case 1054:
                LivingRoomManager.getInstance().setRoomInfo(roomId,anchorId);
                initVideoView();
                break;
            case 1056:
                // After SDK verification, playback retries once if it was waiting to autoplay and
                // is not playing.
                if (LivingMediaSessionManager.getInstance().isAutoPlay()) {
                    LogUtil.info("LivingRoomMainFragment","EVENT_LIVING_MEDIA_SDK_VERIFY_SUCCESS");
                    LivingMediaSessionManager.getInstance().setAutoPlay(false);
                    if (!LivingMediaSessionManager.getInstance().isPlaying()) {
                        LogUtil.info("LivingRoomMainFragment","SDK_VERIFY_SUCCESS and retry to pullStream");
                        LivingMediaSessionManager.getInstance().leaveAllChannel();
                        startPlayVideoFromInfo(false);
                    }
                }
               break;
            case 1021:
                // The lottery loading flag is set even when the data is not LotteryEventData.
                ViewModelProviders.of(getActivity())
                        .get(LotteryViewModel.class)
                        .getLoading().setValue(Boolean.TRUE);
                if (!(eventCenter.getData() instanceof LotteryEventData)) {
                    return ;
                }
                showLotteryDialog((LotteryEventData)eventCenter.getData());
                break;
            case 1032:
               dismissLotteryDialog();
                break;
            case 1022:
                if (eventCenter.getData() instanceof ShareReportData) {
                    ShareReportData shareReportData = (ShareReportData) eventCenter.getData();
                    retryCount = shareReportData.getShareCount();
                    int shareType = shareReportData.getShareType();
                    if (presenter != null) {
                        ((GetPullPresenterImpl) presenter).reportShare(LivingRoomManager.getInstance().getCurrentRoomId(), retryCount, shareType);
                    }

                    // Prize-share tracking only while quick chat is on and the lottery is of type
                    // 2.
                    if ((Boolean) LivingRoomManager.getInstance().getQuickChatEnabledProperty().getPropertiesValue()
                            && LivingRoomManager.getInstance().getLotteryProperty().getPropertiesValue() != null
                            && LivingRoomManager.getInstance().getLotteryProperty().getPropertiesValue().getIEventType() == 2) {
                        DataTrackerManager.getInstance().track("live_prizeshare_wayclick", null);
                    }
                }
                break;
            case 1038:
                // User info is requested only while the room activity is resumed and the user id
                // is positive.
                if (getActivity() instanceof LivingRoomActivity && eventCenter.getData() != null) {
                    LivingRoomActivity activity = (LivingRoomActivity) getActivity();
                    if (activity.isResumed) {
                        UserInfoEvent userInfoEvent = (UserInfoEvent) eventCenter;
                        UserInfoEvent.UserInfoData userInfoData = userInfoEvent.getData();
                        if (userInfoData.userId > 0) {
                            requestAnchorInfo(userInfoData.userId, userInfoData.loggedIn);
                        }
                    }
                }
                break;
            case 69:
                RoomBean roomBean = this.roomBean;
                // Spreads ad handling across viewers: the cap is 500 ms per 10 000 viewers plus
                // 500, bounded by the A/B limit, and the delay is the current time modulo the cap.
                // 25 000 viewers give a 1 500 ms cap, so 0–1 499 ms.
                long viewerNum = roomBean != null ? roomBean.getViewerNum() : 0L;

                // the A/B limit is given in seconds
                final long maxDelayMillis = Math.min((viewerNum / 10000 + 1) * 500,
                        ABTestManager.getInstance().getAdWatchTogetherMaxDelay() * 1000);
                long delayMillis = System.currentTimeMillis() % maxDelayMillis;
                LogUtil.infoFormat("LivingRoomMainFragment", "onADWatchTogetherData viewerNum: %d, maxDelayMillis: %d, delayMillis: %d",
                        viewerNum, maxDelayMillis, delayMillis);
                postDelayedTask(() -> onWatchTogetherEvent(eventCenter), delayMillis);
                break;
            case 79:
                LogUtil.debugWithTag("LivingRoomMainFragment", "主播查房状态变更");
                // A non-notify payload clears the visit status.
                if (eventCenter.getData() instanceof CheckRooomStatusNotify) {
                    CheckRooomStatusNotify checkRooomStatusNotify = (CheckRooomStatusNotify) eventCenter.getData();
                    visitRoomViewModel.getStatusLiveData().setValue(checkRooomStatusNotify.tStatus);
                } else {
                    visitRoomViewModel.getStatusLiveData().setValue(null);
                }
                break;
            case 1016:
                // A room bean payload resets to the new room and closes the guide; any other
                // payload reruns the per-room refresh.
                if (eventCenter.getData() instanceof LivingRoomBean) {
                    resetRoomState();
                    dismissFollowGuide();
                } else {
                    LogUtil.debugWithTag("LivingRoomMainFragment",
                            "jdoe LivingRoomMainFragment : followTips sendLivingRoomRequest 2 from event");
                    refreshRoomInfo();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowFromAnchorEvent(LivingAnchorFollowEvent event) {
        // Replays the request as a click so the click guard and tracking apply: follow true clicks
        // the followed panel (unfollow flow), follow false clicks the follow panel. A hidden panel
        // is clicked only when anchorStatus is 2 or 3.
        if (!isAdded() || CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (event != null) {
            boolean isLiving = anchorStatus == 2 || anchorStatus == 3;
            if (!event.isFollow() && !TextUtils.isEmpty(event.getAnchorId())) {
                emptyString = event.getAnchorId();
                hasPendingFollowSource = true;
            }

            if (event.isFollow() && followedLayout != null && followedLayout.isClickable()) {
                if (followedLayout.getVisibility() != View.VISIBLE && !isLiving) {
                    return;
                }
                followedLayout.performClick();
            } else if (!event.isFollow() && followLayout != null && followLayout.isClickable()) {
                if (followLayout.getVisibility() != View.VISIBLE && !isLiving) {
                    return;
                }
                followLayout.performClick();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        LogUtil.debugWithTag("LivingRoomMainFragment", "jdoe LivingRoomMainFragment LivingRoomMainFragment 1 : follow : " + event.status);
        // Any follow status change reloads follow status from the server.
        requestRoomInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerEventReceived(WorldGiftBannerEvent event) {
        // Banner events before the banner is inflated are dropped.
        if (worldGiftEffectView == null) {
            return;
        }

        worldGiftEffectView.addGiftEvent(event);
        reportGiftBannerShown(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5PublicInput(H5PublicInputEvent event) {
        // Opens the input dialog only in landscape, with an optional category toast.
        if (!isAdded()||!CommonViewUtil.isLandscape(getActivity())){
            return;
        }
        LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(),1,false);
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getRoomCategory())) {
            ToastUtil.showTextToast(LivingRoomManager.getInstance().getRoomCategory(), Toast.LENGTH_LONG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingPublicAtEvent(LivingPublicAtEvent event) {
        if (!isVisible() || event == null) {
            return;
        }
        // Adds the mentioned nickname and opens the input dialog in full-screen or portrait style.
        if(isFullScreen()){
            LivingInputBarManager.getInstance().addNickName(event.atUser);
            LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(),1,true);
        }else{
            LivingInputBarManager.getInstance().addNickName(event.atUser);
            LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(),1,false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys newInstance puts in the arguments, with current values.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice notice) {
        if (!isAdded() || notice == null)
            return;

        // Stream notices: 4 updates fan counts, 5 handles the room stop, 7 a playback callback and
        // 6 the live begin.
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

                // The punishment state resets when the punished room stops; for this room channels
                // are left, sticky Channel_Failed posted, page 1 selected and the live status set
                // to NO_LIVE.
                long lRoomId = roomStop.getTLiveInfo().getLRoomId();
                LogUtil.info("LivingRoomMainFragment", "LivingRoomStreamNotice.TYPE_ROOM_STOP:");
                if (lRoomId == LivingPunishmentManager.Companion.getInstance().getCurrentId()) {
                    LivingPunishmentManager.Companion.getInstance().reset();
                }
                if (roomId == lRoomId) {
                    isSubscribeShowing = false;
                    LivingMediaSessionManager.getInstance().leaveAllChannel();
                    postLivingStatus(LivingStatus.Channel_Failed, true);
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(1);
                    }
                    LivingRoomManager.getInstance().setLiveMode(-1);
                    LivingRoomManager.getInstance().setLiveStatus(LivingRoomStatus.NO_LIVE);
                    LivingWebViewDialogManager.getInstance().removeDialogFragment(getActivity().getSupportFragmentManager(), "yellow_cart_full_screen_web_view_fragment");

                }
                break;

            case 7:
                LogUtil.info("LivingRoomMainFragment", "LivingRoomStreamNotice.TYPE_PLAYCALLBACK_NOTICE:");
                NoticeVideoList videoInfo = (NoticeVideoList) notice.getData();

                // Pull info reloads for this room when appForeground is false, and the sticky
                // status is cleared.
                if (videoInfo.lRoomId == roomId && !appForeground) {
                    presenter.loadLiveRoomInfo(anchorId);
                    EventBusManager.removeStickyEvent(LivingEvent.OnLivingStatusChanged.class);
                }
                break;
            case 6:// 直播间开始
                if (!isBarrageOn) {
                    return;
                }
                LiveBeginNotice liveBeginNotice = (LiveBeginNotice) notice.getData();
                if (liveBeginNotice == null || liveBeginNotice.getTLiveInfo() == null || liveBeginNotice.getTLiveSet() == null)
                    return;

                long lRoomId2 = liveBeginNotice.getTLiveInfo().getLRoomId();
                LogUtil.infoFormat("LivingRoomMainFragment", "LivingRoomStreamNotice.TYPE_ROOM_NEW:backGround:%b restartStream:%b", appForeground, isSubscribeShowing);
                // Restarts once per begin notice for this room, while appForeground is false and
                // no restart is in progress.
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
            // Operation events go to the banner once it is inflated.
            worldGiftEffectView.addOperationEvent(event);
        }
    }

    /**
     * 竞猜开始弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryStart(LotteryStartEvent event) {
        // Builds event data with status 1; the dialog opens unless the event status is 1. Tracking
        // splits fans-badge lotteries (type 3) from share, comment and gift types.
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
            if (event.status != 1) {
                showLotteryDialog(data);
            }


            Map<String, String> degreeMap = new HashMap<>();

            degreeMap.put("from", "" + LivingRoomManager.getInstance().getEnterFrom());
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

                RoomBean roomBean = LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue();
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
            // 7001 stores the data and opens the dialog, 7000 only stores it, and 7002 stores it
            // and marks the vote as not showing.
            if (voteEvent.getEventCode() == 7001) {
                LivingRoomManager.getInstance().getVoteBroadProperty().setPropertiesValue(voteEvent.getData());
                LivingRoomManager.getInstance().setVoteShowing(false);
                showVoteDialog(false);

            } else if (voteEvent.getEventCode() == 7000) {
                LivingRoomManager.getInstance().getVoteBroadProperty().setPropertiesValue(voteEvent.getData());
            } else if (voteEvent.getEventCode() == 7002) {
                LivingRoomManager.getInstance().getVoteBroadProperty().setPropertiesValue(voteEvent.getData());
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

        // Code 1019 closes overlays and fills the input with the barrage; portrait first switches
        // to chat page 0 and needs the chat fragment.
        if (event.getEventCode() == 1019) {
            resetLayoutState();
            if (isFullScreen()) {
                LivingRoomManager.getInstance().setInputContent((String) event.getData());
                LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 1, true);
            } else {
                if (getCurrentLivingFragment() != null) {
                    mViewPager.setCurrentItem(0, true);
                    LivingRoomManager.getInstance().setInputContent((String) event.getData());
                    LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 1, false);
                }
            }
        }
    }

    /**
     * 竞猜中奖
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryWinner(LotteryWinnerEvent event) {
        // The award text is "diamond*amount" for type 1, "coin*amount" for type 2, else the custom
        // text, and the share url is the room base url plus the room id.
        if (event.winnerNotice.getLRoomId() != roomId) return;

        WinnerDialog winnerDialog = new WinnerDialog(getActivity(), event.winnerNotice);
        winnerDialog.show4().setOnShareClickListener(new WinnerDialog.OnShareClickListener() {
            @Override
            public void onShareClick() {
                if (event.winnerNotice != null) {
                    AwardInfo info = new AwardInfo();
                    info.setTimestamp(event.winnerNotice.lAwardAmount);
                    info.setType(event.winnerNotice.iAwardType);
                    info.setText(event.winnerNotice.sCustomAwardDesc);
                    String awardDesc;
                    if (event.winnerNotice.iAwardType == 1) {
                        awardDesc = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_diamond) + "*" + event.winnerNotice.lAwardAmount;
                    } else if (event.winnerNotice.iAwardType == 2) {
                        awardDesc = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.account_unit_coin) + "*" + event.winnerNotice.lAwardAmount;
                    } else {
                        awardDesc = event.winnerNotice.sCustomAwardDesc;
                    }

                    RoomBean roomBean = LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue();
                    String str = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.live_draw_picturecontent), awardDesc, roomBean.getAnchorName());
                    LivingShareEvent.ShareEventData eventData = new LivingShareEvent.ShareEventData();
                    eventData.setLandscape(false);
                    eventData.setShareType(4);
                    eventData.setShareContent(str);
                    eventData.setShareUrl(LivingConstant.roomBaseUrl + roomId);
                    eventData.setAwardInfo(info);
                    eventData.setFromType(1);

                    EventBusManager.post(new LivingShareEvent(1013, eventData));
                }
            }
        }).show();
    }

    @Override
    public void onPullInfoStart() {
        // Re-enables the followed panel that the unfollow confirmation disabled.
        followedLayout.setClickable(true);
    }

    @Override
    public void onVipStateChanged(boolean isVip) {
        // Re-enables the follow panel disabled by followAnchor; a true value closes the guide and
        // may show the notification guide.
        followLayout.setClickable(true);
        if (isVip) {
            if (followGuildPop != null) {
                followGuildPop.setDismissReason(1);
            }
            dismissFollowGuide();
            if (NotificationGuideAfterFollowDialogUtil.shouldShowGuide(getActivity())) {
                NotificationGuideAfterFollowDialogUtil.showGuideDialog(getActivity());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pre-inflates the game room feature container.
        FeatureLayoutManager.INSTANCE.preInflateContainer("GameRoomFeatureResIdContainer");
    }

    /**
     * 直播间状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged changed) {
        // Channel_Failed or GetLineFailed counts as not live: the ad hides and follow status
        // reloads. The turntable is hidden while not live.
        if (changed == null) return;

        //直播断开或获取线路失败时视为未在直播
        if (changed.status == LivingStatus.Channel_Failed || changed.status == LivingStatus.GetLineFailed) {
            isAdWatchEnabled = false;
            hideAdView();
            requestRoomInfo();
        } else {
            isAdWatchEnabled = true;
        }

        if (null != turntableManager) {
            turntableManager.setHidden(!isAdWatchEnabled);
        }

        // After the first load, Video_Start or a failure reruns delayed init; the runnable is
        // removed first so one copy is queued.
        if (!isFirstLoad && mMediaContainer.getVisibility() == View.VISIBLE && (changed.status == LivingStatus.Video_Start || changed.status == LivingStatus.Channel_Failed || changed.status == LivingStatus.GetLineFailed)) {
            removeTask(delayInitRunnable);
            postTask(delayInitRunnable);
        }

        // Live: landscape-chat rooms get mode 1 and BACK_PLAY unless a deep-link redirect
        // happened, others mode 0 and LIVING.
        if (isAdWatchEnabled) {
            isRequestPending = false;
            replayInterval = 0;
            if (isLandscapeChat) {
                if (!linkToCategoriesIfNeeded()) {
                    LivingRoomManager.getInstance().setLiveMode(1);
                    LivingRoomManager.getInstance().setLiveStatus(LivingRoomStatus.BACK_PLAY);
                }
            } else {
                LivingRoomManager.getInstance().setLiveMode(0);
                LivingRoomManager.getInstance().setLiveStatus(LivingRoomStatus.LIVING);
            }
        } else {
            // Not live and not redirected: mode -1 and NO_LIVE; splash or offline-type-1 entries
            // open the anchor's page (dynamic page for type 1, about page otherwise) and finish,
            // except for deep-link entries under strategies 2 or 3.
            if (!linkToCategoriesIfNeeded()) {
                LivingRoomManager.getInstance().setLiveMode(-1);
                LivingRoomManager.getInstance().setLiveStatus(LivingRoomStatus.NO_LIVE);
                boolean isTest = adapterFlag && ("2".equals(ABTestManager.getInstance().getOnelinkOfflineRecommendStrategy()) || "3".equals(ABTestManager.getInstance().getOnelinkOfflineRecommendStrategy()));
                if ((isRequestPending || replayInterval == 1) && !isTest) {
                    String replayPage = replayInterval == 1 ? "DynamicPage" : "AboutPage";
                    PersonalUtil.Companion.openPersonalPage(getActivity(), anchorId, replayPage, PersonalUtil.FromEnum.FROM_LIVE.ordinal());
                    if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
                        getActivity().finish();
                    }
                }
            }
        }
        LogUtil.info("LivingRoomMainFragment", "onMediaStatusUpdated isRePlay: " + isLandscapeChat + ", mIsLiving: " + isAdWatchEnabled + ", mStatus: " + changed.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountUpdate(LivingVipCountEvent event) {
        if (event != null) {
            // The count goes to the tab selection outside event mode.
            applyPlayStatusIfIdle(event.getCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteBarrageClickEvent(LivingVoteEvent event) {
        //判断只有自己存在的时候才去做该通道的相关事件
        if (!isVisible() || event == null)
            return;

        // Code 1028 works like the lottery barrage copy: overlays close and the input is filled,
        // switching to chat page 0 in portrait.
        if (event.getEventCode() == 1028) {
            resetLayoutState();
            if (isFullScreen()) {
                LivingRoomManager.getInstance().setInputContent((String) event.getData());
                LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 1, true);
            } else {
                if (getCurrentLivingFragment() != null) {
                    mViewPager.setCurrentItem(0, true);
                    LivingRoomManager.getInstance().setInputContent((String) event.getData());
                    LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 1, false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the ad player while an ad is on screen.
        isBarrageOn = true;
        //我切前台了
        if (!TextUtils.isEmpty(adContentId)) {
            DemandPlayerManager.getInstance().getPlayerAt(1).resumePlayback();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the ad player while an ad is on screen.
        isBarrageOn = false;

        //我切后台了
        if (!TextUtils.isEmpty(adContentId)) {
            DemandPlayerManager.getInstance().getPlayerAt(1).pausePlayback();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSequenceChanged(LivingSequence sequence) {
        // Gives the current activity to the order handler before passing the sequence.
        ApplicationOrder.getInstance().setActivity(getActivity());
        ApplicationOrder.getInstance().onLivingSequence(sequence);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void performLandscapeClick(SingleTapEvent event) {
        LogUtil.info("LivingRoomMainFragment", "performLandscapeClick");
        if (event == null) {
            return;
        }
        // A tap closes the first-charge web container when it is visible.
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
        // Resets to the room LivingRoomManager holds now.
        if (event != null && presenter != null) {
            resetRoomState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYellowCartGoodsUpdate(ShelfGoodsUpdateNotice shelfGoodsUpdateNotice) {
        // The shelf reload is delayed by a random 0–1999 ms.
        if (yellowCartViewModel != null) {
            // 随机延迟刷新，错开请求
            postDelayedTask(LivingRoomMainFragment.this::refreshShelfGoods, new Random().nextInt(2000));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuTurnEvent(TurntableExitBroadcast turntableExitBroadcast) {
        // When the turntable exits while its container is visible, the lucky-turn web game gets a
        // GoldSlotEvent.
        if (turntableExitBroadcast == null) {
            return;
        }
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        if (luTurnLayout != null && luTurnLayout.getVisibility() == View.VISIBLE) {
            showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "LuTurnWebFragment"));
        }
    }

    private boolean stateFlag;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFlvParam(LineChangeEvent currentEnableData) {
        if (!isAdded() || currentEnableData == null) {
            LogUtil.info("LivingRoomMainFragment", "setFlvParam");
            return;
        }
        // 1003 and 1007 restart from cached info. 1011 stores the definition; full or non_full
        // lines capture a frame before restarting, others restart at once.
        switch (currentEnableData.getEventCode()) {
            case 1003:
            case 1007:
                if (LivingRoomManager.getInstance().getLiveRoomInfo() == null) {
                    break;
                }
                startPlayVideoFromInfo(true);
                break;
            case 1011:
                definition = (int) currentEnableData.getData();
                LogUtil.info("LivingRoomMainFragment", "LIVING_ROOM_CHANGE_DEFINITION：" + definition);
                if (("full".equals(currentEnableData.lineName)) || "non_full".equals(currentEnableData.lineName)) {
                    captureFrameAsync(this::applyScreenshot);
                } else {
                    startPlayVideo(LivingRoomManager.getInstance().getLiveRoomInfo(), definition, true);
                }
                break;
            case 1008:
                // 1008: a positive value plays. With slide direction 0 on a demand stream the
                // replay player resumes or pauses; otherwise play seeks the replay to 0 in
                // landscape chat or pulls live, and pause captures a frame then pauses.
                int playStatus = (int) currentEnableData.getData();
                boolean isPlay = playStatus > 0;
                if (LivingRoomManager.getInstance().getSlideDirection() == 0 && LivingMediaSessionManager.getInstance().isDemand()) {
                    RoomReplayPlayer vodPlayer = LivingMediaSessionManager.getInstance().getReplayPlayer();
                    if(vodPlayer != null){
                        if (isPlay) {
                            vodPlayer.resume();
                        } else {
                            vodPlayer.pause();
                        }
                    }
                }else if (isPlay) {
                    if (isLandscapeChat) {
                        RoomReplayPlayer vodPlayer = LivingMediaSessionManager.getInstance().getReplayPlayer();
                        if(vodPlayer != null){
                            vodPlayer.seekTo(0L);
                        }
                    }else{
                        startPlayVideoFromInfo(playBackViewModel != null && !playBackViewModel.paused);
                    }
                } else {
                    requestScreenshot();
                }
                break;
        }
    }

    @Override
    public void onPullInfoEnd() {
        // Removing the manager succeeded: tracked, then the popup text shows.
        HashMap<String, String> properties = new HashMap<>();
        properties.put("way", "game");
        DataTrackerManager.getInstance().track("live_manager_cancel", properties);
        showCommonTextDialog(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_cancelmanager_popup));
    }

    //获取用户信息
    @Override
    public void onUserInfoLoaded(UserInfo rsp) {
        // Shows the user card for the loaded info.
        showUserCard(rsp);
    }

    //加管理员
    @Override
    public void onRoomStatusChanged(int roomSatus) {
        // Status 0 tracks and shows the success text, 619 the limit text; other values show
        // nothing.
        String dialogString = "";
        switch (roomSatus) {
            case 0:
                HashMap<String, String> properties = new HashMap<>();
                properties.put("way", "game");
                DataTrackerManager.getInstance().track("live_manager_set", properties);
                dialogString = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_addmanager_popup);
                break;
            case 619:
                dialogString = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_enough_text);
                break;
            default:
                // do nothing
        }
        if (!dialogString.equals("")) {
            CommonTextDialog commonDialog = new CommonTextDialog(getActivity());
            commonDialog.setMessage(dialogString);
            commonDialog.setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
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

    @Override
    public void onViewerCountChanged(int value) {
        // Removing the manager failed.
        showCommonTextDialog(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_cancelfail_text));
    }

    //获取是否是vip
    @Override
    public void onVipSubscribeStatus(GetVipSubscribeStatusRsp rsp) {
        // 2 or 3 can be subscribed to and 1 cannot; the value is stored in anchorStatus and the
        // level property, and the buttons update with the current follow state. Other values leave
        // anchorStatus as it was.
        if (rsp != null) {
            inflateSlideTabContainer();
            switch (rsp.vipSubscribeStatus) {
                case 2:
                case 3:
                    anchorStatus = rsp.vipSubscribeStatus;
                    LogUtil.info("LivingRoomManager", "status:" + rsp.vipSubscribeStatus);
                    //是vip
                    LivingRoomManager.getInstance().getLevelProperty().setPropertiesValue(rsp.vipSubscribeStatus, true);
                    updateFollowState(followStatus, true, rsp.vipSubscribeStatus);
                    break;
                case 1:
                    anchorStatus = rsp.vipSubscribeStatus;
                    LogUtil.info("LivingRoomManager", "status1:");
                    LivingRoomManager.getInstance().getLevelProperty().setPropertiesValue(rsp.vipSubscribeStatus, true);
                    subscribeBar.setVisibility(View.GONE);
                    updateFollowState(followStatus, false, 1);
                    break;
            }
            // Tracked once, when fansLevel is known: vip for 3, fans from level 8 and novip below
            // it for 2.
            if (anchorStatus > 0 && fansLevel >= 0 && canScroll) {
                HashMap<String, String> properties = new HashMap<>();
                if (anchorStatus == 3) {
                    properties.put("type", "vip");
                } else if (anchorStatus == 2) {
                    if (fansLevel >= 8) {
                        properties.put("type", "fans");
                    } else {
                        properties.put("type", "novip");
                    }
                }
                DataTrackerManager.getInstance().track("usr/click/vip/liveroom", properties);
                canScroll = false;
            }
        } else {
            // A null response is treated as status 1, with the subscribe bar hidden.
            LogUtil.info("LivingRoomManager", "status1:");
            LivingRoomManager.getInstance().getLevelProperty().setPropertiesValue(1);
            anchorStatus = 1;
            inflateSlideTabContainer();
            subscribeBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showExpressionWeb(ExpressionBuyEvent event) {
        if (event == null) {
            return;
        }
        // The event is stored; in landscape with the land flag, full screen ends with the
        // expression request set, and setFullScreen then opens the web view.
        this.expressionBuyEvent = event;
        if (isLandscape && event.land) {//是横屏
            FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
            fullScreenBean.setShouldShowExpression(true);
            EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, fullScreenBean));
            return;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFullScreen(FullScreenEvent fullScreenEvent) {
        // Only code 1001 is handled, and nothing happens while recommend mode is on. Entering
        // starts the land UI and visit timer; leaving cancels the timer. Both properties are set
        // before applyDisplayMode.
        if (fullScreenEvent == null || fullScreenEvent.getEventCode() != 1001
                || LivingRoomManager.getInstance().isRecommendEnabled()) {
            LogUtil.info("LivingRoomMainFragment", "Event_Axn.FullScreenEvent setFullScreen, arg 0 == null");
            return;
        }
        LogUtil.info("LivingRoomMainFragment", "Event_Axn.FullScreenEvent setFullScreen, isFull: " + ((FullScreenBean) fullScreenEvent.getData()).isFullScreen() +
                " ,enableRotate:" + ((FullScreenBean) fullScreenEvent.getData()).isEnableRotate());
        boolean isFull = ((FullScreenBean) fullScreenEvent.getData()).isFullScreen();

        if (isFull) {
            initLandUI();
            scheduleVisitTimer();
        } else {
            removeTask(delayedTask);
        }
        boolean isEnableRotate = ((FullScreenBean) fullScreenEvent.getData()).isEnableRotate();
        boolean isShouldShowSubscribe = ((FullScreenBean) fullScreenEvent.getData()).isShouldShowSubscribe();
        LivingRoomBaseFragment.fullScreenProperty.setPropertiesValue(Boolean.valueOf(isFull));
        LivingRoomManager.getInstance().getLivePlayingProperty().setPropertiesValue(Boolean.valueOf(isFull));


        applyDisplayMode(isFull, isEnableRotate, ((FullScreenBean) fullScreenEvent.getData()).isFirstIn());


        // Follow-up requests in the bean: subscribe page (source 4, vip remaining), vip
        // description, expression web and fans group dialog.
        if (isShouldShowSubscribe) {//需要显示订阅
            ShowSubscribeEvent showSubscribeEvent = new ShowSubscribeEvent();
            showSubscribeEvent.setSelectedCount(4);
            //vip剩余
            showSubscribeEvent.setRemainCount(((FullScreenBean) fullScreenEvent.getData()).getVipLevelNum());
            shouldShowSubscribe(showSubscribeEvent);
            HashMap properties = new HashMap<String, String>();
            if (anchorStatus == 3) {
                properties.put("type", "vip");
            } else if (anchorStatus == 2) {
                if (fansLevel < 8) {
                    properties.put("type", "novip");
                } else {
                    properties.put("type", "fans");
                }
            }
            DataTrackerManager.getInstance().track("usr/click/s-subsbutton/liveroom", properties);
        }
        if (((FullScreenBean) fullScreenEvent.getData()).isShouldShowSubscribeVip()) {//显示vip 订阅预览
            shouldShowSubscribeVip(new ShowSubscribeVipDesEvent());
        }

        if (((FullScreenBean) fullScreenEvent.getData()).isShouldShowExpression()) {//购买表情包
            showExpressionWebView();
        }

        if (((FullScreenBean) fullScreenEvent.getData()).isShouldShowJoinFansGroupDialog()) {
            notifyActivityReady();
        }
    }


    //订阅&加入粉丝团 弹框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldShowSubscribe(ShowSubscribeEvent event) {
        // Needs an attached fragment and a logged-in user. Source counts 1–6 map to push, emoji,
        // vbuttom, sbuttom, comment and lottery; rank is the page for vip and "fans" above level
        // 8, else "0".
        if (!isAdded() || !UserMgr.getInstance().hasUserInfo()) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        long anchor = LivingRoomManager.getInstance().getCurrentAnchorId();
        properties.put("streamer", "" + anchor);
        int type = event.getSelectedCount();
        if (type == 1) {
            properties.put("from", "push");
        } else if (type == 2) {
            properties.put("from", "emoji");
        } else if (type == 3) {
            properties.put("from", "vbuttom");
        } else if (type == 4) {
            properties.put("from", "sbuttom");
        } else if (type == 5) {
            properties.put("from", "comment");
        } else if (type == 6) {
            properties.put("from", "lottery");
        }

        if (anchorStatus == 3) {
            if(lastPagePosition >= 0){
                properties.put("rank", "" + lastPagePosition);
            }
        } else if (anchorStatus == 2) {
            if (fansLevel > 8) {
                properties.put("rank", "fans");
            } else {
                properties.put("rank", "0");
            }
        } else {
            if (fansLevel > 8) {
                properties.put("rank", "fans");
            } else {
                properties.put("rank", "0");
            }
        }

        DataTrackerManager.getInstance().track("sys/pageshow/subscribe/liveroom", properties);


        RoomBean hostRoomNew = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();

        String anchorName = "";
        String iconUrl = "";
        try {
            // Anchor name and avatar are URL-encoded into the subscribe url, with the remaining
            // count as _levelType.
            if (hostRoomNew != null) {
                anchorName = CommonUtil.isEmptyString(hostRoomNew.getAnchorName()) ? "" : URLEncoder.encode(hostRoomNew.getAnchorName(), "utf-8");
            }
            if (hostRoomNew != null && !CommonUtil.isEmptyString(hostRoomNew.getAnchorAvatarUrl())) {
                iconUrl = URLEncoder.encode(hostRoomNew.getAnchorAvatarUrl(), "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = H5InfoUtil.buildH5Url(Constant.WEB_SUBSCRIBE + "?anchorNickName=" + anchorName + "&_levelType="
                + event.getRemainCount() + "&anchorImage=" + iconUrl, hostRoomNew, 1);
        LivingWebViewDialogManager.getInstance().showSubscriptionFragment(getCompatFragmentManager(), url, event.isShowVipDes());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldShowSubscribeVip(ShowSubscribeVipDesEvent event) {
        if (!isAdded()) {
            return;
        }
        // Opens the vip description page in the web browser.
        WebBrowserActivity.launch(getActivity(), Constant.WEB_SUBCRIBE_DESCRIPTION, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFansFirstChargeFragment(FansFirstChargeEvent event) {
        if (event == null) {
            return;
        }
        // Shows the first-charge web page in its container; a single tap closes it again.
        firstFansChargeContainer.setVisibility(View.VISIBLE);
        showFragment(R.id.first_fans_charge_container, WebViewFragment.newInstanceWithStatus(new JsUrlBuilder().startUrl(Constant.FANS_FIRST_CHARGE).build(), 2), "firstFansChargeContainer");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoldSlotFragment(GoldSlotEvent event) {
        // A landscape request is the landscape root's to handle.
        if (event == null || event.isLandscape()) {
            return;
        }
        // Each tag has its own container, made visible on first show; an existing hidden fragment
        // is shown again and a visible one is left alone. Hiding removes the fragment and hides
        // its container.
        String tag = event.getTag();
        LogUtil.debugWithTag("LivingRoomMainFragment", "GoldSlotEvent LivingRoomMainFragment : showGoldSlotFragment tag : " + tag);
        Fragment goldSlotFragment = findFragment(tag);
        if (event.isShow()) {
            if (goldSlotFragment != null && goldSlotFragment.isAdded() && goldSlotFragment.isVisible()) {
                return;
            } else if (goldSlotFragment != null) {
                showOrHideFragment(goldSlotFragment, tag, true);
            } else {
                if ("GoldWebFragment".equals(tag)) {
                    goldSlotLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder().startUrl(Constant.GOLD_GAME).append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId())).build();
                    showFragment(R.id.gold_game_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("LuTurnWebFragment".equals(tag)) {
                    luTurnLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder().startUrl(Constant.LU_TURN_GAME).build();
                    showFragment(R.id.lu_turn_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("RouletteWebFragment".equals(tag)) {
                    goldRouletteLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder().startUrl(Constant.GOLD_ROULETTE_GAME).append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId())).build();
                    showFragment(R.id.gold_roulette_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("FishingWebFragment".equals(tag)) {
                    fishingLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder().startUrl(Constant.FISHING_GAME).append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId())).build();
                    showFragment(R.id.fishing_container, GoldWebFragment.Companion.newInstance(url, tag), tag);
                }
            }
        } else {
            if (goldSlotFragment != null) {
                removeFragmentAsync(tag);
                if ("GoldWebFragment".equals(tag) && goldSlotLayout != null) {
                    goldSlotLayout.setVisibility(View.GONE);
                } else if ("LuTurnWebFragment".equals(tag) && luTurnLayout != null) {
                    luTurnLayout.setVisibility(View.GONE);
                } else if ("RouletteWebFragment".equals(tag) && goldRouletteLayout != null) {
                    goldRouletteLayout.setVisibility(View.GONE);
                } else if ("FishingWebFragment".equals(tag) && fishingLayout != null) {
                    fishingLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(FollowStatusCountEvent event) {
        // Updates counts and panels. Not followed: the follow panel, guide and no subscribe bar.
        // Followed: status 2 or 3 shows the subscribe bar and tip, otherwise the followed panel.
        // Tracking is sent when a state was set, not on the subscribe path.
        inflateSlideTabContainer();
        LogUtil.debugWithTag("LivingRoomMainFragment", "jdoe LivingRoomMainFragment LivingRoomMainFragment 2 : follow : " + event.followed);
        boolean isVip = anchorStatus == 2 || anchorStatus == 3;
        HashMap<String, String> properties = new HashMap<>();
        // isFirstLoad3 mirrors the follow state so showFollowGuide skips users who follow.
        followStatus = isFirstLoad3 = event.followed;
        // The event's first value (named userId) is the follow count: every poster passes the count there.
        fanCount = event.userId;
        followCountText.setVisibility(View.VISIBLE);
        followCountTextCopy.setVisibility(View.VISIBLE);
        followCountText.setText(String.valueOf(fanCount));
        followCountTextCopy.setText(String.valueOf(fanCount));
        if (!event.followed) {
            followedLayout.setVisibility(View.GONE);
            followLayout.setVisibility(View.VISIBLE);
            showFollowGuide();
            subscribeBar.setVisibility(View.GONE);
            properties.put("state", "follow");
            properties.put("position", "main_button");
        } else {
            followedLayout.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.GONE);
            if (isVip) {
                followedLayout.setVisibility(View.GONE);
                subscribeBar.setVisibility(View.VISIBLE);
                showSubscribeTip();
            } else {
                subscribeBar.setVisibility(View.GONE);
                properties.put("state", "following");
                properties.put("position", "main_button");
            }
        }
        if (!properties.isEmpty()) {
            DataTrackerManager.getInstance().track("sys/show/follow_button", properties);
        }
        LivingRoomManager.getInstance().getFollowStateProperty().setPropertiesValue(Boolean.valueOf(isFirstLoad3), true);
    }

    /**
     * 处理订阅页面返回数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(GoSubscribeEvent event) {
        // Leaves full screen, then 500 ms later opens the subscribe page with source 6.
        FullScreenEvent fullScreenEvent = new FullScreenEvent(1001);
        fullScreenEvent.setData(new FullScreenBean(false, true, false));
        setFullScreen(fullScreenEvent);
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                ShowSubscribeEvent showSubscribeEvent = new ShowSubscribeEvent();
                showSubscribeEvent.setSelectedCount(6);
                LivingRoomMainFragment.this.shouldShowSubscribe(showSubscribeEvent);
            }
        }, 500L);
    }
}
