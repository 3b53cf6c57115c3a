/*
 * Runs the app's main screen. It is a non-swipeable pager of top-level fragments driven by a
 * bottom TabLayout, with a splash fragment shown in place of it at launch. Creation decides
 * whether to show the splash. When the splash ends, or is skipped, onSplashFinished routes the
 * launch extras to a page and starts the update, login and dialog checks. A posted lazyInit later
 * inflates the bottom tabs and starts background loads. Launch bundles, new intents, deferred
 * links and push payloads all pass through handleBundleExtras, and event-bus codes, LiveData
 * observers and tab selection drive the tips, red dots, lottery entry and tracking.
 */
package com.dallevex.nimo.home.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.soltatia.keyboard.DisplayUtil;

import butterknife.BindView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.account.ui.utils.BindPhoneChecker;
import com.dallevex.nimo.app_main.AppUsedTimeAccumulator;
import com.dallevex.nimo.app_main.DiscoveryTracker;
import com.dallevex.nimo.app_main.SearchHotWordTimer;
import com.dallevex.nimo.app_main.ui.PraiseDialogUtil;
import com.dallevex.nimo.app_main.viewmodel.DailyLotteryViewModel;
import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel;
import com.dallevex.nimo.app_main.viewmodel.MainDataManager;
import com.dallevex.nimo.app_main.viewmodel.QueryRoomInfoViewModel;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.INotifyPermissionApply;
import com.dallevex.nimo.common.LoginView;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.SwitchConfig.business.LoginCoinSwitchManager;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.common.base.BaseInitializerActivity;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.update.UpdateHandle;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.utils.FixSpAnrTool;
import com.dallevex.nimo.common.utils.NewUserTaskHelper;
import com.dallevex.nimo.common.utils.PhoneMemoryUtils;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.TransDownPacketUtils;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.dialog.AppScoreDialog;
import com.dallevex.nimo.common.widget.dialog.UpdateDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.DataManager;
import com.dallevex.nimo.commons.base.DataManagerOwner;
import com.dallevex.nimo.commons.utils.NetStateReceiver;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.utils.ViewUtilExtensionKt;
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.component.monitor.performance.startup.AppStartMonitor;
import com.dallevex.nimo.component.monitor.performance.util.Clock;
import com.dallevex.nimo.component.rank_api.IMysteryApi;
import com.dallevex.nimo.converter.WupFollowAllListDataMapper;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.data_track.datastats.ktx.DataTrackerKt;
import com.dallevex.nimo.data_track.datastats.ktx.MapParamsBuilder;
import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.entity.transdown.TransDownPacketRsp;
import com.dallevex.nimo.event.ActivityMethodEvent;
import com.dallevex.nimo.event.AudioKeyDownEvent;
import com.dallevex.nimo.event.BackStageSplashEvent;
import com.dallevex.nimo.event.DoSignInActionEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ExitLiveRoomEvent;
import com.dallevex.nimo.event.HomeActivityChangeEvent;
import com.dallevex.nimo.event.HomeTabEvent;
import com.dallevex.nimo.event.LivingAppForeGround;
import com.dallevex.nimo.event.LoginToStreamEvent;
import com.dallevex.nimo.event.RefreshHomeBottomTabEvent;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.event.ShowUserSignDetailDialogEvent;
import com.dallevex.nimo.event.SplashRemoveError;
import com.dallevex.nimo.flutter.FlutterHelper;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.home.ui.adapter.HomeViewPageAdapter;
import com.dallevex.nimo.home.ui.bottomtab.BottomTabController;
import com.dallevex.nimo.home.ui.presenter.UpdatePresenterImpl;
import com.dallevex.nimo.home.ui.view.INiMoUpdateView;
import com.dallevex.nimo.home.ui.viewmodel.BottomTab;
import com.dallevex.nimo.home.ui.viewmodel.HomeBottomTabViewModel;
import com.dallevex.nimo.home.ui.viewmodel.NoticePermissionViewModel;
import com.dallevex.nimo.home.ui.widget.AnchorInviteRewardDialog;
import com.dallevex.nimo.home.ui.widget.FollowTipLayout;
import com.dallevex.nimo.home.ui.widget.LoginCoinSlider;
import com.dallevex.nimo.home.ui.widget.NewUserSignInTipLayout;
import com.dallevex.nimo.home.ui.widget.PhoneLowMemoryDialog;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.homepage.data.AppScoreHelper;
import com.dallevex.nimo.homepage.homestyle.HomeDynamicStyleViewModel;
import com.dallevex.nimo.homepage.splash.AndroidDeviceParamUtils;
import com.dallevex.nimo.homepage.splash.SplashManager;
import com.dallevex.nimo.homepage.ui.SplashFragment;
import com.dallevex.nimo.homepage.ui.activity.SplashShowManager;
import com.dallevex.nimo.homepage.util.HttpJumpUtil;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.im.api.IImApi;
import com.dallevex.nimo.im.bean.ImUnreadNotification;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimo.ktx.BundleParamsBuilder;
import com.dallevex.nimo.ktx.PageFlyExtKt;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomJumper;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.InspectionViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.FragmentTaskRewardDialog;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.ApiTagConfig;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.repository.follow.api.FollowService;
import com.dallevex.nimo.repository.follow.api.FollowServiceNs;
import com.dallevex.nimo.repository.follow.request.RefreshFollowListRequest;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;
import com.dallevex.nimo.splashswitch.SplashSwitcher;
import com.dallevex.nimo.splashswitch.home.FullLoginSwitch;
import com.dallevex.nimo.switch_config.bean.HomeDynamicStyleBean;
import com.dallevex.nimo.tracker.FloatLivingReporter;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.usersign.NewUserTaskExUtilKt;
import com.dallevex.nimo.usersign.UserSignDialogViewModel;
import com.dallevex.nimo.usersign.UserTaskHelper;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.usersystem.manager.HomeNotifyManager;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MineSpConfig;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.usertask.NewUserSignResultDialog;
import com.dallevex.nimo.usertask.NewUserSignRewardDetailDialog;
import com.dallevex.nimo.usertask.NewUserSignTaskViewModel;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.BadTokenHandler;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.CpuSysUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.MarketUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.vipstyle.model.DecorationInfoViewModel;
import com.dallevex.nimo.vipstyle.model.SVipViewModel;
import com.hy.HyDeviceProxy;
import com.calnorel.wup.newusercheckinbase.DoNewUserCheckInRsp;
import com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusRsp;
import com.calnorel.wup.newusercheckinbase.NewUserCheckInData;
import com.calnorel.wup.nimo_buss.FollowAllListParam;
import com.calnorel.wup.nimo_buss.FollowAllListView;
import com.calnorel.wup.nimo_buss.GetLoginPageStrategyInfoRsp;
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo;
import com.calnorel.wup.nimo_buss.StreamerIdInfo;
import com.calnorel.wup.nimobase.GetNoticePermissionRewardRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotVo;
import com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoRsp;
import com.calnorel.wup.userlevelgrowthservant.UpdateUserGrowthTask;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.yalantis.ucrop.util.ViewUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;
import huya.com.libmonitor.cover.HomeCoverLoadUtil;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用主页
 */
public class HomeActivity extends BaseInitializerActivity<INiMoUpdateView, UpdatePresenterImpl> implements INiMoUpdateView, UpdateDialog.OnUpdateButtonClickListener, AppFlyerSdk.OnDeferLinkingListener, DataManagerOwner, INotifyPermissionApply {
	/**
	 * Log tag; getPageKey also builds this instance's page key from it.
	 */
	private static final String TAG = "HomeActivity";

	/**
	 * Not bound by ButterKnife. It stays null until initBottomTabs inflates mBottomTabStub, which
	 * is why nearly every tab helper below checks it before touching tabs.
	 */
	public TabLayout tabLayout;
	/**
	 * A ViewStub can be inflated only once. initBottomTabs therefore inflates it only while
	 * tabLayout is still null and keeps the result in tabLayout.
	 */
	@BindView(R.id.bottom_tab_stub)
	public ViewStub mBottomTabStub;
	@BindView(R.id.divider_line)
	public View mDivider;
	@BindView(R.id.iv_bottom_tab_bg)
	public ImageView mIvBottomTabBg;
	/**
	 * Made visible whenever the splash is skipped, hidden or fails; splashLayout is set to GONE at
	 * each of those same points.
	 */
	@BindView(R.id.main_layout)
	public ViewGroup mainLayout;
	@BindView(R.id.splash_layout)
	public FrameLayout splashLayout;
	/**
	 * Stub inside the Discovery tab's custom view that holds the daily lottery badge.
	 * showDailyLotteryEntry sets it, and the first Discovery selection hides it.
	 */
	ViewStub lotteryViewStub;
	/**
	 * Avatar stub in the Follow tab view. It is non-null only from showFollowTip until
	 * hideFollowTip, and reportFollowHit uses exactly that to tell whether a Follow tap came while
	 * a tip was showing.
	 */
	ViewStub followTipViewStub;
	SplashFragment splashFragment;
	/**
	 * Both popups anchor above bottom tabs. showFollowTip returns while the sign-in popup is
	 * showing, and showNewSignInTips returns while the follow popup is showing, so neither opens
	 * over the other.
	 */
	private PopupWindow followTipPopup;
	private PopupWindow signInTipPopup;
	private ViewTooltip anchorInviteTooltip;

	/**
	 * Time of the first back press in the double-press window; 0 means no press is pending.
	 */
	private long lastBackPressTime;
	private TextView mineTabText;
	private ImageView mineTabDot;
	private ImageView messageTabDot;
	private ImageView discoveryTabDot;
	/**
	 * Latest lottery switch, stored by the observer in initMsgCenterNotifyListener.
	 * showDailyLotteryEntry and the Discovery branch of onTabSelected read it.
	 */
	private DailyLotterySwitchDataBean dailyLotterySwitch;
	private HomeMainViewModel homeMainViewModel;
	private DailyLotteryViewModel dailyLotteryViewModel;
	private QueryRoomInfoViewModel queryRoomInfoViewModel;
	private NoticePermissionViewModel noticePermissionViewModel;
	private DecorationInfoViewModel decorationInfoViewModel;
	private SVipViewModel svipViewModel;
	/**
	 * Subscription to unread IM notifications; onDestroy disposes it and clears the field.
	 */
	private Disposable msgCenterDisposable;

	@BindView(R.id.main_pager)
	public NimoNoScrollViewPager mMainPager;

	/**
	 * Read from preferences in initBottomTabs, defaulting to true until Discovery has been entered
	 * once. It decides whether discoveryTabDot was bound and shown.
	 */
	private boolean hasDiscoveryNotify;
	/**
	 * Created lazily by startLoginCoin. While its coin is visible, setMineTabDotVisibility leaves
	 * the mine dot alone, and touches on the Mine tab open the login-coin page instead.
	 */
	private LoginCoinSlider loginCoinSlider;

	private MainDataManager mainDataManager;

	public HomeViewPageAdapter viewPagerAdapter;

	/**
	 * Created in onSplashFinished. onActivityResult forwards every result to it before any other
	 * handling.
	 */
	private UpdateHandle updateHandle;

    /**
     * Anchor of the follow tip now showing, passed to the Follow-tab click report; hideFollowTip
     * resets it to 0.
     */
    private long followAnchorId = 0L;
    private BottomTabController bottomTabController;
	private NewUserSignTaskViewModel newUserSignTaskViewModel;
	private UserSignDialogViewModel userSignDialogViewModel;
	private Disposable newUserCheckInDisposable;
	/**
	 * Delayed sign-in tip scheduled by the tipsVisible observer. It is kept so that a newer
	 * emission, a real false or onDestroy can cancel it with removeRunnable.
	 */
	private Runnable pendingRewardRunnable;
	/**
	 * One-shot flag consumed by the next false that tipsVisible delivers; see the observer in
	 * onStartInitialized.
	 */
	private boolean resettingTipsVisible;
	private HomeBottomTabViewModel bottomTabViewModel;
	private HomeDynamicStyleViewModel dynamicStyleViewModel;

	@Override
	protected boolean useBackStack() {
		return false;
	}

	@Override
	protected boolean isEventBusEnabled() {
		return true;
	}

	/**
	 * Enables onNetworkStateChanged, which feeds refreshAfterNetworkChange.
	 */
	@Override
	protected boolean isNetworkListenerEnabled() {
		return true;
	}

	@Override
	public boolean isNightShiftEnabled() {
		return true;
	}

	public boolean isSwipeBackEnabled() {
		return false;
	}

	/**
	 * Mirrors the pager's current item. It is set in onStartInitialized, in initBottomTabs and on
	 * each tab selection, and compared against indexOfPage results to pick per-tab work.
	 */
	private int currentTabPosition = 0;
	/**
	 * Set after the lottery show is reported on entering Discovery, so the report and the stub
	 * hiding happen at most once per activity instance.
	 */
	private boolean lotteryShown = false;
	/**
	 * Launch source, 'desk' by default. It feeds the adapter flag in onStartInitialized and is
	 * overwritten from launch extras or a deferred link. It gets '_home' appended when the extras
	 * name a source but no jump was handled.
	 */
	private String fromSource = "desk";
	private String communityPostType = "";
	/**
	 * These launch flags are copied from the extras by handleBundleExtras; gotoDefferLink also
	 * sets toEntertainmentTab. onStartInitialized reads toEntertainmentTab when it builds the
	 * adapter.
	 */
	private boolean toCommunityTab = false;
	private boolean toEntertainmentTab = false;
	private boolean toCommunityPost = false;
	private String topicPostId = "";
	/**
	 * Set in onSplashFinished from LoginView's one-day check. While it and canShowLoginTip are
	 * true, a logged-out user's Mine-tab tap opens the login page once.
	 */
	private boolean loginViewShown = false;
	/**
	 * Only the first onResumeInternal requests search hot words; later resumes unhide the pager
	 * and may show the notification guide. extractPushMessage appends the from parameter only
	 * while this is still true.
	 */
	private boolean firstResume = true;
	/**
	 * Cleared once the Mine-tab login prompt or the login-coin page has been opened. After that
	 * the login prompt branch of the Mine tab's touch listener no longer fires.
	 */
	private boolean canShowLoginTip = true;
	/**
	 * The web URL of the latest room lookup. The error observer opens it in the in-app browser
	 * when the lookup fails.
	 */
	private Uri pendingRoomUri = null;
	/**
	 * Request code received by onPermissionApply. The grant, denial and never-ask-again callbacks
	 * hand it back to DialogEjectManager.
	 */
	private int permissionRequestCode = 0;

	/**
	 * True between onStart and onPause. showSplashFragment uses it to reset the no-splash reason
	 * even when a saved bundle exists.
	 */
	private boolean isStarted = false;
	/**
	 * Guards lazyInit so that a second post or call does nothing.
	 */
	private boolean lazyInitDone = false;
	/**
	 * Taken from the launch extras. It defaults to true when extras exist but lack the key, and
	 * stays false when the intent has no extras at all.
	 */
	private boolean isColdStart = false;

	/**
	 * pendingFollowEvent starts empty. showFollowTip parks an event there while the splash shows,
	 * and onSplashFinished replays it.
	 */
	public HomeActivity() {
		pendingFollowEvent = null;
	}

	@Override
	protected void prepareCreate(Bundle savedInstanceState) {
		LogUtil.info(TAG, "onCreateBeforeInitializer");
		// Only a cold launch registers the fully-drawn report below, so reading this first decides
		// whether startup timing is recorded.
		if (getIntent() != null && getIntent().getExtras() != null) {
			isColdStart = getIntent().getExtras().getBoolean("isColdStart", true);
		}

		// The saved language is applied only when one exists; otherwise the system locale stays in
		// effect.
		if (!TextUtils.isEmpty(LanguageUtil.getSavedLcid())) {
			LanguageUtil.applyLanguage(this, LanguageUtil.getSavedLcid());
		}
		FixSpAnrTool.applySpAnrFix();
		StatusBarUtil.setStatusBarDarkMode(this, false);
		StatusBarUtil.setActivityTranslucent(this, 0.0F);

		// Only a fresh cold launch reports fully drawn. OneShotPreDrawListener fires once, just
		// before the decor view's first draw, and then removes itself. Exceptions inside are
		// swallowed so a failure in startup reporting does not propagate into launch.
		if (!isSavedStatus() && isColdStart) {
			OneShotPreDrawListener.add(getWindow().getDecorView(), new Runnable() {
				@Override
				public void run() {
					try {
						reportFullyDrawn();
						AppStartMonitor.getInstance().onHomeActivityDraw();
						LogUtil.info(TAG, "doOnPreDraw, reportFullyDrawn");
					} catch (Exception e) {
					}
				}
			});
		}
	}
	@Override
	protected int getToolbarId() {
		return -1;
	}

	protected int getRootViewId() {
		return R.id.common_toolbar;
	}

	@Override
	protected void initView2() {
	}

	@Override
	protected void onStartInitialized() {
		LogUtil.info(TAG,"onInitViewsAndEventsAfterInitializer");
		// initData3 may already have created the home view model, so it is fetched only if
		// missing. ViewModelProviders hands back the same instance for this activity either way.
		if (homeMainViewModel == null) {
			homeMainViewModel = ViewModelProviders.of(this).get(HomeMainViewModel.class);
		}
		dailyLotteryViewModel = ViewModelProviders.of(this).get(DailyLotteryViewModel.class);
		decorationInfoViewModel = ViewModelProviders.of(this).get(DecorationInfoViewModel.class);
		svipViewModel = ViewModelProviders.of(this).get(SVipViewModel.class);
		newUserSignTaskViewModel = ViewModelProviders.of(this).get(NewUserSignTaskViewModel.class);
		userSignDialogViewModel = ViewModelProviders.of(this).get(UserSignDialogViewModel.class);
		bottomTabViewModel = ViewModelProviders.of(this).get( HomeBottomTabViewModel.class);
		dynamicStyleViewModel = ViewModelProviders.of( this).get(HomeDynamicStyleViewModel.class);
		// The last argument is true only for an h5 or push launch that is not aimed at the
		// entertainment tab. For example, fromSource 'push' with toEntertainmentTab false gives
		// true, while 'desk' gives false.
		viewPagerAdapter = new HomeViewPageAdapter(getSupportFragmentManager(), fromSource,
				!toEntertainmentTab && ("h5".equals(fromSource) || "push".equals(fromSource)));
		bottomTabController = new BottomTabController(this);
		bottomTabViewModel.updateSelectTab(BottomTab.HOME);
		if (mMainPager != null) {
			mMainPager.setScanScroll(false);
			int childCount = viewPagerAdapter.getPageCount();
			// Using the page count as the offscreen limit keeps every created page attached, so
			// switching tabs does not rebuild the fragments.
			mMainPager.setOffscreenPageLimit(childCount);
			mMainPager.setAdapter(viewPagerAdapter);
			LogUtil.debugWithTag(TAG, "HomeActivity : initViewsAndEvents count : " + viewPagerAdapter.getPageCount());
			// A launch from the scanner shortcut opens on the Mine page. This happens only when
			// the adapter has at least four pages and findPageIndex returns an index inside the
			// page count.
			if ("shortcut_scanner".equalsIgnoreCase(fromSource) && viewPagerAdapter.getPageCount() >= 4) {
				int currentItem = viewPagerAdapter.findPageIndex("com.dallevex.nimo.mine.ui.MineFragment");
				LogUtil.debugWithTag(TAG, "HomeActivity : initViewsAndEvents currentItem : " + ", childCount: " + viewPagerAdapter.getCount());
				if (currentItem >= 0 && currentItem < viewPagerAdapter.getCount()) {
					mMainPager.setCurrentItem(currentItem);
				}
			}
		}
		// Recorded here for the first selection logic; initBottomTabs reads the pager again when
		// it builds the tab bar.
		currentTabPosition = mMainPager.getCurrentItem();
		initNoticePermission();

		BindPhoneChecker.INSTANCE.updateAbData(ABTestManager.getInstance().isBindPhoneVnOpen(), ABTestManager.getInstance().getAbBindPhoneType(), ABTestManager.getInstance().getAbBindPhoneTypeX());

		// The community flag and the entertainment flag both lead to the Discovery page. A false
		// value does nothing, and an index outside the page count, such as -1, is ignored.
		homeMainViewModel.toCommunityTabData.observe(this, (Observer<Boolean>) value -> {
			LogUtil.debugWithTag(TAG, "toCommunityTab value changed: " + value);
			if (value) {
				int currentItem = viewPagerAdapter.findPageIndex("com.dallevex.nimo.room_list.ui.DiscoveryFragment");
				LogUtil.info(TAG, "HomeActivity : initViewsAndEvents currentItem jump : " + currentItem + ", childCount: " + viewPagerAdapter.getCount());
				if (currentItem >= 0 && currentItem < viewPagerAdapter.getCount()) {
					mMainPager.setCurrentItem(currentItem);
				}
			}
		});
		homeMainViewModel.toEntertainmentTabData.observe(this, (Observer<Boolean>) value -> {
			LogUtil.debugWithTag(TAG, "toEntertainmentTab value changed: " + value);
			if (value) {
				int currentItem = viewPagerAdapter.findPageIndex("com.dallevex.nimo.room_list.ui.DiscoveryFragment");
				LogUtil.debugWithTag(TAG, "HomeActivity : initViewsAndEvents currentItem jump : " + currentItem + ", childCount: " + viewPagerAdapter.getCount());
				if (currentItem >= 0 && currentItem < viewPagerAdapter.getCount()) {
					mMainPager.setCurrentItem(currentItem);
				}
			}
		});
		if (newUserSignTaskViewModel != null) {
			// On true, the Mine tab pulses. If today's check-in is still open, the sign-in tip is
			// scheduled 3 s later, replacing any earlier pending one. A genuine false cancels the
			// pending tip and hides a tip already shown, and null is treated like false.
			newUserSignTaskViewModel.getTipsVisible().observe(this, new Observer<Boolean>() {
				@Override
				public void onChanged(Boolean show) {
					if (show == Boolean.TRUE) {
						UserTaskHelper.INSTANCE.setShown(true);
						playMineTabAnimation();
						if (userSignDialogViewModel != null) {
							// The status is the sign-dialog view model's current value. If it has
							// not loaded yet, nothing is scheduled, although the pulse has already
							// played.
							GetNewUserCheckInStatusRsp status = (GetNewUserCheckInStatusRsp) userSignDialogViewModel.getStatusLiveData().getValue();
							if (status != null) {
								NewUserCheckInData todayData = NewUserTaskExUtilKt.getTodayData(status);
								if (todayData != null && NewUserTaskExUtilKt.isTodayUnchecked(status)) {
									if (pendingRewardRunnable != null) {
										removeRunnable(pendingRewardRunnable);
									}
									pendingRewardRunnable = () -> this.showSignInTips(todayData);
									postDelayed(pendingRewardRunnable, 3000L);
									// Resetting the flag stops a second emission from scheduling
									// the tip again; LiveData hands this false on after this call
									// returns, and it must not cancel the tip just scheduled.
									resettingTipsVisible = true;
									newUserSignTaskViewModel.getTipsVisible().setValue(false);
								}
							}
						}
					} else if (resettingTipsVisible) {
						resettingTipsVisible = false;
					} else {
						if (pendingRewardRunnable != null) {
							removeRunnable(pendingRewardRunnable);
						}
						hideSignInTip();
					}
				}
				// Hands today's reward list to the popup builder.
				private void showSignInTips(NewUserCheckInData data) {
					showNewSignInTips(data.vReward);
				}
			});
		}
		// Each skin config change restyles the bottom tabs and recolours the navigation bar. It
		// also gives the IM centre a top-background URL for the current night mode; a null bean
		// still reaches the controller.
		dynamicStyleViewModel.getSkinConfigLiveData().observe(this, new Observer<HomeDynamicStyleBean>() {
			@Override
			public void onChanged(HomeDynamicStyleBean bean) {
				bottomTabController.setHomeDynamicStyle(bean);
				updateStatusBar();

				IImApi api = (IImApi) FeatureManager.getFeature(IImApi.class);
				if (api != null && bean != null && bean.getHomeTopBackground() != null) {
					api.setImCenterDynamicBackgroundUrl(bean.getHomeTopBackground().getResDistNight_2(NightShiftManager.getInstance().isNightMode()));
				}
			}
		});

		// Sets the WebView user agent on the device proxy.
		HyDeviceProxy.instance().setWebviewInfo(
				AndroidDeviceParamUtils.getUserAgent(NiMoAppApi.getApplication()));
	}

	@Override
	protected void prepareResume() {
		LogUtil.info(TAG,"onResumeBeforeInitializer");
	}

	@Override
	protected void onResumeInternal() {
		LogUtil.info(TAG,"onResumeAfterInitializer");
        // The score and invite dialogs wait while the splash is showing; onSplashFinished shows
        // the invite dialog itself once the splash ends.
        SplashShowManager splashShowManager = SplashShowManager.INSTANCE;
        if (!splashShowManager.isSplashShowing()) {
            showAppScoreDialog();
            showAnchorInviteRewardDialog();
        }
		// Every resume asks for the lottery switch with true, while lazyLoadData, event code 7 and
		// the refresh observer pass false.
		dailyLotteryViewModel.requestLotterySwitch(true);
		AppUsedTimeAccumulator.resume();
		if (firstResume) {
			((UpdatePresenterImpl) presenter).requestSearchHotWords();
			firstResume = false;
		} else {
			if (viewPagerAdapter != null) {
				// isHidden is read before unhide() runs, so the tabs are rebuilt only when the
				// pager was hidden until now.
				boolean needNewColumn = viewPagerAdapter.isHidden();
				viewPagerAdapter.unhide();
				if(needNewColumn && bottomTabController != null) {
					bottomTabController.updateTabs();
				}
			}

			// On later resumes the notification guide needs Lock.tryAcquire, no showing splash and
			// a passing checkAndRecordPermission. 20 is passed as the guide's argument here, as 2
			// is in onSplashFinished.
			if (Lock.tryAcquire()) {
                if (!splashShowManager.isSplashShowing() && DialogEjectManager.checkAndRecordPermission(this)) {
                    DialogEjectManager.showNotificationGuideDialog(this, 20);
                }
            }
		}

		// With no floating player active, the daily reward countdown timestamp is reset to 0.
		if (!LivingFloatingMediaManager.getInstance().isActive()) {
			DailyRewardViewModel.setLastCountDownTime(0L);
		}

		checkNotifyPermission();
		// Skipped while a black card request is in flight, so repeated resumes do not stack
		// requests.
		if (!BlackCardManager.Companion.getInstance().isRequesting()) {
			refreshBlackCard();
		}
		updateStatusBar();
	}

	/**
	 * Runs once per instance, posted from onCreateInternal. It relies on onStartInitialized having
	 * created the adapter, tab controller and view models, because initBottomTabs and lazyLoadData
	 * use them without null checks.
	 */
	private void lazyInit() {
		LogUtil.info(TAG, "lazyInit");
		if (lazyInitDone) {
			return;
		}
		lazyInitDone = true;
		if (ScoreUtils.needUpdateScoreRecord()) {
			ScoreUtils.updateScoreRecord();
		}
		reportGooglePlayServices();
		checkNewUserSplash();
		FragmentTaskManager.getInstance().init();
		reportCpuArch();
		reportIndiaLanguage();
		refreshBlackCard();
		// Card info and the live-follow tip are fetched only for a logged-in user; onLoginSuccess
		// repeats queryLiveFollow after a later login.
		if (UserMgr.getInstance().isLogin()) {
			((UpdatePresenterImpl) presenter).fetchUserCardInfo(UserMgr.getInstance().getUdbUserId());
			queryLiveFollow();
		}
		reportVpnState();
		// Views come before data. initBottomTabs registers the lottery and growth observers that
		// lazyLoadData's requests feed.
		lazyLoadView();
		lazyLoadData();
	}

	private void lazyLoadData() {
		// The request time is stamped just before the switch request is sent.
		dailyLotteryViewModel.requestTime = System.currentTimeMillis();
		dailyLotteryViewModel.requestLotterySwitch(false);
		checkAfGameType();
		decorationInfoViewModel.loadDecorationInfo();
		// Growth types 1 and 2 are requested. The growth observer in initMsgCenterNotifyListener
		// reads key 1 of the reply to light the Mine-tab dot.
		ArrayList<Integer> growthTypes = new ArrayList<>();
		growthTypes.add(1);
		growthTypes.add(2);
		homeMainViewModel.requestUserGrowthInfo(growthTypes);
		svipViewModel.loadSVipJumpUrl(false);
		// The log-upload query is delayed 3 s on the pager's handler; without a pager it runs at
		// once.
		if (mMainPager != null) {
			mMainPager.postDelayed(new Runnable() {
				@Override
				public void run() {
					FeedbackManager.getInstance().queryIsNeedUploadLog();
				}
			}, 3000L);
		} else {
			FeedbackManager.getInstance().queryIsNeedUploadLog();
		}
		FloatLivingReporter.INSTANCE.reportPlayerState();
		dynamicStyleViewModel.loadHomePageSkinConfig();
		((IMysteryApi) FeatureManager.getFeature(IMysteryApi.class)).fetchMysteryInfo();
		// Last step: starts the initializers registered for the LAZY feature group.
		InitializerContainer.getInstance().start(AppProvider.getContext(), Feature.LAZY);
	}

	private void lazyLoadView() {
		LogUtil.info(TAG, "lazyLoadView");
		initBottomTabs();
	}

	/**
	 * Tracks whether a VPN is in use as '1' or '0'.
	 */
	private void reportVpnState() {
		HashMap<String, String> params = new HashMap<>();
		params.put("is_vpn", CommonUtil.isVpnUsed(this) ? "1" : "0");
		DataTrackerManager.getInstance().track("status/vpn_type", params);
	}

	/**
	 * Logged-out users are sent to login with request code 2040. When that login returns OK,
	 * onActivityResult calls this method again, so the check-in continues.
	 */
	public void signInNewUser() {
		if (!UserMgr.getInstance().isLogin()) {
			Bundle bundle = new Bundle();
			bundle.putString("from", "new_user_sign_mine_item");
			LoginUtil.openLogin(this, 2040, bundle);
		} else {
			if (userSignDialogViewModel != null) {
				// Code 0 shows the success dialog, 1700 shows a fixed toast, and other codes are
				// logged. Any non-zero code also refetches the check-in status with source 2. The
				// disposable is kept so onDestroy can dispose it.
				newUserCheckInDisposable = userSignDialogViewModel.doCheckIn().subscribe(new Consumer<DoNewUserCheckInRsp>() {
					@Override
					public void accept(DoNewUserCheckInRsp rsp) {
						int code = rsp.iCode;
						if (code == 0) {
							NewUserSignResultDialog.newInstance(rsp, 1).show(getSupportFragmentManager(), "NewUserSignSuccessDialog");
						} else if (code == 1700) {
							ToastUtil.showTextToast(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.check_in_newuser17) , Toast.LENGTH_LONG);
						} else {
							LogUtil.errorFormat(TAG, "sign in error, see error below: code=%s, msg=%s", code, rsp.sMessage);
						}
						if (rsp.iCode != 0 && userSignDialogViewModel != null) {
							userSignDialogViewModel.fetchCheckInStatus(2);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) {
						LogUtil.errorFormat(TAG, "doNewUserCheckIn error, see error below:", throwable);
					}
				});
			}
		}
	}

	@Override
	public void onCancel(View view, UpdateAppDataBean updateInfo) {

	}

	/**
	 * Without a network only a toast appears. With a protocol URL, MarketUtil opens the market
	 * package or a URL; an empty protocol URL does nothing.
	 */
	@Override
	public void onConfirm(View view, UpdateAppDataBean updateInfo) {
		if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
			ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.network_error);
			return;
		}
		if(updateInfo != null && !CommonUtil.isEmpty(updateInfo.getProtocolUrl())) {
			MarketUtil.openMarketOrUrl(updateInfo.getProtocolUrl(), updateInfo.getMarketPackageName(), updateInfo.getHomePageUrl());
		}
	}

	void onEjectReset() {

	}

	/**
	 * The grant and denial callbacks both pass back the code stored by onPermissionApply, so the
	 * result is matched to the dialog that asked.
	 */
	void onNotifyPermissionGranted() {
		DialogEjectManager.checkNotificationPermission(this, permissionRequestCode);
	}

	void onNotifyPermissionDenied() {
		DialogEjectManager.onPermissionDenied(this, permissionRequestCode);
	}

	/**
	 * Shows the task reward dialog on the top activity, falling back to the resumed one, not
	 * necessarily on this activity. It requires a login, an open task feature, openStatus 1, a
	 * BaseActivity host whose package is not excluded, and no task dialog already up. Inside the
	 * living room the reward may be queued instead, and any exception is printed and swallowed.
	 */
	@Override
	public void showActivityTask(ActivityTaskBean bean) {
		try {
			if (UserMgr.getInstance().isLogin() && FragmentTaskManager.getInstance().isTaskOpen() && bean != null && bean.getOpenStatus() == 1) {
				Context context = BaseAppManager.getInstance().getTopActivity();
				if (context == null) {
					context = BaseAppManager.getInstance().getResumedActivity();
				}
				if (context != null && context instanceof BaseActivity
						&& !FragmentTaskManager.getInstance().isPageExcluded(context.getPackageName())
						&& !FragmentTaskManager.getInstance().isDialogShowing()) {
					BaseActivity baseActivity = (BaseActivity) context;
					if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(baseActivity.getClass().getName())) {
						if (FragmentTaskManager.getInstance().shouldQueueReward()) {
							FragmentTaskManager.getInstance().queueReward(bean);
						} else {
							baseActivity.showDialogFragment(FragmentTaskRewardDialog.newInstance(bean, true), "FansRewardDialog");
						}
					} else {
						baseActivity.showDialogFragment(FragmentTaskRewardDialog.newInstance(bean, false), "FansRewardDialog");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the category list for the given game, passing its id as a string together with from 1
	 * and businessType 3.
	 */
	@Override
	public void showGameById(GameByIdResponse response) {
		int gameId = response.getData().getId();
		String gameName = response.getData().getName();
		LogUtil.debugFormat(TAG, "getGameTypeByIdSuccess.gameId=%d,gameName=%s", gameId, gameName);
		Bundle bundle = new Bundle();
		bundle.putString("categoryId", String.valueOf(gameId));
		bundle.putInt("from", 1);
		bundle.putString("gameName", gameName);
		bundle.putInt("businessType", 3);
		PageFly.startPageWithExtras(this, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
	}

	/**
	 * Registered back callbacks take priority. Otherwise a second press within 2000 ms exits:
	 * presses at 10000 and 11500 ms differ by 1500, so the app exits, while a 2500 ms gap only
	 * re-arms the toast. The timestamp is reset to 0 on exit. With a floating player active the
	 * task is moved to the back instead of finishing the activity.
	 */
	@Override
	public void onBackPressed() {
		if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
			getOnBackPressedDispatcher().onBackPressed();
			return;
		}
		long currenetTime = System.currentTimeMillis();
		if (lastBackPressTime > 0 && currenetTime - lastBackPressTime < 2000) {
			this.lastBackPressTime = 0;
			if (LivingFloatingMediaManager.getInstance().isActive()) {
				this.moveTaskToBack(true);
			} else {
				WebPreLoadManager.INSTANCE.reset();
				super.onBackPressed();
			}
		} else {
			this.lastBackPressTime = currenetTime;
			ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.click_again_to_back);
		}
	}

	/**
	 * The runtime POST_NOTIFICATIONS request exists only from API 33; on older versions just the
	 * code is stored.
	 */
	@Override
	public void onPermissionApply(int requestCode) {
		this.permissionRequestCode = requestCode;
		if (Build.VERSION.SDK_INT >= 33) {
			PermissionCompat.requestPermissions(this, new String[] { "android.permission.POST_NOTIFICATIONS" });
		}
	}

	/**
	 * Never-ask-again is handled like a denial.
	 */
	void onNotifyPermissionNeverAskAgain() {
		DialogEjectManager.onPermissionDenied(this, permissionRequestCode);
	}

	@Override
	public DataManager getDataManager() {
		// Created on first request and then reused.
		if (mainDataManager == null) {
			mainDataManager = new MainDataManager();
		}
		return mainDataManager;
	}

	public void hideAnchorInviteTooltip() {
		if (anchorInviteTooltip != null) {
			anchorInviteTooltip.close();
		}
	}

	@Override
	public boolean keepNetworkReceiver() {
		// The network receiver is kept while the living room is muted.
		return LivingRoomManager.getInstance().isMuted();
	}

	@Override
	public UpdatePresenterImpl createPresenter() {
		return new UpdatePresenterImpl();
	}

	/**
	 * Selecting the TabLayout tab fires onTabSelected, which moves the pager. A page missing from
	 * the adapter gives an index outside the tab range, getTabAt returns null and nothing happens;
	 * the Follow and Home helpers below work the same way.
	 */
	public void selectDiscoveryTab() {
		if (viewPagerAdapter != null && tabLayout != null) {
			TabLayout.Tab tab = tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment"));
			if (tab != null) {
				tab.select();
			}
		}
	}

	public void selectFollowTab() {
		if (viewPagerAdapter != null && tabLayout != null) {
			TabLayout.Tab tab = tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.follow.ui.FollowFragment"));
			if (tab != null) {
				tab.select();
			}
		}
	}

	public void selectHomeTab() {
		if (viewPagerAdapter != null && tabLayout != null) {
			TabLayout.Tab tab = tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.home.ui.HomePageFragment"));
			if (tab != null) {
				tab.select();
			}
		}
	}

	/**
	 * Works only on page 0. Elsewhere the tip is retired unless the Mine red point still needs
	 * showing. On page 0 a tooltip that hides itself after 30 s is attached above the Mine tab;
	 * its text switches to the click variant when the per-user tip is off. The tip is then marked
	 * hidden, so each allowed call shows it once.
	 */
	public void showAnchorInviteTooltip() {
		if (!AnchorInviteSwitchManager.shouldShowInviteTip()) {
			return;
		}

		if (mMainPager != null && mMainPager.getCurrentItem() != 0) {
			if(!AnchorInviteSwitchManager.shouldShowMeRedPoint()) {
				AnchorInviteSwitchManager.hideInviteTip();
			}
			return;
		}

		if (viewPagerAdapter != null && tabLayout != null) {
			TabLayout.Tab tab = tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.mine.ui.MineFragment"));
			if (tab == null) {
				return;
			}

			View view = tab.getCustomView();
			View contentView = LayoutInflater.from( getBaseContext()).inflate(R.layout.home_anchor_invite_tips, null,false);

			anchorInviteTooltip = ViewTooltip.on(view)
				.autoHide(true, 30000L)
				.clickToHide(true)
				.align(ViewTooltip.ALIGN.END)
				.padding(0, 0, 0, 0)
				.position(ViewTooltip.Position.TOP)
				.color( Color.parseColor("#e6ff3882"))
				.textColor(Color.WHITE)
				.corner(DensityUtil.dip2px(getBaseContext(), 33.0F))
				.customView(contentView)
				.withShadow(false);
			anchorInviteTooltip.show();

			if(!AnchorInviteSwitchManager.shouldShowInviteTipForUser() && contentView != null) {
				TextView textView = (TextView) contentView.findViewById(com.dallevex.nimo.libpayment.R.id.tv_content);
				textView.setText(com.dallevex.nimo.libpayment.R.string.streamer_invite_tab2_click);
			}

			AnchorInviteSwitchManager.hideInviteTip();
		}
	}

	/**
	 * Needs user info, an enabled invite switch, an anchorAwardStage above getInviteDialogType and
	 * page 0 current. Stages 2 and 4 pass 2 to the dialog and stage 3 passes 90. For example, with
	 * a reported type of 1 and a user stage of 3 the 90 variant opens; any other stage shows
	 * nothing.
	 */
	public void showAnchorInviteRewardDialog() {
		if (UserMgr.getInstance().getUserInfo() == null || !AnchorInviteSwitchManager.isStreamerInviteEnabled()) {
			return;
		}
		int anchorAwardStage = UserMgr.getInstance().getUserInfo().anchorAwardStage;
		if (anchorAwardStage <= AnchorInviteSwitchManager.getInviteDialogType()) {
			return;
		}

		if (mMainPager != null && mMainPager.getCurrentItem() == 0) {
			if (anchorAwardStage == 2 || anchorAwardStage == 4) {
				new AnchorInviteRewardDialog(this, 2, anchorAwardStage).show();
			} else if (anchorAwardStage == 3) {
                new AnchorInviteRewardDialog(this, 90, anchorAwardStage).show();
            }
		}
	}

	/**
	 * Shows a popup for a followed streamer who is live, placed above the Follow tab, and fills
	 * that tab's avatar stub. It yields to a showing sign-in tip and parks the event while the
	 * splash is up for onSplashFinished to replay. It then passes only when
	 * TimeUtils.checkAndUpdateQuota allows. The tip closes after 10 s, on pause, or when the
	 * Follow tab is selected, and any exception is logged and swallowed.
	 */
	private void showFollowTip(EventCenter followEvent) {
		try {
			if (viewPagerAdapter == null || tabLayout == null) {
				return;
			}
			if (signInTipPopup != null && signInTipPopup.isShowing()) {
				LogUtil.warn(TAG, "mSignInTipPopup is showing , return.");
				return;
			}
			SplashShowManager splashShowManager = SplashShowManager.INSTANCE;
			if (splashShowManager.isSplashShowing()) {
				pendingFollowEvent = followEvent;
				return;
			}
			pendingFollowEvent = null;

			boolean needHit = TimeUtils.checkAndUpdateQuota("home_preference", "key_follow_hit",
					1, 525);
			LogUtil.infoFormat(TAG, "fanFollowListForMobile needHit=%s", needHit);
			if (!needHit) {
				return;
			}

            LogUtil.error("Tam.showFollowHit", "start from HomeActivity line:1014");

			final AnchorInfoBean bean = (AnchorInfoBean) followEvent.getData();

			TabLayout.Tab tab = tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.follow.ui.FollowFragment"));
			final View v = tab.getCustomView();
			followTipViewStub = (ViewStub) v.findViewById(R.id.vs_avatar);
			// Once inflated, setVisibility calls on this stub reference are forwarded to the
			// inflated avatar layout, which is how hideFollowTip hides it. The 10 s hide runnable
			// is posted on tabLayout so hideFollowTip can remove it there.
			followTipViewStub.inflate();
            tabLayout.postDelayed(hideFollowTipRunnable, 10 * 1000);

			ConstraintLayout constraintLayout = (ConstraintLayout) v.findViewById(R.id.layout_avatar);
			AvatarView mRivHeader = (AvatarView) constraintLayout.findViewById(R.id.avatar);
			mRivHeader.setAvatarAndCrown(bean.getAnchorImage(),"");

			FollowTipLayout followTipLayout = new FollowTipLayout(this);
			TextView streamerName = (TextView) followTipLayout.findViewById(R.id.tv_name);
			// Falls back to 'Live Streaming' when the anchor name is empty.
			streamerName.setText(TextUtils.isEmpty(bean.getAnchorName())?"Live Streaming":bean.getAnchorName());

			View vipTag = followTipLayout.findViewById(R.id.iv_icon);
			if (vipTag != null) {
				ViewUtilExtensionKt.setGone(vipTag);
			}

			// Measured with unspecified specs so the content's natural width is known before
			// showing, for the centring offset below.
			followTipLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

			followTipPopup = new PopupWindow(followTipLayout);
			followTipPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			followTipPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			followTipPopup.setOutsideTouchable(false);

			// Posting waits until the tab view is laid out so its width is real, and the show
			// itself goes through BadTokenHandler.runWhenWindowAttached. In LTR the popup is
			// centred over the tab: a 300 px popup over a 120 px tab gives 150 - 60 = 90, shifted
			// left by 90. RTL shifts by DisplayUtil.a with 86 instead, and both raise the popup by
			// dp125.
			v.post(new Runnable() {

				@Override
				public void run() {

                    BadTokenHandler.INSTANCE.runWhenWindowAttached(v, () -> {
                        if (followTipPopup != null) {
                            if (CommonUtil.isRtl()) {
                                followTipPopup.showAsDropDown(v, -DisplayUtil.a(HomeActivity.this, 86.0F), -ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp125));
                            } else {
                                int xOffSet = followTipPopup.getContentView().getMeasuredWidth() / 2 - v.getWidth() / 2;
                                followTipPopup.showAsDropDown(v, -xOffSet, -ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp125));
                            }
                        }
                        return null;
                    });

				}
			});

			// A tap opens the streamer's room with from 'my_follow_toast', then hides the tip and
			// reports the click.
			followTipLayout.setOnClickListener(view -> this.onFollowTipClick(bean, view));

            // Stored so that a Follow-tab tap while this tip is up reports this anchor.
            followAnchorId = bean.getAnchorID();
            HomeDataReport.reportFollowToastShow(bean.getAnchorID());

            LogUtil.error("Tam.showFollowHit", "end from HomeActivity line:1052");
		} catch (Exception e) {

            LogUtil.error("Tam.showFollowHit", e.getMessage() + "error from HomeActivity line:1058");

			e.printStackTrace();
		}
	}

	private void onFollowTipClick(AnchorInfoBean bean, View view) {
		new LivingRoomJumper(this, bean.getRoomID(), bean.getAnchorID())
				.setFrom("my_follow_toast")
				.setRoomType(bean.getRoomType())
				.setTemplateType(bean.getTemplateType())
				.setLoadingPicFromList(bean.getRoomImage())
				.setStreamPkg(bean.getmStreamPkg())
				.jump();
		hideFollowTip();
		HomeDataReport.reportFollowToastClick(bean.getAnchorID());
	}

	/**
	 * Follow event held back while the splash shows; onSplashFinished passes it to showFollowTip,
	 * which clears it on success.
	 */
	private EventCenter pendingFollowEvent = null;
	/**
	 * A single instance, so hideFollowTip can remove exactly the callback that showFollowTip
	 * posted.
	 */
	private final Runnable hideFollowTipRunnable = () -> hideFollowTip();

	/**
	 * Builds the sign-in reward popup above the Mine tab. It refuses while either popup is up,
	 * once the Mine tab has been clicked, or when the tab or its view is missing. The layout's
	 * task-finish callback closes it. Showing it sets signInTipShowingData to true, and
	 * hideSignInTip sets it back to false.
	 */
	private void showNewSignInTips(ArrayList arrayList) {
		LogUtil.info(TAG, "showNewSignInTips");
		if (signInTipPopup != null && signInTipPopup.isShowing()) {
			LogUtil.error(TAG, "mSignInTipPopup is showing, why this occur? please check");
			return;
		}
		if (followTipPopup != null && followTipPopup.isShowing()) {
			LogUtil.warn(TAG, "mFollowTipPopup is showing , return.");
			return;
		}
		if (newUserSignTaskViewModel != null && newUserSignTaskViewModel.getClicked()) {
			LogUtil.warn(TAG, "mFollowTipPopup hasClickMineTab=true, return.");
			return;
		}
		if (viewPagerAdapter == null || tabLayout == null) {
			return;
		}
		TabLayout.Tab tab = tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.mine.ui.MineFragment"));
		if (tab == null) {
			return;
		}
		final View v = tab.getCustomView();
		if (v == null) {
			return;
		}
		NewUserSignInTipLayout signInTipLayout = new NewUserSignInTipLayout(this);
		signInTipLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		signInTipPopup = new PopupWindow(signInTipLayout);
		signInTipPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		signInTipPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		signInTipPopup.setOutsideTouchable(false);
		signInTipLayout.setTaskFinishCallBack(new Function0<Unit>() {
			@Override
			public Unit invoke() {
				hideSignInTip();
				return null;
			}
		});
		signInTipLayout.showRewards(arrayList);
		// An empty click listener makes the layout clickable, so it consumes its own taps.
		signInTipLayout.setOnClickListener(view -> {
		});
		v.post(new Runnable() {
			private Unit showPopup(View v) {
				if (homeMainViewModel != null && homeMainViewModel.signInTipShowingData != null)
					homeMainViewModel.signInTipShowingData.setValue(true);
				if (signInTipPopup != null) {
					int xOffSet = signInTipPopup.getContentView().getMeasuredWidth() / 2 - v.getWidth() / 2;
					signInTipPopup.showAsDropDown(v, -xOffSet, -ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp125));
				}
				return null;
			}
			@Override
			public void run() {
				BadTokenHandler.INSTANCE.runWhenWindowAttached(v, () -> this.showPopup(v));
			}
		});
	}

	/**
	 * Pulses the Mine tab view to 1.2x and back over 300 ms, scaling both axes together.
	 */
	private void playMineTabAnimation() {
		if (viewPagerAdapter == null || tabLayout == null) {
			return;
		}
		TabLayout.Tab tab = tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.mine.ui.MineFragment"));
		if (tab == null) {
			return;
		}
		View v = tab.getCustomView();
		if (v == null) {
			return;
		}
		ObjectAnimator objXAnimator = ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 1.2f, 1.0f);
		ObjectAnimator objYAnimator = ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 1.2f, 1.0f);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(300);
		animatorSet.play(objXAnimator).with(objYAnimator);
		animatorSet.start();
	}

	/**
	 * Can run with no tip showing. It cancels the 10 s timer, hides the avatar and dismisses the
	 * popup, then clears the stub reference and anchor id. onPause and Follow-tab selection call
	 * it.
	 */
	private void hideFollowTip() {
		if (tabLayout == null) {
			return;
		}

		LogUtil.error("Tam.hideFollowHit", " from HomeActivity line:1064");

		tabLayout.removeCallbacks(hideFollowTipRunnable);
		if (followTipViewStub != null) {
			followTipViewStub.setVisibility(View.GONE);
		}
		if (followTipPopup != null) {
			if (followTipPopup.isShowing()) {
				followTipPopup.dismiss();
			}
		}
		followTipViewStub = null;
        followAnchorId = 0L;

		LogUtil.error("Tam.hideFollowHit", " from HomeActivity line:1074");
	}

	/**
	 * Dismisses and drops the popup, then tells the home view model the tip is gone.
	 */
	private void hideSignInTip() {
		LogUtil.info(TAG, "hideSignInTip");
		if (signInTipPopup != null) {
			if (signInTipPopup.isShowing()) {
				signInTipPopup.dismiss();
			}
		}
		if (homeMainViewModel != null && homeMainViewModel.signInTipShowingData != null) {
			homeMainViewModel.signInTipShowingData.setValue(false);
		}
		signInTipPopup = null;
	}

	/**
	 * hasBundle is true when onCreate received saved state. The new splash shows only when
	 * SplashShowManager allows it, the default splash is off or its file was found
	 * (home_has_default_splash), the activity is not recreated and no state was saved. For
	 * example, with the default splash on but its file missing, no splash shows and
	 * onSplashFinished runs at once with the intent extras.
	 */
	private void showSplashFragment(final boolean hasBundle) {
        boolean hasDefaultSplash = SplashManager.getInstance().isDefaultSplashEnabled() && SharedPreferenceManager.getBoolean("home_preference", "home_has_default_splash", false);
        boolean recreated = isSavedStatus();

        SplashShowManager splashShowManager = SplashShowManager.INSTANCE;
        boolean isCanShowNewFlow = splashShowManager.canShowSplash() && (hasDefaultSplash || !SplashManager.getInstance().isDefaultSplashEnabled()) && !recreated && !hasBundle;

        LogUtil.info(TAG, "HomeActivity : showSplashFragment isCanShow: " + isCanShowNewFlow + ", hasBundle: " + hasBundle + ", isVisible: " + isStarted + ", isSaveInstanceState: " + recreated);
        // The no-splash reason is reset unless the activity is recreated; a saved bundle also
        // skips the reset unless the activity is started.
        if ((!hasBundle || isStarted) && !recreated) {
            splashShowManager.resetNotSplashReason("home showSplashFragment");
		}

		if (!isCanShowNewFlow && SplashManager.getInstance().isDefaultSplashEnabled()) {
			Bundle bundle = null;
			if (getIntent() != null) {
				bundle = getIntent().getExtras();
			}
			// A recreated activity does not run onSplashFinished again, so launch extras are not
			// acted on twice.
			if (!recreated) {
				onSplashFinished(bundle);
			}
		}

		// Without the new flow the main layout appears immediately and the splash state is
		// recorded as not showing.
		if (!isCanShowNewFlow) {
			splashLayout.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			HomeCoverLoadUtil.INSTANCE.setHomeShow(true);
			splashShowManager.updateSplashShowingType(false, -1);
			logMainLayoutStartupTime();
			return;
		}

		splashFragment = new SplashFragment();
		// onSplashRemoved carries the bundle from the splash and runs the finish path.
		// onSplashHidden detaches the splash controller, removes the fragment and reveals the main
		// layout.
		splashFragment.setSplashCallBack(new SplashFragment.ISplashCallBack() {
			@Override
            public void onSplashRemoved(String from, Bundle splashBundle) {
				LogUtil.info("SplashFragment", "SplashFragment : removeSplash jump: " + from);
				onSplashFinished(splashBundle);
			}

			@Override
			public void onSplashHidden(String from) {
                if(splashFragment != null && splashFragment.getSplashController() != null) {
                    splashFragment.getSplashController().detach("HomeActivity");
                }
				boolean result = removeFragment("SplashFragment");
				splashLayout.setVisibility(View.GONE);
				mainLayout.setVisibility(View.VISIBLE);
				HomeCoverLoadUtil.INSTANCE.setHomeShow(true);
				// splashFragment is cleared only when removal succeeded; a failed removal leaves
				// it referenced.
				if (result) {
					splashFragment = null;
				}
				HomeActivity.this.logMainLayoutStartupTime();
				LogUtil.info("SplashFragment", "SplashFragment : removeSplash from: " + from + ", result: " + result);
			}
		});
		splashLayout.setVisibility(View.VISIBLE);
		addFragment(R.id.splash_layout, splashFragment, "SplashFragment");
	}

	/**
	 * Post-splash startup. It routes the extras, initialises billing, starts the flexible in-app
	 * update, and runs the notification, low-memory and login checks. It then marks homeInitState
	 * as 1, asks for an update check, shows the invite dialog and replays a parked follow tip. It
	 * is the only place that sets updateHandle and loginViewShown.
	 */
	private void onSplashFinished(Bundle bundle) {
		handleBundleExtras(bundle);
		if (PraiseDialogUtil.shouldShow(this)) {
			PraiseDialogUtil.markShown();
		}

		PurchaseManager.initialize(this);

		// The update callback ignores its argument and returns null.
		updateHandle = new UpdateHandle.FlexibleUpdateHandle(this, b -> { return null; });
		updateHandle.startUpdate();
		reportNotificationEnabled();

		DialogEjectManager.init(this, 60);
		loginViewShown = shouldShowLoginView();
		checkLowMemory();
		getForceLoginSwitch();
		DialogEjectManager.showNotificationGuideDialog(this, 2);

		if (homeMainViewModel != null) {
			homeMainViewModel.getHomeInitState().setValue(1);
        }
		checkUpdate();
		showAnchorInviteRewardDialog();
        if (pendingFollowEvent != null) {
            showFollowTip(pendingFollowEvent);
        }
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Read by showSplashFragment; onPause sets it back to false.
		isStarted = true;
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// The trim level travels in requestCode to any ActivityMethodEvent subscriber.
		ActivityMethodEvent event = new ActivityMethodEvent("onTrimMemory");
		event.requestCode = level;
		EventBusManager.postIfHasSubscriber(event);
	}

	@Override
	protected void onNetworkStateChanged(int networkState) {
        // Deferred through runAfterInitializers so the refresh never runs before the startup
        // initializers finish.
        runAfterInitializers(() -> {
            refreshAfterNetworkChange();
            return null;
        });
	}

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Three seconds after a network change, a guest login is attempted if nobody is logged in.
     * Decorations reload only while isActive is set, and this clears it, so a burst of changes
     * reloads them once; the SVIP jump URL reloads every time.
     */
    private Unit refreshAfterNetworkChange() {
		postDelayed(() -> requestGuestLoginIfNeeded(), 3000L);
		if(isActive) {
            if (decorationInfoViewModel != null) {
                decorationInfoViewModel.loadDecorationInfo();
                isActive = false;
            }
        }

		if (svipViewModel != null) {
            svipViewModel.loadSVipJumpUrl(false);
        }
        return null;
	}

	private static void requestGuestLoginIfNeeded() {
		if (!UserMgr.getInstance().isLogin()) {
			AccountMgr.getInstance().autoLogin();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
        hideFollowTip();
		if (loginCoinSlider != null) {
			loginCoinSlider.reset();
		}
		isStarted = false;
		EventBusManager.postIfHasSubscriber(new ActivityMethodEvent("onPostPause"));
	}

	/**
	 * Logged in: requests the subscription relation and the charge. Logged out: clears the black
	 * card state.
	 */
	private void refreshBlackCard() {
		if (UserMgr.getInstance().isLogin()) {
			BlackCardManager.Companion companion = BlackCardManager.Companion;
			companion.getInstance().requestSubscribeRelation();
			companion.getInstance().requestCharge();
		} else {
			BlackCardManager.Companion.getInstance().clearState();
		}
	}

	public void reportAppLink(String from) {
		Map<String, String> param = new HashMap<>();
		param.put("from", from);
		param.put("source", AppFlyerSdk.getInstance().getSource());
		// The deep link and its last path segment are added inside try. A null or unparsable link
		// still lets the event be tracked with from and source.
		try {
			String afDp = AppFlyerSdk.getInstance().getAfDpUrl();
			param.put("dp", afDp);
			Uri uri = Uri.parse(afDp);
			param.put("dp_type", uri.getLastPathSegment());
		} catch (Exception e) {
			e.printStackTrace();
		}
		DataTrackerManager.getInstance().track("startup_app_link", param);
	}

	/**
	 * The tracking action follows the selected tab: Discovery, Follow, or the generic home search
	 * button. Search opens with request code 0x3ec, and onActivityResult reads the hot word list
	 * back under that code.
	 */
	public void jumpToSearch(String hotword) {
		if (viewPagerAdapter == null || tabLayout == null) {
			return;
		}
		String action = tabLayout.getSelectedTabPosition() == viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")
				? "usr/click/search_button/live_channels"
				: (tabLayout.getSelectedTabPosition() == viewPagerAdapter.indexOfPage("com.dallevex.nimo.follow.ui.FollowFragment")
				? "usr/click/search_button/following" : "home_search_button_click");

		DataTrackerKt.track(action,
				(MapParamsBuilder map1) -> {
					map1.putString("content", hotword);
					return null;
				});

		PageFlyExtKt.startPageForResult(this, "com.dallevex.nimo.search.SearchActivity", 0x3ec, (BundleParamsBuilder builder) -> {
			builder.putString("hot_word_to_search", hotword);
			return null;
		});

	}

	@Override
	protected void onEventReceived(EventCenter event) {
		// Events are dropped once the activity is invalid. Codes 8000 and 6 return early when
		// their checks fail.
		if (CommonViewUtil.isInvalid(this) || event == null) {
			return;
		}

		switch (event.getCode()) {
			// Resets the lottery and re-syncs login-bound state. When logged out it clears the
			// follow and package state, stops a floating player that holds a subscribe token, and
			// zeroes the device ids; when logged in it sets the user and udb ids. Both paths reset
			// the coin slider and black card, and a logged-in user refetches growth types 1 and 2.
			case 1: {
				if (dailyLotteryViewModel != null) {
					dailyLotteryViewModel.reset();
				}

				if (!UserMgr.getInstance().isLogin()) {
					LivingRoomManager.getInstance().setFollowed(null);
					PackageViewModel.getPackageModel().clear2();
					if (LivingFloatingMediaManager.getInstance().isActive() && !TextUtils.isEmpty(WsSubscriber.getInstance().getSubscribeToken())) {
	                    LivingFloatingMediaManager.getInstance().stop(true);
					}
					HyDeviceProxy.instance().setNimoId(0L, 0L);
				} else {
					HyDeviceProxy.instance().setNimoId(UserMgr.getInstance().getUserId(), UserMgr.getInstance().getUdbUserId());
				}

				if (loginCoinSlider != null) {
					loginCoinSlider.reset();
				}

                refreshBlackCard();

				if (UserMgr.getInstance().isLogin() && homeMainViewModel != null) {
					ArrayList<Integer> gwNum = new ArrayList<>();
					gwNum.add(1);
					gwNum.add(2);
					homeMainViewModel.requestUserGrowthInfo(gwNum);
				}
				break;
			}
			case 7: {
				// Only true triggers work here. checkUpdate sends nothing while a request is
				// outstanding, because showUpdateInfo is what clears its flag.
				if ((Boolean) event.getData()) {
					checkUpdate();
					if (dailyLotteryViewModel != null) {
						dailyLotteryViewModel.requestLotterySwitch(false);
					}
				}
				break;
			}
			// Inside the living room the event is re-posted as code 8001; elsewhere the task web
			// page opens on the top activity.
			case 8000: {
				if (!UserMgr.getInstance().isLogin() || !FragmentTaskManager.getInstance().isTaskOpen()) {
					return;
				}

				Context activity = BaseAppManager.getInstance().getTopActivity();
				if (activity == null) {
					activity = BaseAppManager.getInstance().getResumedActivity();
				}

				if (activity == null) {
					return;
				}

				if (FragmentTaskManager.getInstance().isPageExcluded(activity.getPackageName())) {
					return;
				}

				if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(activity.getClass().getName())) {
					EventCenter eventCenter = new EventCenter<>();
					eventCenter.setCode(8001);
					EventBusManager.postIfHasSubscriber(eventCenter);
				} else {
					WebBrowserActivity.openUrlForceTitle(activity, Constant.WEB_TASK_UEL,
							ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.segments_task), true);
				}
				break;
			}
			case 72: {
				// Only a Uri payload is routed; other payloads are ignored.
				if (event.getData() instanceof Uri) {
					Uri uri = (Uri) event.getData();
					handleHttpJump(uri);
				}
				break;
			}
			case 21: {
				FeedbackManager.getInstance().queryIsNeedUploadLog();
				break;
			}
			case 36: {
				// An activity task is loaded only when no task dialog is up; a payload of the
				// wrong type is caught and printed.
				if (UserMgr.getInstance().isLogin() && FragmentTaskManager.getInstance().isTaskOpen()
						&& !FragmentTaskManager.getInstance().isDialogShowing()) {
					try {
						ActivityTaskBean taskBean = (ActivityTaskBean) event.getData();
						if (taskBean != null) {
							((UpdatePresenterImpl) presenter).loadActivityTask(taskBean);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 6:
				// Transfer packets are handled only while resumed.
				if (!isResumed()) {
					return;
				}

				TransDownPacketRsp rsp = (TransDownPacketRsp) TransDownPacketUtils.getTransDownResponse(event);
				ApplicationOrder.getInstance().handlePacket(this, rsp);
				break;

            case 3015: {
                // Passes the daily award count to listeners with the source 'event'.
                if (event.getData() instanceof UpdateUserGrowthTask) {
                    NewUserTaskHelper.INSTANCE.notifyListeners(((UpdateUserGrowthTask) event.getData()).iDailyAwardNum, "event");
                }
                break;
            }

			// Code 68 selects Discovery, 63 searches the current hot word, 64 shows a follow tip
			// for the event's anchor and 10002 starts the login coin.
			case 68: {
				selectDiscoveryTab();
				break;
			}

			case 63: {
				jumpToSearch(SearchHotWordTimer.getInstance().getCurrentHotWord());
				break;
			}

			case 64: {
				showFollowTip(event);
				break;
			}

			case 10002:
				startLoginCoin();
				break;
		}
	}

	/**
	 * Sets the navigation bar colour, not the status bar, and only when the dynamic tab config is
	 * valid.
	 */
	private void updateStatusBar() {
		if (bottomTabController != null && bottomTabController.isDynamicTabConfigValid()) {
			getWindow().setNavigationBarColor(bottomTabController.getNavigationBarColorRes());
		}
	}

	/**
	 * Parses the rooms query parameter as a URL-encoded JSON list of StreamerIdInfo. A non-empty
	 * list starts an online-status query and returns true. An empty list, a missing parameter or
	 * bad JSON returns false, because the exception is caught.
	 */
	private boolean handleMultiRoomLink(Uri uri) {
		boolean handled = false;
		try {
			List list = (List) new Gson().fromJson(Uri.decode(uri.getQueryParameter("rooms")),
					new TypeToken<List<StreamerIdInfo>>() {}.getType());
			if (list != null && list.size() > 0) {
				queryMultiRoom(list);
				handled = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return handled;
	}

	/**
	 * Handles the extras passed to the home page: shortcut, tab, push and deep link jumps.
	 *
	 * @param savedInstanceState
	 */
	private void handleBundleExtras(Bundle savedInstanceState) {
		// The shortcut action is checked on the activity's intent, not on the bundle argument. It
		// therefore wins over any extras, opening the scanner with from 'shortcut_scanner'.
		if (getIntent() != null && "com.dallevex.nimo.shortcut".equalsIgnoreCase(getIntent().getAction())) {
			this.fromSource = "shortcut_scanner";
			Bundle bundle = new Bundle();
			bundle.putString("from", fromSource);
			PageFly.startPageWithExtras(this, "com.dallevex.nimo.scan_code.CaptureActivity", bundle);
		} else if (savedInstanceState != null) {
			// A 'page' key only moves the pager, if the page is in range, and skips all other
			// routing.
			if (savedInstanceState.containsKey("page")) {
				int page = savedInstanceState.getInt("page", 0);
				if (mMainPager != null && viewPagerAdapter != null) {
					if (page < viewPagerAdapter.getCount()) {
						mMainPager.setCurrentItem(page);
					}
				}
			}
			else {
				// Keys are read exactly as written, including community_post_tpye; missing ones
				// default to false, -1 or empty.
				toCommunityTab = savedInstanceState.getBoolean("is_to_community", false);
				toEntertainmentTab = savedInstanceState.getBoolean("is_to_entertainment", false);
				toCommunityPost = savedInstanceState.getBoolean("is_to_community_post", false);

				int gameid = savedInstanceState.getInt("gameid", -1);
				String postid = savedInstanceState.getString("postid", "");
				communityPostType = savedInstanceState.getString("community_post_tpye", "");
				topicPostId = savedInstanceState.getString("topic_postid", "");

				if (homeMainViewModel != null) {
					LogUtil.debugWithTag(TAG, "set to toCommunityTab " + toCommunityTab);
					LogUtil.debugWithTag(TAG, "set to isToEntertainment " + toEntertainmentTab);
					homeMainViewModel.gameIdData.setValue(gameid);
					homeMainViewModel.postId = postid;
					homeMainViewModel.hashtagId = savedInstanceState.getString("hashtagid", "");
					homeMainViewModel.hashtagName = savedInstanceState.getString("hashtagname", "");
					// postValue delivers later on the main thread, so the tab-jump observers run
					// after this method returns, while gameIdData uses setValue and is seen at
					// once.
					homeMainViewModel.topicPostIdData.postValue(topicPostId);
					homeMainViewModel.communityPostTypeData.postValue(communityPostType);
					homeMainViewModel.toCommunityTabData.postValue(toCommunityTab || toCommunityPost);
					homeMainViewModel.toEntertainmentTabData.postValue(toEntertainmentTab);
				}
				boolean newUserSplashJump = savedInstanceState.getBoolean("newUserSplashJump", false);
				if (newUserSplashJump) {
					Bundle bundle = new Bundle();
					bundle.putString("from", "flashscreen");
					PageFly.startPageWithExtras(this, Pages.StarWall.starWallActivity, bundle);
				} else {
					LoginSdk loginSdk = LoginSdk.INSTANCE;
					// Routing runs unless the SIM location check forbids it without an override;
					// getForceLoginSwitch uses the same test to force login.
					if (!loginSdk.isSimLocationForbidden() || loginSdk.isSimLocationAllowed()) {
						Uri uri = (Uri) savedInstanceState.getParcelable("uri");
						fromSource = savedInstanceState.getString("from");
						// The deferred link is tried first and the push payload only if it was not
						// handled. A 'push' source with neither handled becomes 'push_home', while
						// 'desk' stays unchanged.
						boolean handled = gotoDefferLink(this, uri, savedInstanceState.getBoolean("jumpFromSplashClick", false));
						handled = handled || extractPushMessage(savedInstanceState);
						if (!handled && !"desk".equalsIgnoreCase(fromSource)) {
							fromSource += "_home";
						}

						LogUtil.debugFormat(TAG, "getBundleExtras from=%s, uri=%s", fromSource, uri);
					} else {
						LogUtil.info(TAG, "getBundleExtras isSimLocationForbidden");
					}
				}
			}
		}
	}

	/**
	 * Routes a launch URI or a pending AppFlyerSdk link and returns whether anything was opened.
	 * First the campaign name, or for isUserFromGoogle users the non-empty getGoogleAdGroupName,
	 * is split on '_'. A first part containing 'youxi' makes the second part the pending room id:
	 * 'youxi_123_x' stores 123, and a non-numeric part is only logged.
	 */
	private boolean gotoDefferLink(Context context, Uri uri, boolean jumpFromSlashClick) {
		LogUtil.debugWithTag(TAG, "gotoDefferLink");
		boolean isHandled = false;
		if (uri != null) {
			LogUtil.debugWithTag(TAG, "gotoDefferLink ： uri : " + uri);
			String adgroupName = uri.getQueryParameter("campaign");

			if(AppFlyerSdk.getInstance().isUserFromGoogle()) {
				String googleName = AppFlyerSdk.getInstance().getGoogleAdGroupName();
				if(!TextUtils.isEmpty(googleName)) {
					adgroupName = googleName;
				}
				LogUtil.debugWithTag(TAG, "google adgroupName："+googleName);
			}

			if (!TextUtils.isEmpty(adgroupName)) {
				String[] groups = adgroupName.split("_");
				if (groups.length > 1 && groups[0].contains("youxi")) {
					try {
						long gameType = Long.parseLong(groups[1]);
						LivingRoomManager.getInstance().setPendingRoomId(gameType);
						LogUtil.info(TAG, "DefferLink game type: " + gameType);
					} catch (Exception e) {
						LogUtil.error(TAG, "DefferLink game type: " + e.getMessage());
					}
				}
			}

		} else {
			LogUtil.debugWithTag(TAG, "gotoDefferLink ： uri : null");
		}
		PageDispatcher.Builder builder = new PageDispatcher.Builder();
		builder.setContext(context);

		// Each of these four flags requires isFirstIn. When it is false they are all false, and
		// only the entertainment check on the plain uri can still take the second branch.
		boolean isAfDp = AppFlyerSdk.getInstance().isFirstIn() && AppFlyerSdk.getInstance().getAfDpUrl() != null;
		boolean isAfGameType = AppFlyerSdk.getInstance().isFirstIn() && "game".equals(AppFlyerSdk.getInstance().getType());
		boolean isXiaomi = AppFlyerSdk.getInstance().isFirstIn()&& AppFlyerSdk.getInstance().isUserFromXiaomi();
		boolean isOther = AppFlyerSdk.getInstance().isFirstIn()&& AppFlyerSdk.getInstance().isUserFromOther();
		boolean isEntertainment = (uri != null && "entertainment".equalsIgnoreCase(uri.getLastPathSegment()))
				|| (isAfDp && "entertainment".equalsIgnoreCase(Uri.parse(AppFlyerSdk.getInstance().getAfDpUrl()).getLastPathSegment()));
		LogUtil.debugWithTag(TAG, "isAfDp: " + isAfDp + " isXiaomi:" + isXiaomi + " isEntertainment: " + isEntertainment);

		String afType = "deeplink";
		// Ordinary routing order: a deferred link, then the AppFlyerSdk game type, then the uri
		// itself. The uri goes to a game query parameter, a mobile web link, the multi-room path
		// or PageDispatcher. With no uri the report type becomes empty and nothing is handled.
		if (!isXiaomi && !isEntertainment && !isOther) {
			if (isAfDp) {
				LogUtil.debugWithTag(TAG, "gotoDefferLink isAfDp");
				afType = "delaydeeplink";
				final Uri afDpDeffer = Uri.parse(AppFlyerSdk.getInstance().getAfDpUrl());
				fromSource = afDpDeffer.getQueryParameter("from");
				builder.withString("type", AppFlyerSdk.getInstance().getType());
				builder.withBoolean("fromDpLink", true);
				builder.withBoolean("jumpFromSplashClick", jumpFromSlashClick);
				isHandled = builder.build().launchUri(afDpDeffer);
			} else if (isAfGameType) {
				LogUtil.debugWithTag(TAG, "gotoDefferLink isAfGame");
				getGameTypeById(AppFlyerSdk.getInstance().getAfSub3());
				isHandled = true;
				afType = "delaydeeplink";
			} else {
				if (uri != null) {
					LogUtil.debugWithTag(TAG, "gotoDefferLink uri not null");
					if ("game".equals(uri.getQueryParameter("c"))) {
						String name = uri.getQueryParameter("af_sub3");
						getGameTypeById(name);
						isHandled = true;
					} else if (!handleHttpJump(uri)) {
						if ("splash_multi_room".equalsIgnoreCase(uri.getLastPathSegment())) {
							isHandled = handleMultiRoomLink(uri);
						} else {
							builder.withBoolean("fromDpLink", true);
							builder.withBoolean("jumpFromSplashClick", jumpFromSlashClick);
							isHandled = builder.build().launchUri(uri);
						}
					}
				} else {
					afType = "";
				}
			}
		} else {
			// Entertainment, isXiaomi and isOther launches all land on the entertainment tab.
			// room_id comes from the uri, or from the deferred link when there is no uri, and is
			// stored as roomid on the intent. A non-numeric room_id returns false before the tab
			// is changed; an empty or absent one leaves 0.
			Uri afDpDeffer;
			String roomStr = "0";
			if (uri == null) {
				if (AppFlyerSdk.getInstance().getAfDpUrl() != null) {
					afDpDeffer = Uri.parse(AppFlyerSdk.getInstance().getAfDpUrl());
					roomStr = afDpDeffer.getQueryParameter("room_id");
				}
			} else {
				roomStr = uri.getQueryParameter("room_id");
			}
			long roomId = 0;
			try {
				if (!TextUtils.isEmpty(roomStr)) {
					roomId = Long.parseLong(roomStr);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

			if (getIntent() != null) {
				getIntent().putExtra("roomid", roomId);
			}

			if (homeMainViewModel != null) {
				LogUtil.debugWithTag(TAG, "set to entertainment tab true");
				homeMainViewModel.toEntertainmentTabData.postValue(true);
			}
			toEntertainmentTab = true;

			isHandled = true;
			if(isXiaomi || isAfDp) {
				afType = "delaydeeplink";
			}
		}

		// Handled links are reported with their type; a 'delaydeeplink' type also resets
		// AppFlyerSdk's state.
		if (isHandled) {
			reportAppLink(afType);
			if ("delaydeeplink".equals(afType)) {
				AppFlyerSdk.getInstance().reset();
			}
		}
		return isHandled;
	}

	private boolean extractPushMessage(Bundle savedInstanceState) {
		LogUtil.info(TAG, "extractPushMessage--call");
		try {
			final String message_Type = (String) savedInstanceState.get("messagetype");
			if (message_Type != null) {
				String action = savedInstanceState.getString("action");
				String servicetype = savedInstanceState.getString("servicetype");
				final int messageType = Integer.parseInt(message_Type);

				LogUtil.infoFormat(TAG, "splash--action=%s,serviceType=%s,message_Type=%s, home jump page from push=%d", action, servicetype, message_Type, messageType);
				if (messageType == 1) {
					navigateTo(WebBrowserActivity.class, savedInstanceState);
				} else if ((messageType == 2
						|| messageType == 3
						|| messageType == 4
						|| messageType == 6
						|| messageType == 8
						|| messageType == 9
						|| messageType == 10
						|| messageType == 11
						|| messageType == 12
						|| messageType == 13) && !CommonUtil.isEmpty(action)) {
					LogUtil.infoFormat("HomeActivity", "url:", "url:" + action);
					if ((messageType == 2 || messageType == 3)) {
						if(action.contains("home_liveShow_tab=1")){
							// For types 2 and 3 this action flag also sets liveShowTabData to 185.
							homeMainViewModel.liveShowTabData.setValue(185);
						}
					}
					if (firstResume && !action.contains("from") && !TextUtils.isEmpty(fromSource)) {
						action = action + (action.contains("?") ? "&" : "?") + "from" + "=" + fromSource;
					}
					return new PageDispatcher.Builder().setContext(this).build().launchUriWithType(Uri.parse(action), servicetype);
				}
			}
		} catch (Exception pe) {
			pe.printStackTrace();
		}
		return false;
	}

	/**
	 * Shows the low-disk dialog with free and total space when PhoneMemoryUtils asks for it.
	 */
	private void checkLowMemory() {
		PhoneMemoryUtils phoneMemoryUtils = new PhoneMemoryUtils();
		if (phoneMemoryUtils.isShouldShowLowDiskMemoryDialog()) {
			PhoneLowMemoryDialog.Companion.newInstance(phoneMemoryUtils.getDiskFreeSpace(), phoneMemoryUtils.getTotalSpace()).show(getSupportFragmentManager(), "PhoneLowMemoryDialog");
		}
	}

	private void showAppScoreDialog() {
		if (AppScoreHelper.INSTANCE.needShowScoreDialog()) {
			AppScoreDialog dialog = new AppScoreDialog(this);
			dialog.show();
		}
	}

	/**
	 * Creates the room-lookup view model once and registers three observers. Each acts only while
	 * resumed, then resets its LiveData to null. That stops a re-attaching observer from receiving
	 * the same result again, and null values are skipped.
	 */
	private void initQueryRoomInfoViewModel() {
		if (queryRoomInfoViewModel != null) {
			return;
		}
		queryRoomInfoViewModel = ViewModelProviders.of(this).get(QueryRoomInfoViewModel.class);
		queryRoomInfoViewModel.getChannelInfoLiveData().observe(this, new Observer<LiveChannelStaticVo>() {
			@Override
			public void onChanged(LiveChannelStaticVo liveChannelStaticVo) {
				LogUtil.debugWithTag(TAG, "httpjump queryRoomInfo success");
				if (liveChannelStaticVo != null) {
					// A hit by alias or room id opens the living room with from 'seo_reengagement'
					// and the channel's ids and types.
					if (HomeActivity.this.isResumed()) {
						Intent intent = new Intent();
						intent.setClassName(HomeActivity.this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
						Bundle bundle = new Bundle();
						bundle.putString("from", "seo_reengagement");
						bundle.putLong("roomId", liveChannelStaticVo.getChannelId());
						bundle.putLong("anchorId", liveChannelStaticVo.getAnchorId());
						bundle.putLong("room_type_list", liveChannelStaticVo.getRoomType());
						bundle.putInt("templateType", liveChannelStaticVo.getTemplateType());
						bundle.putInt("businessType", liveChannelStaticVo.getBusinessType());
						intent.putExtras(bundle);
						LivingFloatingVideoUtil.gotoLivingRoom(HomeActivity.this, intent);
					}
					queryRoomInfoViewModel.getChannelInfoLiveData().setValue(null);
				}
			}
		});
		queryRoomInfoViewModel.getErrorLiveData().observe(this, new Observer<Throwable>() {
			@Override
			public void onChanged(Throwable throwable) {
				LogUtil.debugWithTag(TAG, "httpjump queryRoomInfo fail");
				if (throwable != null) {
					// On failure the original web URL is opened in the in-app browser instead.
					if (HomeActivity.this.isResumed() && pendingRoomUri != null) {
						WebBrowserActivity.open(HomeActivity.this, pendingRoomUri.toString(), "");
					}
					queryRoomInfoViewModel.getErrorLiveData().setValue(null);
				}
			}
		});
		queryRoomInfoViewModel.getMatchRoomLiveData().observe(this, new Observer<QueryRoomInfoViewModel.MatchRoom>() {
			@Override
			public void onChanged(QueryRoomInfoViewModel.MatchRoom room) {
				if (room != null) {
					if (HomeActivity.this.isResumed()) {
						// A multi-room match opens an online room marked as a deep-link jump from
						// the splash, and an offline one opens the streamer's profile.
						if (room.getOnline()) {
							Intent intent = new Intent();
							intent.setClassName(HomeActivity.this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
							Bundle bundle = new Bundle();
							bundle.putString("from", fromSource);
							bundle.putLong("roomId", room.getRoomId());
							bundle.putLong("anchorId", room.getAnchorId());
							bundle.putBoolean("fromDpLink", true);
							bundle.putBoolean("jumpFromSplashClick", true);
							intent.putExtras(bundle);
							LivingFloatingVideoUtil.gotoLivingRoom(HomeActivity.this, intent);
						} else {
							PersonalUtil.Companion.launchWithRoom(HomeActivity.this, room.getAnchorId(), room.getRoomId(), PersonalUtil.FromEnum.FROM_OTHER.ordinal());
						}
					}
					queryRoomInfoViewModel.getMatchRoomLiveData().setValue(null);
				}
			}
		});
	}

	private void queryMultiRoom(List list) {
		initQueryRoomInfoViewModel();
		queryRoomInfoViewModel.queryOnlineStatus(list);
	}

	private void reportCpuArch() {
		// Any architecture string other than '64' is reported as '32'.
		String cpuType = CpuSysUtil.getCpuArch().equals("64") ? "64" : "32";
		HashMap<String, String> map = new HashMap<>();
		map.put("type", cpuType);
		DataTrackerManager.getInstance().track("app_system_type", map);
	}

	/**
	 * Inflates the lottery badge in the Discovery tab when the switch has a positive status and
	 * says to show it, and the view model neither hides nor blocks it. Logged-in users see their
	 * count with the A/B icon, or the bundled asset when the icon is empty; at 0 they see a
	 * default drawable with no count. Guests always see '1' with the bundled asset.
	 */
	private void showDailyLotteryEntry() {
        if (dailyLotterySwitch == null || homeMainViewModel.isLotteryHidden || (dailyLotterySwitch.getStatus() <= 0) || !dailyLotterySwitch.isShouldShowLottery() || homeMainViewModel.isLotteryBlocked) {
			return;
        }

		try {
			if (viewPagerAdapter != null && tabLayout != null) {
				lotteryViewStub = (ViewStub) tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment"))
						.getCustomView().findViewById(R.id.lottery_view_stub);
				View lotteryView = lotteryViewStub.inflate();
				ImageView ivContent = (ImageView) lotteryView.findViewById(R.id.lottie_daily_lottery);
				TextView tvNum = (TextView) lotteryView.findViewById(R.id.tv_lottery_count);
				if (UserMgr.getInstance().isLogin()) {
					if (dailyLotterySwitch.getLotteryTimes() > 0) {
						String lotteryIcon = ABTestManager.getInstance().getDailyLotteryIcon();
						if(TextUtils.isEmpty(lotteryIcon)) {
                            lotteryIcon = "file:///android_asset/anim/daily_lottery/daily_lottery.webp";
                        }
						tvNum.setVisibility(View.VISIBLE);
						tvNum.setText(String.valueOf(dailyLotterySwitch.getLotteryTimes()));

						ImageLoadManager.getInstance().with(this)
								.url(lotteryIcon)
								.dontAnimate()
								.rectRoundCorner((int) (CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4))).into(ivContent);
					} else {
						tvNum.setVisibility(View.GONE);
						ImageLoadManager.getInstance().with(this)
								.res(com.dallevex.nimo.libpayment.R.drawable.lottery_default)
								.dontAnimate()
								.rectRoundCorner((int) (CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4))).into(ivContent);
					}
				} else {
					tvNum.setVisibility(View.VISIBLE);
					tvNum.setText("1");
					ImageLoadManager.getInstance().with(this)
							.url("file:///android_asset/anim/daily_lottery/daily_lottery.webp")
							.dontAnimate()
							.rectRoundCorner((int) (CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4))).into(ivContent);
				}
			}
		} catch (Exception e) {
			// Any failure only makes the stub found so far visible, which inflates it if it had
			// not been inflated yet.
			if (lotteryViewStub != null) {
				lotteryViewStub.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * With isRefresh, FollowServiceNs from NS.get is asked with refreshCache 1, and the reply is
	 * mapped by WupFollowAllListDataMapper. Otherwise an AES-encrypted RefreshFollowListRequest
	 * goes through Retrofit. Both paths deliver on the main thread and do nothing until the caller
	 * subscribes. The refresh params, including the parsed language id, are built on the calling
	 * thread, so a non-numeric id throws there.
	 */
	public Observable requestFollowList(boolean isRefresh) {
		if (isRefresh) {
			FollowAllListParam param = new FollowAllListParam();
			param.baseParam = RepositoryUtil.buildBaseParam();
			param.refreshCache = 1;
			param.languageId = Integer.parseInt(AppProvider.getAppInfo().getLanguageId());
			param.countryCode = RegionProvider.getLanguageCode();
			param.deviceType = 1;
			return ((FollowServiceNs) NS.get(FollowServiceNs.class)).fanFollowListForMobile(param).flatMap(new Function<FollowAllListView, ObservableSource<RefreshFollowListBean>>() {
				@Override
				public ObservableSource apply(FollowAllListView response) {
					WupFollowAllListDataMapper mapper = new WupFollowAllListDataMapper();
					RefreshFollowListBean result = mapper.transform(response);
					return Observable.just(result);
				}
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		} else {
			final RefreshFollowListRequest request = new RefreshFollowListRequest();
			return Observable.just(true).subscribeOn(Schedulers.io()).flatMap(new Function<Boolean, ObservableSource<RefreshFollowListBean>>() {
				@Override
				public ObservableSource apply(Boolean aBoolean) {
					String encryptedData = AESUtil.encrypt(CommonUtil.getEncryptKey(request.getKeyType()), request.toString());
					FollowService followService = RetrofitManager.get(FollowService.class);
					return followService.refreshFollowList(encryptedData,
							request.getKeyType(), AppProvider.getAppInfo().getLanguageId(), 1, ApiTagConfig.FOLLOW_LIST);
				}

			}).observeOn(AndroidSchedulers.mainThread());
		}
	}

	private void reportGooglePlayServices() {
		// Tracks a failure only for these four availability results; other non-success results are
		// not reported.
		int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
		if (errorCode == 3 || errorCode == 9
				|| errorCode == 1 || errorCode == 13) {
			DataTrackerManager.getInstance().track("google_play_service_fail", null);
		}
	}

	private void postFollowTabRefresh() {
		// Code 9 asks subscribers to refresh the Follow tab.
		EventBusManager.postIfHasSubscriber(new EventCenter<>(9));
	}

	private void delayOpenLogin() {
		// Waits 1 s, then opens login only if the activity is still valid and there is no login
		// data or its uid is not positive.
		postDelayed(() -> openLoginIfNoUser(), 1000L);
	}

	private void openLoginIfNoUser() {
		if (!CommonViewUtil.isInvalid(this)) {
			if (UserMgr.getInstance().getLoginData() == null || UserMgr.getInstance().getLoginData().uid <= 0) {
				Bundle bundle = new Bundle();
				bundle.putString("from", "home_page");
				LoginUtil.openLoginFromContext(this, bundle);
			}
		}
	}

	/**
	 * Tracks me_enter, with tips_type 1 when a new task exists, and posts code 19. It removes the
	 * Mine-tab red-dot keys that a visit consumes: the anchor invite, the invite (also persisting
	 * mine_invite_red_hot) and the fragment task (also persisting its preference).
	 */
	private void onMineTabSelected(TabLayout.Tab tab) {
		if (UserTaskHelper.INSTANCE.hasNewTask()) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("tips_type", "1");
			DataTrackerManager.getInstance().track("me_enter", params);
		} else {
			DataTrackerManager.getInstance().track("me_enter", null);
		}

		EventBusManager.postIfHasSubscriber(new EventCenter<>(19));
		if (AnchorInviteSwitchManager.shouldShowMeRedPoint()) {
			AnchorInviteSwitchManager.hideMeRedPoint();
			HomeNotifyManager.getInstance().getMineTabNotifyItem().remove("key_from_mine_anchor_invite");
		}
		if (!MineSpConfig.isInviteRedHot()){
			SharedPreferenceManager.putBoolean("mine_invite_red_hot", "mine_invite_red_hot", true);
			HomeNotifyManager.getInstance().getMineTabNotifyItem().remove("key_from_mine_invite");
		}

		if (FragmentTaskManager.getInstance().isTaskOpen()) {
			SharedPreferenceManager.putBoolean("mine_tab_frament_task_red_hot", "mine_tab_frament_task_red_hot", true);
			HomeNotifyManager.getInstance().getMineTabNotifyItem().remove("key_from_mine_fragment_task");
		}
	}

	/**
	 * Returns false without retrying once the activity is invalid.
	 */
	private Boolean retryGetGameTypeById(final String gameId) {
		if (CommonViewUtil.isInvalid(this)) {
			return false;
		} else {
			getGameTypeById(gameId);
			return true;
		}
	}

	/**
	 * Builds the tab bar once its stub is inflated. It resets each tab's look, links pager to tabs
	 * and binds the red dots. It installs touch interceptors for the login prompts and the
	 * selection listener, then syncs the bar to the pager's page and starts the notify observers.
	 */
	private void initBottomTabs() {
		if (tabLayout == null) {
			tabLayout = (TabLayout) mBottomTabStub.inflate();
		}

		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			bottomTabController.resetTab(tab);
		}
		// This listener moves the tab selection when the pager changes; the opposite direction
		// goes through onTabSelected calling setCurrentItem.
		mMainPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		TabLayout.Tab msgTab = tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.im.ui.fragment.MessageCenterFragment"));
		if (msgTab != null && msgTab.getCustomView() != null) {
			messageTabDot = (ImageView) msgTab.getCustomView().findViewById(R.id.iv_notify);
		}

		TabLayout.Tab mineTab = tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.mine.ui.MineFragment"));
		if (mineTab != null && mineTab.getCustomView() != null) {
			this.mineTabDot = (ImageView) mineTab.getCustomView().findViewById(R.id.iv_notify);
			this.mineTabText = (TextView) mineTab.getCustomView().findViewById(R.id.iv_unread_notify);
		}

		// Defaults to true, so the Discovery dot shows until that tab has been entered once and
		// the flag is stored as false.
		hasDiscoveryNotify = SharedPreferenceManager.getBoolean(
				"home_dis_notify_table",
				"home_dis_notify_key", true);
		if (tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")) != null && tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")).getCustomView() != null && hasDiscoveryNotify) {
			discoveryTabDot = (ImageView) tabLayout.getTabAt(viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")).getCustomView().findViewById(R.id.iv_notify);
			discoveryTabDot.setVisibility(View.VISIBLE);
		}

		if (null != mineTab) {
			// Returning true consumes the touch, so the tab is not selected. While the coin is
			// visible and available, the whole gesture is consumed and ACTION_UP opens the coin
			// page. The login branch returns false, so the Mine tab is still selected beneath the
			// login screen, and it stores login_view_one_day for the one-day check.
			mineTab.view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (loginCoinSlider != null && loginCoinSlider.isCoinVisible()) {
						LoginCoinSwitchManager.Companion companion = LoginCoinSwitchManager.Companion;
						if (companion.getInstance().isAvailable()) {
							if (event.getAction() == MotionEvent.ACTION_UP) {
								Map<String, String> params = new HashMap<>();
								params.put("state", companion.getInstance().isFlag() ? "with_float" : "without_float");
								DataTrackerManager.getInstance().track("usr/click/bottom_tab/login_lottery_guide_icon", params);
								String url = companion.getInstance().buildOriginUrl(true);
								WebBrowserActivity.open(HomeActivity.this, url, "");
                                canShowLoginTip = false;
							}
							return true;
						}
					}

					if (loginViewShown && canShowLoginTip && !UserMgr.getInstance().isLogin()
							&& event.getAction() == MotionEvent.ACTION_UP) {
						Bundle bundle = new Bundle();
						bundle.putString("from", "me_tab");
						bundle.putInt("loginView_from", 3);
						LoginUtil.openLogin(HomeActivity.this, 15, bundle);
	                    DataTrackerManager.getInstance().track("me_login_click", null);
						canShowLoginTip = false;
                        loginViewShown = false;
	                    SharedPreferenceManager.putLong("home_preference", "login_view_one_day", System.currentTimeMillis());
					}
					return false;
				}
			});
		}

		if (null != msgTab) {
			// Logged-out users are sent to login with code 14 on ACTION_UP, and that touch is
			// consumed. onActivityResult opens the message page when the login returns OK.
			msgTab.view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (!UserMgr.getInstance().isLogin() &&
							event.getAction() == MotionEvent.ACTION_UP) {
						Bundle bundle = new Bundle();
						bundle.putString("from", "me_message");
						LoginUtil.openLogin(HomeActivity.this, 14, bundle);
						return true;
					}
					return false;
				}
			});
		}

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			// reportHomeEnter runs before currentTabPosition is updated, so it reports the tab the
			// user came from: moving from Follow to position 0 tracks from 'follow_tab'.
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
                FlutterHelper.syncNativeBottomTabIndex3(tab.getPosition());
				bottomTabController.updateTabSelected(tab, true);
				updateSelectedBottomTab(tab);
				if (tab.getPosition() == 0) {
					reportHomeEnter();
				}
				currentTabPosition = tab.getPosition();
				LogUtil.error(TAG, "onTabSelected: " + currentTabPosition);
				mMainPager.setCurrentItem(currentTabPosition);
				EventBusManager.postIfHasSubscriber(new HomeActivityChangeEvent(currentTabPosition));
				// The first Discovery entry clears the persisted dot flag. The lottery show is
				// reported once per instance, and the badge stub is hidden at the same time.
				if (viewPagerAdapter != null && currentTabPosition == viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")) {
					SharedPreferenceManager.putBoolean("home_dis_notify_table",
							"home_dis_notify_key", false);
					if (hasDiscoveryNotify) {
						discoveryTabDot.setVisibility(View.GONE);
					}
					DiscoveryTracker.trackEnter();

					if (lotteryViewStub != null && dailyLotterySwitch != null && dailyLotterySwitch.isShouldShowLottery() && !lotteryShown) {
						dailyLotteryViewModel.reportLotteryShow();

						lotteryShown = true;
						lotteryViewStub.setVisibility(View.GONE);
					}

					DiscoveryTracker.trackLiveSettingShow(SharedPreferenceManager.getInt(
                            "home_dis_show_setting_table",
							"home_dis_show_setting_key", -1));
					DiscoveryTracker.trackAllLiveResult("enter");

				} else if (viewPagerAdapter != null && currentTabPosition == viewPagerAdapter.indexOfPage("com.dallevex.nimo.follow.ui.FollowFragment")) {
					// reportFollowHit must run before hideFollowTip, since it checks
					// followTipViewStub, which hideFollowTip sets to null.
					postFollowTabRefresh();
					reportFollowHit();
                    hideFollowTip();
				} else if (viewPagerAdapter != null && currentTabPosition == viewPagerAdapter.indexOfPage("com.dallevex.nimo.im.ui.fragment.MessageCenterFragment")) {
					reportMessageTabEnter();
				} else if (viewPagerAdapter != null && currentTabPosition == viewPagerAdapter.indexOfPage("com.dallevex.nimo.mine.ui.MineFragment")) {
					onMineTabSelected(tab);
				} else if (viewPagerAdapter != null && currentTabPosition == viewPagerAdapter.indexOfPage("com.dallevex.nimo.home.ui.HomePageFragment")) {
					//只在切换到首页的时候去探测登录
                    if (homeMainViewModel != null) {
                        GetLoginPageStrategyInfoRsp param = (GetLoginPageStrategyInfoRsp) homeMainViewModel.getLoginPageStrategy().getValue();
                        if (param != null && param.loginPageType == 1) {
                            boolean isAlreadyLogin = UserMgr.getInstance().isLogin();
                            if (!isAlreadyLogin) {
                                LoginUtil.openLoginScreen(HomeActivity.this, 0, true, new Bundle());
                            }
                        }
                    }
				} else {
				    // Pages that match none of the five names post code 37 and may show the invite
				    // reward dialog.
				    EventBusManager.postIfHasSubscriber(new EventCenter<>(37));
				    showAnchorInviteRewardDialog();
                }
				// Leaving Discovery sets its refresh state to 2, while reselecting Discovery sets
				// 0 below.
				if (viewPagerAdapter != null && currentTabPosition != viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")) {
					homeMainViewModel.getDiscoveryRefreshState().setValue(2);
				}
				updatePagerMargin(tab);
				hideAnchorInviteTooltip();
				if (viewPagerAdapter != null && currentTabPosition == viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")) {
					bottomTabController.markRecommendPageInited();
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				bottomTabController.updateTabSelected(tab, false);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				int position = tab.getPosition();
				if (viewPagerAdapter != null && position == viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")) {
					// Lock key 222 throttles repeated reselect refreshes.
					if (Lock.tryAcquireForKey(222)) {
						homeMainViewModel.getDiscoveryRefreshState().setValue(0);
						DiscoveryTracker.trackAllLiveResult("update");
					}
				}
			}
		});

		// Syncs the bar to the pager's current page before the tab styles are refreshed.
		int currentItem = currentTabPosition = mMainPager.getCurrentItem();
		tabLayout.selectTab(tabLayout.getTabAt(currentItem));

		bottomTabController.updateTabs();
		initMsgCenterNotifyListener();
	}

	/**
	 * Behind an A/B switch, position 2 gets a 27 dp bottom margin and every other position gets 0.
	 */
	private void updatePagerMargin(TabLayout.Tab tab) {
	    if (!ABTestManager.getInstance().isBottomTabMarginEnabled()) {
            return;
        }
		ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) mMainPager.getLayoutParams();
		if (null != marginLayoutParams && null != tab) {
			if (tab.getPosition() == 2) {
				marginLayoutParams.setMargins(0, 0, 0, ViewUtil.dip2px(this, 27.0F));
			} else {
				marginLayoutParams.setMargins(0, 0, 0, ViewUtil.dip2px(this, 0.0F));
			}
			mMainPager.setLayoutParams(marginLayoutParams);
		}
	}

	@Override
	public void onNightModeChanged(boolean isNight) {
		// Tabs are restyled and the night flag broadcast only while the activity is valid; the
		// navigation bar colour is refreshed regardless.
		if (!CommonViewUtil.isInvalid(this)) {
			notifyDayNightChange(isNight);
		}
		updateStatusBar();
	}

	private void notifyDayNightChange(boolean dayNight) {
		// Restyles the tabs and posts the night flag on the dayNightChange message bus channel.
		bottomTabController.updateTabs();
		NiMoMessageBus.getInstance()
				.with("dayNightChange", Boolean.class)
				.setValue(dayNight);
	}

	/**
	 * Logged-out users are sent to login with code 1002 and shown a toast; if that login does not
	 * return OK, onActivityResult clears the pending request. Logged-in users claim the reward,
	 * and onNoticeRewardResult handles the reply.
	 */
	private void checkNotifyPermission() {
		if (NotificationsUtils.shouldRequestPermission(this)) {
			if (!UserMgr.getInstance().isLogin()) {
				Bundle bundle = new Bundle();
				bundle.putString("from", "homeactivity");
				LoginUtil.openLogin(this, 1002, bundle);
				ToastUtil.showLongResToast(com.dallevex.nimo.libpayment.R.string.push_permission_15);
			} else {
				if (noticePermissionViewModel != null) {
					noticePermissionViewModel.requestNoticePermissionReward();
				}
			}
		}
	}

	/**
	 * Tracks app_pushpermission_close only when notifications are disabled, and always tracks
	 * app_notifications_enable with open or close.
	 */
	private void reportNotificationEnabled() {
		try {
			boolean notifyEnabled = true;
			if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
				notifyEnabled = false;
				DataTrackerManager.getInstance().track("app_pushpermission_close", null);
			}
			Map<String, String> params = new HashMap<>();
			params.put("result", notifyEnabled ? "open" : "close");
			DataTrackerManager.getInstance().track("app_notifications_enable", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void reportFollowHit() {
		if (followTipViewStub != null) {
            HomeDataReport.reportMyFollowTabClick(followAnchorId, true);

            LogUtil.error("Tam.reportFollowHit", followAnchorId + " from HomeActivity line:518");

        } else {
            HomeDataReport.reportMyFollowTabClick(followAnchorId, false);

            LogUtil.error("Tam.reportFollowHit", followAnchorId + " from HomeActivity line:521");
		}
	}

	private void reportMessageTabEnter() {
		// Reports true only when the unread subject holds a value that has unread items.
		HomeDataReport.reportHomepageImEntranceClick((MsgCenterNotifyManager.getInstance().unreadNotification != null
				&& MsgCenterNotifyManager.getInstance().unreadNotification.getValue() != null) && ((ImUnreadNotification) MsgCenterNotifyManager.getInstance().unreadNotification.getValue()).hasUnread());
	}

	/**
	 * Tracks home_enter with the previous tab as from: Discovery, Follow or Mine. Coming from any
	 * other tab tracks nothing.
	 */
	private void reportHomeEnter() {
		Map<String, String> param = new HashMap<>();
		if (viewPagerAdapter != null && currentTabPosition == viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")) {
			param.put("from", "discovery_tab");
			DataTrackerManager.getInstance().track("home_enter", param);
		} else if (viewPagerAdapter != null && currentTabPosition == viewPagerAdapter.indexOfPage("com.dallevex.nimo.follow.ui.FollowFragment")) {
			param.put("from", "follow_tab");
			DataTrackerManager.getInstance().track("home_enter", param);
		} else if (viewPagerAdapter != null && currentTabPosition == viewPagerAdapter.indexOfPage("com.dallevex.nimo.mine.ui.MineFragment")) {
			param.put("from", "me_tab");
			DataTrackerManager.getInstance().track("home_enter", param);
		}
	}

	/**
	 * Only for region code IN: a saved lcid of 1081 maps to type 1, 1033 to 2 and anything else to
	 * 3.
	 */
	private void reportIndiaLanguage() {
		HashMap<String, String> params = new HashMap<String, String>();
		String loc = RegionProvider.getLanguageCode();
		if (!CommonUtil.isEmpty(loc) && loc.equals("IN")) {
			String lcid = LanguageUtil.getSavedLcid();
			if (lcid.equals("1081"))
				params.put("type", "1");
			else if (lcid.equals("1033")) {
				params.put("type", "2"/*English*/);
			} else {
				params.put("type", "3"/*default*/);
			}
			DataTrackerManager.getInstance().track("app_india_language", params);
		}
	}

	private void logMainLayoutStartupTime() {
		// Logs the time from the app start timer to now.
		LogUtil.info("HomeActivity", "The startup time of the main layout: " + AppStartMonitor.getInstance().getStartTimer().elapsedSince(Clock.create()) + ", isColorStart: " + isColdStart);
	}

	/**
	 * Besides the message dot, it wires the lottery switch, follow-tab switch and lottery refresh
	 * observers. The dot observers are set only if initBottomTabs found the dot views, and the
	 * Mine notify subscription is bound to mineTabDot through RxLifecycleAndroid.bindView. It then
	 * seeds the Mine notify item with keys for the anchor invite red point, an unclicked
	 * night-shift switch, an unvisited fragment-task tab and watch history not yet turned on.
	 */
	private void initMsgCenterNotifyListener() {
		LogUtil.debugWithTag(TAG, "homeActivity-initMsgCenterNotifyListener");

		dailyLotteryViewModel.getLotterySwitchData().observe(this, new Observer<DailyLotterySwitchDataBean>() {
			@Override
			public void onChanged(DailyLotterySwitchDataBean switchDataBean) {
				if (switchDataBean == null) {
					return;
				}

				LogUtil.debugFormat(TAG, "showDailyLotteryGateway lotteryTimes:%s lotteryUrl:%s lotteryActivityId:%s",
						switchDataBean.getLotteryTimes(), switchDataBean.getDirectUrl(), switchDataBean.getActivityId());
				dailyLotterySwitch = switchDataBean;
				showDailyLotteryEntry();
			}
		});

		homeMainViewModel.getSwitchToFollowTab().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				if (aBoolean != null && aBoolean) {
					selectFollowTab();
				}
			}
		});

		homeMainViewModel.getRefreshLottery().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				if (aBoolean != null && aBoolean) {
					dailyLotteryViewModel.requestLotterySwitch(false);
				}
			}
		});

		if (messageTabDot != null) {
			msgCenterDisposable = MsgCenterNotifyManager.getInstance().unreadNotification.observeOn(AndroidSchedulers.mainThread()).subscribe(notification -> {
				onUnreadNotification((ImUnreadNotification) notification);
			});
		}

		if (mineTabDot != null) {
			homeMainViewModel.getUserGrowthLiveData().observe(this, new Observer<GetUserGrowthInfoRsp>() {
				@Override
				public void onChanged(GetUserGrowthInfoRsp rsp) {
					// A positive value under growth key 1 adds the level-task key, which lights
					// the Mine dot; nothing here removes it.
					if (rsp != null && rsp.getMInfos() != null && rsp.getMInfos().containsKey(1)) {
						Integer num = (Integer) rsp.getMInfos().get(1);
						if (num != null && num > 0) {
							HomeNotifyManager.getInstance().getMineTabNotifyItem().add("key_from_mine_user_level_task");
						}
					}

				}
			});

			HomeNotifyManager.getInstance().getMineTabNotifyItem().observe().compose(RxLifecycleAndroid.bindView(mineTabDot)).subscribe(new Consumer<Boolean>() {
				@Override
				public void accept(Boolean item) {
					if (!CommonViewUtil.isInvalid(HomeActivity.this)) {
						LogUtil.debugWithTag(TAG, "homeActivity-HomeNotifyManager.getInstance().getMineTabNotifyItem()-CALL " + item);
						if (item) {
							setMineTabDotVisibility(View.VISIBLE);
						} else {
							setMineTabDotVisibility(View.GONE);
						}
					}
				}
			});
			if (AnchorInviteSwitchManager.shouldShowMeRedPoint()){
				HomeNotifyManager.getInstance().getMineTabNotifyItem().add("key_from_mine_anchor_invite");
			}
			if (!NightShiftSwitchManager.getInstance().isClickStatus()) {
				HomeNotifyManager.getInstance().getMineTabNotifyItem().add("key_from_mine_night_shift_switch");
			}
			if (!MineSpConfig.isTaskTabRedHot() && FragmentTaskManager.getInstance().isTaskOpen()) {
				HomeNotifyManager.getInstance().getMineTabNotifyItem().add( "key_from_mine_fragment_task");
			}
			if (!SharedPreferenceManager.getBoolean("preference_setting", "open_watch_history", false)) {
				HomeNotifyManager.getInstance().getMineTabNotifyItem().add( "key_from_mine_watch_history");
			}
		}

	}

	/**
	 * Shows a follow tip for the first live anchor in the refreshed list only; errors are only
	 * logged.
	 */
	private void queryLiveFollow() {
		requestFollowList(true).subscribe(new Consumer<RefreshFollowListBean>() {
			@Override
			public void accept(RefreshFollowListBean refreshFollowListBean) {
				if (refreshFollowListBean != null && refreshFollowListBean.getData() != null && refreshFollowListBean.getData().getList() != null) {
					List<AnchorInfoBean> anchorInfoBeanList = refreshFollowListBean.getData().getList();
					if (anchorInfoBeanList != null) {
						for (AnchorInfoBean bean : anchorInfoBeanList) {
							if (bean.isOnLive()) {
								EventCenter<AnchorInfoBean> event = new EventCenter<>();
								event.setData(bean);
								showFollowTip(event);
								break;
							}
						}
					}
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) {
				LogUtil.infoFormat(TAG, "fanFollowListForMobile error: ", throwable);
			}
		});
	}

	/**
	 * When the SIM location forbids use without an override, login opens at once. Otherwise
	 * loginMode becomes 2 if the full-login switch is 1 or ScoreUtils.firstRequestHomeFlag is set,
	 * and 1 if not. The mode is copied into LoginActivity.screenMode, and a logged-out user gets
	 * the login page after 1 s.
	 */
	private void getForceLoginSwitch() {
        LoginSdk loginSdk = LoginSdk.INSTANCE;
        if (loginSdk.isSimLocationForbidden() && !loginSdk.isSimLocationAllowed()) {
            LogUtil.info(TAG, "getForceLoginSwitch isSimLocationForbidden");
            Bundle bundle = new Bundle();
            bundle.putString("from", "home_page");
            LoginUtil.openLoginFromContext(this, bundle);
        } else {
            try {
                if (((FullLoginSwitch) (SplashSwitcher.INSTANCE.getConfig(FullLoginSwitch.class))).getValue().intValue() == 1) {
                    LoginUtil.loginMode = 2;
                } else if (ScoreUtils.firstRequestHomeFlag) {
                    LoginUtil.loginMode = 2;
                } else {
                    LoginUtil.loginMode = 1;
                }
                LoginActivity.screenMode = LoginUtil.loginMode;
                if (!UserMgr.getInstance().isLogin()) {
                    delayOpenLogin();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showTextToast("login switch error", Toast.LENGTH_SHORT);
            }
        }

	}

	/**
	 * An empty id does nothing; a non-numeric id throws inside try and is only printed.
	 */
	private void getGameTypeById(String productId) {
		if (!CommonUtil.isEmpty(productId)) {
			try {
				if (presenter == null) {
					Observable.fromCallable( () -> retryGetGameTypeById(productId)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
				}
				int id = Integer.parseInt(productId);
				((UpdatePresenterImpl) presenter).loadGameById(id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns false only for URIs that are not mobile site URLs, and callers then route those
	 * elsewhere. The root path counts as handled with no action. Profile and live-room paths start
	 * a lookup by alias or room id whose observers open the room. Any other path on the site opens
	 * in the in-app browser.
	 */
	private boolean handleHttpJump(Uri uri) {
		LogUtil.debugWithTag(TAG, "handleHttpJump :" + uri);
		HttpJumpUtil httpJumpUtil = HttpJumpUtil.INSTANCE;
		if (httpJumpUtil.isMobileNimoUrl(uri)) {
			if (httpJumpUtil.isRootPath(uri.getPath())) {
				LogUtil.debugWithTag(TAG, "httpJump isHomePage");
				return true;
			} else if (httpJumpUtil.isProfilePath(uri)) {
				LogUtil.debugWithTag(TAG, "httpJump RoomAliasPath");
				if(uri.getLastPathSegment() != null) {
					pendingRoomUri = uri;
					initQueryRoomInfoViewModel();
					queryRoomInfoViewModel.queryByAlias(uri.getLastPathSegment());
				}
				return true;
			} else if (httpJumpUtil.isLiveRoomPath(uri)) {
				LogUtil.debugWithTag(TAG, "httpJump RoomIdPath");
				if(uri.getLastPathSegment() != null) {
					pendingRoomUri = uri;
					initQueryRoomInfoViewModel();
					queryRoomInfoViewModel.queryByRoomId(uri.getLastPathSegment());
				}
                return true;
			} else {
				LogUtil.debugWithTag(TAG, "httpJump default");
				WebBrowserActivity.open(this, uri.toString(), "");
				return true;
			}
		}
		return false;
	}

	private void checkAfGameType() {
		// Loads the game only when the AppFlyerSdk type is 'game' and af_sub3 parses as an int;
		// parse failures are printed.
		if ("game".equals(AppFlyerSdk.getInstance().getType())) {
			final String name = AppFlyerSdk.getInstance().getAfSub3();
			if (!CommonUtil.isEmpty(name)) {
				try {
					int id = Integer.parseInt(name);
					((UpdatePresenterImpl) presenter).loadGameById(id);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void initData3(Bundle arg1) {
		super.initData3(arg1);
		// On recreation nothing is dispatched. Otherwise the home view model is created early, so
		// onStartInitialized reuses it.
		if (isSavedStatus()) {
			LogUtil.info(TAG, "rebuild HomeActivity, give up dispatch");
			return;
		}
		if (homeMainViewModel == null) {
			homeMainViewModel = ViewModelProviders.of(this).get(HomeMainViewModel.class);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_home;
	}

	@Override
	protected String getPageKey() {
		// Appends this instance's toString to TAG.
		return TAG + this;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	/**
	 * Clears updateRequested so that a later checkUpdate can ask again. Operation code 2 shows a
	 * dialog with setPersistent(false) and 3 one with setPersistent(true); other codes or an empty
	 * protocol URL show nothing.
	 */
	@Override
	public void showUpdateInfo(UpdateAppDataBean updateInfoBean) {
		updateRequested = false;
		if(CommonViewUtil.isInvalid(this)) {
			return ;
		}
		if (updateInfoBean != null) {
			if(!CommonUtil.isEmpty(updateInfoBean.getProtocolUrl())) {
                switch (updateInfoBean.getOperationCode()) {
                    case 2:
                        new UpdateDialog(this)
                            .setUpdateData(updateInfoBean).setPersistent(false)
                            .setListener(this).show();
                        break;
                    case 3:
                        new UpdateDialog(this)
                            .setUpdateData(updateInfoBean).setPersistent(true)
                            .setListener(this).show();
                        break;
                }
            }
		}
	}

	@Override
	protected void onNewIntentInternal(Intent intent) {
		LogUtil.info(TAG,"onNewIntentAfterInitializer");
		// The new intent, already stored by prepareNewIntent, is routed like launch extras and
		// then broadcast as onNewIntent.
		handleBundleExtras(intent.getExtras());

        ActivityMethodEvent event = new ActivityMethodEvent("onNewIntent");
        event.intent = intent;
        EventBusManager.postIfHasSubscriber(event);
	}

	@Override
	protected void prepareNewIntent(Intent intent) {
		LogUtil.info(TAG,"onNewIntentBeforeInitializer");
		// setIntent comes first so that getIntent in handleBundleExtras and gotoDefferLink sees
		// the new intent.
		setIntent(intent);
	}

	/**
	 * Marked volatile because showUpdateInfo clears it and checkUpdate reads and sets it.
	 */
	private volatile boolean updateRequested;

	/**
	 * Two calls before any reply send one request. After showUpdateInfo clears the flag, the next
	 * call sends again.
	 */
	private void checkUpdate() {
		if (!updateRequested) {
			UpdateAppRequest request = new UpdateAppRequest();
			((UpdatePresenterImpl) presenter).checkAppUpdate(request);
		}
		updateRequested = true;
	}

	private boolean shouldShowLoginView() {
		return LoginView.Companion.isOneDayPassed();
	}

	private void setMineTabDotVisibility(int state) {
		// While the login coin is visible the Mine dot keeps its current visibility.
		if (loginCoinSlider != null && loginCoinSlider.isCoinVisible()) {
			return;
		}

		if (mineTabDot != null) {
			mineTabDot.setVisibility(state);
		}
	}

	private void onUnreadNotification(ImUnreadNotification imUnreadNotification) {
		if (imUnreadNotification != null) {
			if (imUnreadNotification.hasUnread()) {
				setMessageTabDotVisibility(View.VISIBLE);
			} else {
				setMessageTabDotVisibility(View.GONE);
			}
        }
	}

	private void setMessageTabDotVisibility(int state) {
		if (messageTabDot != null) {
			messageTabDot.setVisibility(state);
		}
	}

    /**
     * Hides the Mine and Discovery dots. It creates the slider over the Mine tab once the tabs
     * exist, stamps login_coin_ts and schedules the slider's start. Before the tabs exist only the
     * dots are hidden.
     */
    private void startLoginCoin() {
        if (LoginCoinSwitchManager.Companion.getInstance().isAvailable()) {
            setMineTabDotVisibility(View.GONE);
            if (discoveryTabDot != null) {
                discoveryTabDot.setVisibility(View.GONE);
            }

            if (loginCoinSlider == null) {
                if (tabLayout != null && viewPagerAdapter != null) {
                    loginCoinSlider = new LoginCoinSlider(tabLayout, viewPagerAdapter.indexOfPage("com.dallevex.nimo.mine.ui.MineFragment"));
                }
            }
            if (loginCoinSlider != null) {
                LogUtil.error("Tam.startLoginCoin", " from HomeActivity line:553");
                SharedPreferenceManager.putLong("home_preference", "login_coin_ts", System.currentTimeMillis());
                loginCoinSlider.scheduleStart();
            }
        }
    }

    /**
     * Code 0 shows the coin reward and clears the pending request, and 613 shows the
     * already-rewarded tip and clears it too. 1003 and 610 only toast, leaving the request
     * pending. A null reply toasts like 610, and other codes do nothing.
     */
    private void onNoticeRewardResult(GetNoticePermissionRewardRsp rsp) {
		if (rsp != null) {
			switch (rsp.iCode) {
				case 0:
					NotificationsUtils.showRewardDialog(this, rsp.iCoin);
					NotificationsUtils.clearPendingRequest();
					break;
				case 1003:
					ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.reward_err1003);
					break;
				case 610:
					ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.reward_err610);
					break;
				case 613:
					NotificationsUtils.showRewardedTip(this);
					NotificationsUtils.clearPendingRequest();
					break;
				default:
					break;
			}
		} else {
			ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.reward_err610);
		}
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
        EventBusManager.postIfHasSubscriber(new ActivityMethodEvent("onPostResume"));
	}

	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		// Volume key presses are broadcast and still passed on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			EventBusManager.postIfHasSubscriber(new AudioKeyDownEvent(keyCode));
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState) {
		LogUtil.info(TAG,"onCreateAfterInitializer");
		// The default splash check writes its preference on an io thread, while showSplashFragment
		// reads that preference straight away, so this launch uses the value stored by an earlier
		// run. lazyInit is posted, so it runs after this creation pass.
		checkDefaultSplash();
		showSplashFragment(savedInstanceState != null);
		SplashManager.getInstance().requestFlashList("home");
		AppFlyerSdk.getInstance().registerOnDeferLinkingListener(this);
		postRunnable(() -> lazyInit());
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
        EventBusManager.postIfHasSubscriber(new ActivityMethodEvent("onUserLeaveHint"));
	}

	/**
	 * On an io thread, records whether the default splash file exists and starts a download when
	 * it is missing. The observable never emits, so the empty consumer is never called.
	 */
	private void checkDefaultSplash() {
		Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(ObservableEmitter emitter) {
				if (SplashManager.getInstance().isDefaultSplashEnabled()) {
					File splashFile = new File(SplashManager.defaultSplashPath);
					if (!splashFile.exists()) {
						SharedPreferenceManager.putBoolean("home_preference", "home_has_default_splash", false);
						SplashManager.getInstance().downloadSplashImage();
					} else {
						SharedPreferenceManager.putBoolean("home_preference", "home_has_default_splash", true);
					}
				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
			@Override
			public void accept(Boolean aBoolean) {
			}
		});
	}

	/**
	 * Maps the selected position to a BottomTab value by page name; an unmatched position leaves
	 * the value unchanged.
	 */
	private void updateSelectedBottomTab(TabLayout.Tab tab) {
		if (tab != null && viewPagerAdapter != null) {
			if (bottomTabViewModel == null) {
				return;
			}
			int position = tab.getPosition();

			if (position == viewPagerAdapter.indexOfPage("com.dallevex.nimo.home.ui.HomePageFragment")) {
				bottomTabViewModel.updateSelectTab(BottomTab.HOME);
			} else if (position == viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")) {
				bottomTabViewModel.updateSelectTab(BottomTab.DISCOVER);
			} else if (position == viewPagerAdapter.indexOfPage("com.dallevex.nimo.follow.ui.FollowFragment")) {
				bottomTabViewModel.updateSelectTab(BottomTab.FOLLOW);
			} else if (position == viewPagerAdapter.indexOfPage("com.dallevex.nimo.im.ui.fragment.MessageCenterFragment")) {
				bottomTabViewModel.updateSelectTab(BottomTab.IM);
			} else if (position == viewPagerAdapter.indexOfPage("com.dallevex.nimo.mine.ui.MineFragment")) {
				bottomTabViewModel.updateSelectTab(BottomTab.MINE);
			}
		}
	}

	private void initNoticePermission() {
		// 获取 ViewModel
		if (noticePermissionViewModel == null) {
			noticePermissionViewModel = ViewModelProviders.of(this).get(NoticePermissionViewModel.class);
		}
		// Every reward reply goes to onNoticeRewardResult while this activity is started.
		noticePermissionViewModel.getRewardLiveData().observe(this, rsp -> onNoticeRewardResult(rsp));
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUserSignResultEvent(DoSignInActionEvent event) {
        LogUtil.info(TAG, "onShowUserSignResultEvent: event=" + event.toString());
        // A sign-in action from elsewhere runs the same path as the Mine-item check-in, including
        // the login redirect.
        signInNewUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUserSignDetailDialogEvent(ShowUserSignDetailDialogEvent event) {
        LogUtil.info(TAG, "onShowUserSignDetailDialogEvent: event=" + event.toString());
        // Shows the reward detail for the event's day under the same tag as the success dialog.
        NewUserSignRewardDetailDialog.newInstance(event.getDay(), (ArrayList) event.getCheckRewardList()).show(getSupportFragmentManager(), "NewUserSignSuccessDialog");
    }

	@Override
	protected void onDestroy() {
		// Cleanup is skipped entirely when killed is set. Otherwise it stops the hot-word timer,
		// unregisters the deferred-link listener, releases billing and disposes the subscriptions.
		// It also cancels a pending sign-in tip and clears the living room info.
		super.onDestroy();
		if(killed){
			return;
		}
		SearchHotWordTimer.getInstance().stop();
		AppFlyerSdk.getInstance().unregisterOnDeferLinkingListener(this);
		PurchaseManager.unInitialize();
		AppUsedTimeAccumulator.pause();
		NetStateReceiver.reset();
		AreaCodeUtil.clearListeners();
		if (msgCenterDisposable != null) {
			msgCenterDisposable.dispose();
			msgCenterDisposable = null;
		}
		EventBusManager.postIfHasSubscriber(new ActivityMethodEvent("onPostDestroy"));

        Disposable checkInDisposable = newUserCheckInDisposable;
        if (checkInDisposable != null) {
            checkInDisposable.dispose();
            newUserCheckInDisposable = null;
        }
        if (pendingRewardRunnable != null) {
            removeRunnable(pendingRewardRunnable);
        }
        LivingRoomManager.getInstance().clearRoomInfo();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result fields to any ActivityMethodEvent subscriber.
        ActivityMethodEvent event = new ActivityMethodEvent("onRequestPermissionsResult");
        event.requestCode = requestCode;
        event.permissions = permissions;
        event.grantResults = grantResults;
        EventBusManager.postIfHasSubscriber(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result reaches updateHandle first. Results other than RESULT_OK (-1) stop here,
		// clearing the pending notice request for code 1002. For OK results, 0x3ec stores the hot
		// words from search, 14 opens the message page after login, and 2040 retries the check-in.
		if(updateHandle != null) {
			updateHandle.onActivityResult(requestCode, resultCode);
		}
		if (resultCode != -1) {
			if (requestCode == 1002) {
				NotificationsUtils.clearPendingRequest();
			}
			return;
		}
		if (requestCode == 0x3ec) {
			ArrayList<SearchHotVo> hotWordList = data.getParcelableArrayListExtra("hot_word_list_to_home");
			SearchHotWordTimer.getInstance().setHotWords(hotWordList);
		} else if (requestCode == 14) {
			int currentItem = viewPagerAdapter.findPageIndex("com.dallevex.nimo.im.ui.fragment.MessageCenterFragment");
			if (mMainPager != null && currentItem >= 0 && currentItem < viewPagerAdapter.getCount()) {
				mMainPager.setCurrentItem(currentItem);
			}
		} else if (requestCode == 2040) {
			signInNewUser();
		}
	}

	public void updateSearchHotWords(final SearchHotRsp h) {
		ArrayList<SearchHotVo> hotWords = h.searchHots;
		// A null or empty list keeps the previous hot words.
		if (hotWords != null && hotWords.size() > 0) {
			SearchHotWordTimer.getInstance().setHotWords(h.searchHots);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginSuccess(LoginSuccessEvent event) {
		LogUtil.info(TAG, "onLoginSuccess");
		// After login the live-follow tip is checked again and the check-in status is fetched with
		// source 1.
		queryLiveFollow();
		if (userSignDialogViewModel != null) {
			userSignDialogViewModel.fetchCheckInStatus(1);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHomeTabEvent(HomeTabEvent event) {
		final String tab = event.getTabName();
		switch (tab) {
			case "com.dallevex.nimo.room_list.ui.DiscoveryFragment":
				// Tab index 1 adds the items, opens Discovery and resets the game id to 0; other
				// actions only select the tab.
				if (event.getTabIndex() == 1) {
					homeMainViewModel.pendingDiscoveryItems.addAll(event.getItems());
					int currentItem = viewPagerAdapter.findPageIndex("com.dallevex.nimo.room_list.ui.DiscoveryFragment");
					if (currentItem >= 0 && currentItem < viewPagerAdapter.getCount()) {
						mMainPager.setCurrentItem(currentItem);
					}
					homeMainViewModel.toCommunityTabData.postValue(true);
					homeMainViewModel.gameIdData.setValue(0);
				} else {
					selectDiscoveryTab();
				}
				break;

			case "com.dallevex.nimo.home.ui.HomePageFragment":
				selectHomeTab();
				break;
			default:
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginStateEvent(LoginStateEvent event) {
		// Any login state change marks the inspection permission as pending.
		InspectionViewModel.Companion.setPermissionPending(true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void loginToStream(LoginToStreamEvent pay) {
		// Request code 2 stops a floating player and opens the voice broadcast settings; other
		// codes start anchor live with that code.
		int requestCode = AnchorAppJumpUtil.requestCode;
		if (requestCode == 2) {
			if (LivingFloatingMediaManager.getInstance().isActive()) {
				LivingFloatingMediaManager.getInstance().stop(true);
			}
			PageFly.startPageWithExtras(this, "com.dallevex.nimo.voicebroad.ui.VoiceBroadSettingActivity", new Bundle());
		} else {
			AnchorAppJumpUtil.startAnchorLive(this, requestCode);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBackSageSplashEvent(BackStageSplashEvent event) {
		// A splash clicked after the app returns from the background routes its bundle like launch
		// extras.
		if (event != null && event.getBundle() != null) {
			LogUtil.info(TAG, "HomeActivity : onBackSageSplashEvent click splash");
			handleBundleExtras(event.getBundle());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onExitLiveRoomEvent(ExitLiveRoomEvent event) {
		// Leaving a living room with from 1 while Home is the selected bottom tab refetches the
		// check-in status with source 3.
		if (event.getFrom() == 1) {
			LogUtil.debugWithTag(TAG, "onExitLiveRoomEvent: selectTab=" + bottomTabViewModel.getBottomTab().getValue());
			if (bottomTabViewModel.getBottomTab().getValue() == BottomTab.HOME) {
				userSignDialogViewModel.fetchCheckInStatus(3);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMoveToBackground(LivingAppForeGround background) {
		// Code 1004 with data true pauses the usage-time accumulator, and false resumes it.
		if (background != null && background.getCode() == 1004) {
			if ((Boolean) background.getData()) {
				AppUsedTimeAccumulator.pause();
			} else {
				AppUsedTimeAccumulator.resume();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshHomeBottomTabEvent(RefreshHomeBottomTabEvent event) {
		LogUtil.info(TAG, "RefreshHomeBottomTabEvent ");
		bottomTabController.updateTabs();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSplashError(SplashRemoveError requestTabkEvent) {
		// Forces the main layout visible even when the splash fragment could not be removed, and
		// logs whether the splash layout existed.
		boolean result = removeFragment("SplashFragment");
		boolean isGone = false;
		if (splashLayout != null) {
            isGone = true;
            splashLayout.setVisibility(View.GONE);
        }
		if (mainLayout != null) {
            mainLayout.setVisibility(View.VISIBLE);
			HomeCoverLoadUtil.INSTANCE.setHomeShow(true);
			logMainLayoutStartupTime();
        }
		LogUtil.info("SplashFragment", "SplashFragment : removeSplash onSplashError from: " + requestTabkEvent.getFrom() + ", result: " + result + ", isGone: " + isGone);
	}

	private void checkNewUserSplash() {
		// Reports the new-user A/B only while its recorded flag is unset and the install counts as
		// recent.
		if (SharedPreferenceManager.getBoolean("ab_new_test_record", "ab_new_test_label_bool", false)) {
			return;
		}
		if (ScoreUtils.isFirstInstallRecent()) {
			SplashManager.getInstance().reportAbTestNewUser2();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onContentLanguageChanged(ResourceLanguageChangeEvent event) {
		// Code 4000 reloads the SVIP jump URL with true.
		if (event != null && event.getCode() == 4000) {
			if(svipViewModel != null) {
        		svipViewModel.loadSVipJumpUrl(true);
			}
		}
	}

	@Override
	public void onDefferLinking() {
		// A deferred link arriving after launch is routed with no launch URI and not as a splash
		// click.
		gotoDefferLink(this, null, false);
	}
}
