/*
 * Hosts the app's main screen: a four-tab bottom bar driving a pager, a search toolbar shown on
 * some tabs, and a group of one-time prompts and tracking events run at creation.
 * initViewsAndEvents builds the tabs, toolbar and red-dot observers, and loadData asks the
 * UpdatePresenterImpl presenter for an update check, lottery status, game info and discovery
 * labels, whose results come back through the show* view callbacks. currentTab is the shared
 * state: the tab listener writes it, and the toolbar, margin and tracking methods read it. Launch
 * extras, deferred AppFlyerSdk links and push payloads all go through dispatchDeepLink or
 * PageDispatcher, and storage-permission results reach the annotated onStorage handlers that start
 * an APK download.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.GoogleApiAvailability;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.common.bean.LogCollectTransDownPacketRsp;
import com.dallevex.nimo.entity.transdown.TransDownPacketRsp;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.common.update.manager.UpdateConfig;
import com.dallevex.nimo.common.update.manager.UpdateManager;
import com.dallevex.nimo.common.update.presenter.impl.UpdatePresenterImpl;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.common.update.serviceapi.response.UpdateAppDataBean;
import com.dallevex.nimo.common.update.view.base.INiMoUpdateView;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.TransDownPacketUtils;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.UpdateDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.discovery.viewmodel.DiscoveryViewModel;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.homepage.ui.adapter.HomeViewPageAdapter;
import com.dallevex.nimo.homepage.util.AppUsedTimeAccumulator;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.util.PraiseDialogUtil;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.homepage.util.SearchHotWordTimer;
import com.dallevex.nimo.homepage.splash.SplashManager;
import com.dallevex.nimo.homepage.widget.AnchorInviteRewardDialog;
import com.dallevex.nimo.home.ui.widget.CollectionUploadDialog;
import com.dallevex.nimo.homepage.widget.NightModeGuideDialog;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.event.LivingAppForeGround;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.DecorationInfoViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.FragmentTaskRewardDialog;
import com.dallevex.nimo.livingroom.widget.dialog.FromYoMeGuideDialogFragment;
import com.dallevex.nimo.search.api.response.SearchHotBean;
import com.dallevex.nimo.search.ui.activity.SearchActivity;
import com.dallevex.nimo.usersystem.activity.FeedbackActivity;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.activity.NewCustomerSystemActivity;
import com.dallevex.nimo.usersystem.activity.ResourceLanguageChooseActivity;
import com.dallevex.nimo.usersystem.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.usersystem.manager.AnchorLevelMgr;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.AutoLoginUtil;
import com.dallevex.nimo.usersystem.util.MineSpConfig;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.network.NetStateReceiver;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.permission.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.CpuSysUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.Lock;
import huya.com.libcommon.utils.ProcessUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.StatusBarUtil;
import huya.com.libcommon.utils.SystemUI;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.BaseAppManager;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libcommon.widget.NimoNoScrollViewPager;
import huya.com.libcommon.widget.ViewTooltip;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@ActivityPermission
public class HomeActivity extends BaseActivity implements INiMoUpdateView, UpdateDialog.OnUpdateButtonClickListener, AppFlyerSdk.OnDeferLinkingListener {
    private static final String TAG = "HomeActivity";
    private static final int FLAG_ONE = 1;
    /**
     * Lock key shared by the discovery-tab reselect and the sort-setting button, so both actions
     * use one click throttle.
     */
    private static final int CLICK_LOCK_ID = 222;

    /**
     * Request code 1 is also passed literally to LoginActivity.startForResult in openFeedback, so
     * a successful login returns here and runs openFeedback again.
     */
    public static final int REQUEST_FEEDBACK = 1;

    @BindView(R.id.main_pager)
    NimoNoScrollViewPager mMainPager;

    @BindView(R.id.bottom_tab)
    TabLayout mBottomTab;

    @BindView(R.id.divider_line)
    View mDivider;

    @BindView(R.id.ln_root)
    RelativeLayout mLnRoot;

    /**
     * APK URL saved by onUpdateClick just before the storage permission request; onStorageGranted
     * reads it, and an empty value makes that handler do nothing.
     */
    private String downloadUrl;
    /**
     * Holds three titles in the order world, local, other; showLanguageDialog overwrites index 1,
     * and the bottom dialog's positions 0 to 2 rely on this order.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Supplied by bindSearchHintAndFlag; updateCountryFlag returns early while it is null, and
     * showLanguageMenu reads its parents to find an anchor.
     */
    private ImageView countryFlagView;
    private SearchHotWordTimer searchHotWordTimer;
    private TextView searchHintView;
    private PopupWindow languageMenu;
    private TextView localLanguageView;
    private TextView globalLanguageView;
    private TextView otherLanguageView;
    /**
     * True from the moment requestUpdate asks for an update check until showUpdateInfo gets a
     * result, so repeated calls in between do not start a second check.
     */
    private volatile boolean updateRequested;

    private View toolbarView;
    /**
     * Selected bottom tab index from 0 to 3; 0 hides the toolbar, 1 is discovery, 2 is the fun tab
     * and 3 is the me tab.
     */
    private int currentTab = 0;
    /**
     * Time of the first back press in the double-press exit; 0 means no press is pending.
     */
    private long lastBackPressTime;
    private String lastResourceLanguage;

    /**
     * Latest lottery switch result from the presenter; it stays null until showLotterySwitch
     * receives a non-null bean.
     */
    private DailyLotterySwitchDataBean lotterySwitchData;

    private View searchContainer;
    private ImageView discoverySettingView, discoveryNotifyView;
    /**
     * Becomes true the first time discovery is opened while the lottery badge applies, so the
     * remaining time is saved and the stub hidden only once.
     */
    private boolean lotteryShown = false;
    private DecorationInfoViewModel decorationViewModel;
    private String pushAction;
    private String serviceType;
    private ImageView meTabNotifyView;

    /**
     * One map reused for every per-package upload event; it is cleared before each event so that
     * only one package name is sent.
     */
    private Map<String, String> trackParams;
    /**
     * Passed to HomeViewPageAdapter; getBundleExtras replaces it with the bundle's from value when
     * a deep link or a push dispatch succeeds.
     */
    private String entryFrom = "desk";
    /**
     * Captured in showDailyLottery before inflation, then used to hide the lottery area on
     * discovery or to show it again after a failure.
     */
    ViewStub lotteryViewStub;
    /**
     * Read once from preferences in initViewsAndEvents; discoveryNotifyView is only assigned while
     * this is true, so the tab listener checks it first.
     */
    private boolean discoveryNotifyShown;

    /**
     * Makes the rejoinTask call in onResume run only on this instance's first resume.
     */
    private boolean firstResume = true;
    private ViewTooltip anchorInviteTooltip;
    private CommonBottomDialog languageDialog;
    private DiscoveryViewModel discoveryViewModel;

    @Override
    public AbsBasePresenter createPresenter() {
        return newUpdatePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that it is in effect when the base
        // class builds the window.
        setTheme(R.style.NoBackgroundTheme);
        super.onCreate(savedInstanceState);
        applyStatusBarColor(R.color.common_bg_level1, false);
        // When the praise check reports a version change, the stored praise state is reset.
        boolean needRefresh = PraiseDialogUtil.checkVersionUpdate(this);
        if (needRefresh) {
            PraiseDialogUtil.resetPraiseState();
        }
        PurchaseManager.initialize(this);
        if (ScoreUtils.isNewVersion()) {
            ScoreUtils.resetScoreState();
        }

        AnchorLevelMgr.getInstance().initLevelDetail();

        checkGooglePlayServices();

        trackPushSwitches();

        SplashManager.getInstance().loadSplashConfig();
        AppFlyerSdk.getInstance().registerOnDeferLinkingListener(this);

        showSplashIfNeeded();
        FragmentTaskManager.getInstance().init();

        checkNotificationPermission();

        // Auto-login is launched only while its static started flag is false.
        if(!AutoLoginUtil.started) {
            AutoLoginUtil.startAutoLogin();
        }

        trackSystemType();
        checkCollectionUpload();
        checkNightModeGuide();

        trackIndiaLanguage();
    }

    /**
     * Only for country code IN, reports type 1 for app language id 1081, type 2 for 1033, and type
     * 3 for any other id.
     */
    private void trackIndiaLanguage() {
        HashMap<String, String> map = new HashMap<>();
        String countryCode = RegionHelper.getInstance().getCountryCode();
        if (!CommonUtil.isEmpty(countryCode)  && countryCode.equals("IN")) {
            String locationApplanId = LanguageUtil.getAppLanguageId();
            if (locationApplanId.equals("1081")) {
                map.put("type", "1");
            } else if (locationApplanId.equals("1033")) {
                map.put("type", "2");
            } else {
                map.put("type", "3");
            }
            DataTrackerManager.getInstance().onEvent("app_india_language", map);
        }
    }

    private void trackSystemType() {
        String systemType = CpuSysUtil.getArchType();
        // Any architecture string other than exactly 64 is reported as 32.
        String type = systemType.equals("64") ? "64" : "32";
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        DataTrackerManager.getInstance().onEvent("app_system_type", map);
    }

    /**
     * Sends one app_applist_up event per installed package name; an empty list sends nothing.
     */
    private void uploadInstalledApps() {
        List<String> list = ProcessUtil.getInstalledPackages(NiMoApplication.getContext().getPackageManager());
        if (list.size() > 0) {
            for (String str : list) {
                uploadAppPackage(str);
            }
        }
    }

    private void uploadAppPackage(String packageName){
        if(trackParams == null){
            trackParams = new HashMap<>();
        }
        trackParams.clear();
        trackParams.put("result", packageName);
        DataTrackerManager.getInstance().onEvent("app_applist_up", trackParams);
    }

    /**
     * Counts launches while the upload flag is unset. Stored values 0 and 1 only increment. Value
     * 2 moves to 3, sets the flag and shows the dialog. So the dialog appears on the third
     * qualifying onCreate, and never again because the flag stays true.
     */
    private void checkCollectionUpload() {
        boolean isUpload = SharedPreferenceManager.ReadBooleanPreferences("home_preference_collection", "home_preference_collection_upload", false);
        if(!isUpload) {
            int showDialogTime = SharedPreferenceManager.ReadIntPreferences("home_preference_collection", "home_preference_collection_time", 0);
            if(showDialogTime < 2) {
                SharedPreferenceManager.WriteIntPreferences("home_preference_collection", "home_preference_collection_time", showDialogTime + 1);
            } else if(showDialogTime ==  2) {
                SharedPreferenceManager.WriteIntPreferences("home_preference_collection", "home_preference_collection_time", showDialogTime + 1);
                SharedPreferenceManager.WriteBooleanPreferences("home_preference_collection", "home_preference_collection_upload", true);
                showCollectionUploadDialog();
            }

        }
    }

    /**
     * The app list is uploaded only from the authorization button; the other button just closes
     * the dialog.
     */
    private void showCollectionUploadDialog() {
        new CollectionUploadDialog(this).setButtonClickListener(new CollectionUploadDialog.DialogButtonClickListener() {
            @Override
            public void onAuthorizationClick(CollectionUploadDialog dialog, View view) {
                ToastUtil.showShort(R.string.privilege_window_toast);

                uploadInstalledApps();

                dialog.dismiss();
            }

            @Override
            public void onNotAuthorizationClick(CollectionUploadDialog dialog, View view) {
                dialog.dismiss();
            }
        }).show();
    }

    private void checkNotificationPermission() {
        if(!NotificationsUtils.isNotificationEnabled(this)) {
            NotificationsUtils.requestNotificationPermission(this);
        }
    }

    private void showSplashIfNeeded() {
        // The new-user splash shows only when the AB record flag is unset and ScoreUtils reports a
        // new user.
        boolean shouldShowSplash = !SharedPreferenceManager.ReadBooleanPreferences("ab_new_test_record", "ab_new_test_label_bool", false) && ScoreUtils.isNewUser();
        if(shouldShowSplash) {
            SplashManager.getInstance().showNewUserSplash();
        }
    }

    private void trackPushSwitches() {
        if(!TopSubscriptionConfig.isFirebaseNotificationReminderEnabled()) {
            DataTrackerManager.getInstance().onEvent("app_pushoffswitch_close", null);
        }

        if(!TopSubscriptionConfig.isPushMessageSwitchOn()) {
            DataTrackerManager.getInstance().onEvent("app_pushfollowswitch_close", null);
        }
    }

    /**
     * A failure event is logged when the availability result is one of 1, 3, 9 or 13; every other
     * result sends nothing.
     */
    private void checkGooglePlayServices() {
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        boolean isGooglePlayServiceAvaliable = (code == 3 ||
                code == 9 || code == 1 ||
                code == 13);
        if(isGooglePlayServiceAvaliable) {
            DataTrackerManager.getInstance().onEvent("google_play_service_fail", null);
        }
    }

    /**
     * The guide is one-time. If night mode is already on, it is marked as shown without being
     * displayed. Otherwise the first run only records the current time. Later runs show the dialog
     * at 19:00 or later local time, and only once getDaysBetween from that recorded time to now is
     * above 0; showing it sets the flag.
     */
    private void checkNightModeGuide() {
        boolean hasShownGuide = SharedPreferenceManager.ReadBooleanPreferences("home_preference", "has_show_night_mode_guide", false);
        if(!hasShownGuide) {
            if(NightShiftManager.getInstance().isNightMode()) {
                SharedPreferenceManager.WriteBooleanPreferences("home_preference", "has_show_night_mode_guide", true);
            } else {
                long guideTime = SharedPreferenceManager.ReadLongPreferences("home_preference", "night_mode_guide_time", 0L);
                if(guideTime== 0) {
                    SharedPreferenceManager.WriteLongPreferences("home_preference", "night_mode_guide_time", System.currentTimeMillis());
                } else {
                    Date todayDate = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(todayDate);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    if(hour >= 19) {
                        int distance = TimeUtils.getDaysBetween(new Date(guideTime), new Date());
                        if(distance > 0) {
                            NightModeGuideDialog nightModeGuideDialog = new NightModeGuideDialog(this);
                            nightModeGuideDialog.show();
                            SharedPreferenceManager.WriteBooleanPreferences("home_preference", "has_show_night_mode_guide", true);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The praise dialog is only offered while the bottom bar is on tab 0.
        if (PraiseDialogUtil.shouldShowPraiseDialog()) {
            if (mBottomTab.getSelectedTabPosition() == 0) {
                PraiseDialogUtil.showPraiseDialog(this);
            }
        }

        Boolean directLottery = (Boolean) NiMoMessageBus.getInstance().with("direct_lottery", Boolean.class).getValue();
        if(directLottery != null && directLottery) {
            // The bus flag is reset to false before acting, so one posting triggers only one
            // lottery query.
            NiMoMessageBus.getInstance().with("direct_lottery", Boolean.class).setValue(false);
            ((UpdatePresenterImpl) presenter).queryLotterySwitch();
        }

        Boolean directDiscovery = (Boolean) NiMoMessageBus.getInstance().with("discovery_direct", Boolean.class).getValue();
        if(directDiscovery != null && directDiscovery) {
            NiMoMessageBus.getInstance().with("discovery_direct", Boolean.class).setValue(false);
            // Consumes the discovery flag the same way, then asks discovery to auto-play after a
            // 500 ms delay.
            NiMoMessageBus.getInstance().with("discovery_auto_play", Boolean.class).postDelayed(true, 500L);
        }

        // Pairs with the stop calls in onDestroy and in onMoveToBackground.
        AppUsedTimeAccumulator.start();
        showAnchorInviteReward();

        if(firstResume) {
            ((UpdatePresenterImpl) presenter).rejoinTask();
            firstResume = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The timer exists only once initToolbarViews has run, so it can still be null here.
        if(searchHotWordTimer != null) {
            searchHotWordTimer.release();
        }

        // Undoes the listener registration and purchase initialization done in onCreate.
        AppFlyerSdk.getInstance().unregisterOnDeferLinkingListener(this);
        PurchaseManager.unInitialize();
        AppUsedTimeAccumulator.stop();
        NetStateReceiver.clearResource();
        AreaCodeUtil.clearCache();
    }

    /**
     * A non-empty AppFlyerSdk deep link URL takes precedence. Only without one does a game type go
     * to handleGameDeepLink with true, which is the path that loads the game by id.
     */
    @Override
    public void onDefferLinking() {
        if(!TextUtils.isEmpty(AppFlyerSdk.getInstance().getAfDpUrl())) {
            dispatchDeepLink(HomeActivity.this, Uri.parse(AppFlyerSdk.getInstance().getAfDpUrl()));
        } else {
            if (!CommonUtil.isEmpty(AppFlyerSdk.getInstance().getType())
                    && "game".equals(AppFlyerSdk.getInstance().getType())) {
                handleGameDeepLink(true);
            }
        }
    }

    @Subscribe
    public void onMoveToBackground(LivingAppForeGround event) {
        // Only event code 1004 is handled; data true stops the usage timer and false restarts it.
        if (event != null && event.getEventCode() == 1004) {
            if (event.getData()) {
                AppUsedTimeAccumulator.stop();
            } else {
                AppUsedTimeAccumulator.start();
            }
        }

    }

    @Override
    public boolean needContinueListenNetWork() {
        // Network listening continues only while the user is inside a living room.
        if (LivingRoomManager.getInstance().isInLivingRoom()) {
            return true;
        }

        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both view models are scoped to this activity, so fragments that request the same classes
        // from it share these instances.
        discoveryViewModel = ViewModelProviders.of(this).get(DiscoveryViewModel.class);
        decorationViewModel = ViewModelProviders.of(this).get(DecorationInfoViewModel.class);
        decorationViewModel.loadDecorationInfo();
        // 将tab的文字换成与资源语言一样
        int id = getResources().getIdentifier("content_home_" + LanguageUtil.getSaveLastResourceLanguageCountryCode(), "string", NiMoApplication.getContext().getPackageName());
        tabTitles.add(ResourceUtils.getString(R.string.content_home_world));
        // getIdentifier returns 0 when no content_home string exists for the saved country code,
        // and the local title then falls back to content_home_local.
        tabTitles.add(ResourceUtils.getString(id > 0 ? id : R.string.content_home_local));
        tabTitles.add(ResourceUtils.getString(R.string.content_home_other));
        if (mToolbar != null) {
            toolbarView = mToolbar.findViewById(R.id.toolbar_view);
        }
        // These two AB results gate showDailyLottery; if either one is hit, the lottery badge is
        // never drawn.
        discoveryViewModel.isRefreshEnabled = ABTestManager.getInstance().isTestHit(1, "discovery");
        discoveryViewModel.isLoadingEnabled = ABTestManager.getInstance().isTestHit(1, "lottery");

        initDiscoverySetting();

        HomeViewPageAdapter pageAdapter = new HomeViewPageAdapter(getSupportFragmentManager(), entryFrom);
        mMainPager.setScanScroll(false);
        // A limit of 4 keeps up to four pages alive on each side of the current one, which covers
        // every page of the four-tab bar.
        mMainPager.setOffscreenPageLimit(4);
        mMainPager.setAdapter(pageAdapter);
        // This syncs page changes into the tab bar; the opposite direction, tab to page, is
        // handled in onTabSelected.
        mMainPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBottomTab));
        TabLayout.Tab me = mBottomTab.getTabAt(3);
        if (me != null && me.getCustomView() != null) {
            meTabNotifyView = me.getCustomView().findViewById(R.id.iv_notify);
        }

        // The default is true, so the discovery red dot shows until discovery is selected once and
        // false is written.
        discoveryNotifyShown = SharedPreferenceManager.ReadBooleanPreferences("home_dis_notify_table", "home_dis_notify_key", true);
        if(mBottomTab.getTabAt(1) != null && mBottomTab.getTabAt(1).getCustomView() != null && discoveryNotifyShown) {
            discoveryNotifyView = mBottomTab.getTabAt(1).getCustomView().findViewById(R.id.iv_notify);
            discoveryNotifyView.setVisibility(View.VISIBLE);
        }

        mBottomTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // trackHomeEnter runs before currentTab is updated, so it reports the tab being
                // left, not the one being entered.
                if (tab.getPosition() == 0) {
                    trackHomeEnter();
                }
                currentTab = tab.getPosition();
                updateToolbarVisibility();

                // The page is switched only when the index is below the pager's current child view
                // count.
                if (currentTab < mMainPager.getChildCount()) {
                    mMainPager.setCurrentItem(currentTab);
                }
                if (currentTab == 1) {
                    SharedPreferenceManager.WriteBooleanPreferences("home_dis_notify_table", "home_dis_notify_key", false);
                    if(discoveryNotifyShown) {
                        discoveryNotifyView.setVisibility(View.GONE);
                    }
                    DataTrackerManager.getInstance().onEvent("discover_click", null);
                    // The lottery area is hidden on the first discovery visit only when a stub was
                    // captured and the switch data still says to show the lottery.
                    if (lotteryViewStub != null && lotterySwitchData != null && lotterySwitchData.isShouldShowLottery() && !lotteryShown) {
                        CommonUtil.saveRemainTime("lottery_remain_time_key", 1);
                        lotteryShown = true;
                        lotteryViewStub.setVisibility(View.GONE);
                    }
                    trackDiscoveryShow();
                } else if (currentTab == 2) {
                    postFunTabEvent();
                } else if (currentTab == 3) {
                    onMeTabSelected(tab);
                } else {
                    // This branch covers tab 0, the home tab: it may offer praise, posts event 37
                    // and rechecks the anchor invite reward.
                    if (PraiseDialogUtil.shouldShowPraiseDialog()) {
                        PraiseDialogUtil.showPraiseDialog(HomeActivity.this);
                    }
                    EventBusManager.post(new EventCenter(37));

                    showAnchorInviteReward();
                }
                // Leaving discovery resets its selected tag to the first one.
                if (currentTab != 1) {
                    discoveryViewModel.selectedTagIndex = 0;
                }
                closeAnchorInviteTips();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting discovery requests a refresh of type 0 only when Lock.tryLock grants
                // the shared click lock.
                if (tab.getPosition() == 1) {
                    boolean isFastClick = Lock.tryLock(CLICK_LOCK_ID);
                    if (isFastClick) {
                        discoveryViewModel.postRequestType(0);
                        HashMap<String, String> discoverMap = new HashMap<>();
                        discoverMap.put("result", "update");
                        DataTrackerManager.getInstance().onEvent("usr/click/alllive", discoverMap);
                    }
                }
            }
        });

        // The listener fires only on later changes, so the initial selection is applied by hand
        // here.
        currentTab = mBottomTab.getSelectedTabPosition();
        updateToolbarVisibility();
        updateTabItems();
        initMsgCenterListener();

        if(mMainPager != null) {
            // Feedback start is delayed 3000 ms through the pager's message queue, or runs at once
            // when there is no pager.
            mMainPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FeedbackManager.getInstance().start();
                }
            }, 3000);
        } else {
            FeedbackManager.getInstance().start();
        }
    }

    private void refreshDiscovery() {
        discoveryViewModel.loadLabels();
    }

    //数据埋点
    private void trackDiscoveryShow() {
        //每日访问瀑布流首页用户量
        HashMap<String, String> discoverMap = new HashMap<>();
        discoverMap.put("result", "enter");
        DataTrackerManager.getInstance().onEvent("usr/click/alllive", discoverMap);

        //当前全部状态分布
        HashMap<String, String> typeMap = new HashMap<>();

        // -1 means no saved sort setting, and the reported state then follows the AB value model.
        // A saved 1 reports Audience size, and any other saved value reports AI recommend.
        int status = SharedPreferenceManager.ReadIntPreferences("home_dis_show_setting_table", "home_dis_show_setting_key", -1);

        if (status == -1) {
            //第一次加载默认状态
            if (ABTestManager.getInstance().getTestValue("model").equals("recommend")) {
                typeMap.put("state", "AI recommend");
            } else {
                typeMap.put("state", "Audience size");
            }
        } else {
            if (status == 1) {
                typeMap.put("state", "Audience size");
            } else {
                typeMap.put("state", "AI recommend");
            }
        }

        Calendar calendar = Calendar.getInstance();
        // Packs the date as year*1000 + month*100 + day, with Calendar months counted from 0. For
        // example, month index 2 and day 15 in year Y give Y*1000 + 215.
        int currentTime = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DATE);
        int time = SharedPreferenceManager.ReadIntPreferences("live_track_show_table", "live_track_show_key", 0);

        // The event fires when today's key differs from the stored one. A stored 0, meaning never
        // sent, always passes, and the stored key then moves to today.
        if (currentTime != time) {
            DataTrackerManager.getInstance().onEvent("sys/show/alllive_setting", typeMap);
            SharedPreferenceManager.WriteIntPreferences("live_track_show_table", "live_track_show_key", currentTime);
        }
    }

    private void initDiscoverySetting() {
        String model = ABTestManager.getInstance().getTestValue("model_phase2");
        // isV1FallbackDone is true only when the AB value model_phase2 is exactly 0.
        discoveryViewModel.isV1FallbackDone = model.equals("0");
        int sortMode = SharedPreferenceManager.ReadIntPreferences("home_dis_show_setting_table", "home_dis_show_setting_key", -1);
        // With no saved setting, mode 2 is used when the AB value model is recommend, and mode 1
        // otherwise. These codes match the tracking labels, where 1 means Audience size.
        if (sortMode == -1) {
            //第一次加载默认状态
            if (ABTestManager.getInstance().getTestValue("model").equals("recommend")) {
                discoveryViewModel.setSortMode(2);
            } else {
                discoveryViewModel.setSortMode(1);
            }
        } else {
            //保存状态
            discoveryViewModel.setSortMode(sortMode);
        }
    }

    private void postFunTabEvent() {
        EventBusManager.post(new EventCenter(9));
    }

    /**
     * This is called only for position 3, so setMeTabSelected always receives true on this path.
     */
    private void onMeTabSelected(TabLayout.Tab tab) {
        DataTrackerManager.getInstance().onEvent("me_enter", null);
        EventBusManager.post(new EventCenter(19));
        if (AnchorInviteSwitchManager.isShowRedDot()) {
            AnchorInviteSwitchManager.clearRedDot();
        }

        MsgCenterNotifyManager.getInstance().setMeTabSelected(tab.getPosition() == 3);
    }

    /**
     * Sends nothing when the previous tab was 0.
     */
    private void trackHomeEnter() {
        Map<String, String> trackParams = new HashMap<>();
        if (currentTab == 1) {
            trackParams.put("from", "discovery_tab");
            DataTrackerManager.getInstance().onEvent("home_enter", trackParams);
        } else if (currentTab == 2) {
            trackParams.put("from", "follow_tab");
            DataTrackerManager.getInstance().onEvent("home_enter", trackParams);
        } else if (currentTab == 3) {
            trackParams.put("from", "me_tab");
            DataTrackerManager.getInstance().onEvent("home_enter", trackParams);
        }
    }

    /**
     * A dialog shows only when the user's award stage is above the stage already shown and the
     * pager is on page 0. Stages 2 and 4 pass 2 as the second argument, stage 3 passes 90, and any
     * other stage shows nothing. For example, with shown stage 1 and user stage 3, the dialog
     * opens with 90.
     */
    public void showAnchorInviteReward() {
        if(UserMgr.getInstance().getUserInfo() != null && AnchorInviteSwitchManager.isRewardEnabled()) {
            int stage = UserMgr.getInstance().getUserInfo().anchorAwardStage;
            if(stage > AnchorInviteSwitchManager.getShownAwardStage()&& mMainPager != null && mMainPager.getCurrentItem() == 0) {
                if(stage == 2 || stage == 4) {
                    AnchorInviteRewardDialog dialog = new AnchorInviteRewardDialog(HomeActivity.this, 2, stage);
                    dialog.show();
                } else if(stage == 3) {
                    AnchorInviteRewardDialog dialog = new AnchorInviteRewardDialog(HomeActivity.this, 90, stage);
                    dialog.show();
                }
            }
        }
    }

    /**
     * Off page 0 it only marks the red dot for later. On page 0, or with no pager, it shows a
     * tooltip above the me tab that hides after 30000 ms or on tap, uses the alternate text unless
     * this is the first invite, and then marks the red dot.
     */
    public void showAnchorInviteTips() {
        if(!AnchorInviteSwitchManager.shouldShowTips()) {
            return;
        }
        if(mMainPager != null && mMainPager.getCurrentItem() != 0) {
            if(!AnchorInviteSwitchManager.isShowRedDot()) {
                AnchorInviteSwitchManager.markRedDot();
            }
        } else {
            TabLayout.Tab tab = mBottomTab.getTabAt(3);
            if(tab != null) {
                View tabView = tab.getCustomView();
                View toolTipView = LayoutInflater.from(getBaseContext()).inflate(R.layout.home_anchor_invite_tips, null, false);
                anchorInviteTooltip = ViewTooltip
                        .on(tabView)
                        .autoHide(true, 30000L)
                        .clickToHide(true)
                        .align(ViewTooltip.ALIGN.END)
                        .padding(0, 0, 0, 0)
                        .position(ViewTooltip.Position.TOP)
                        .color(Color.parseColor("#e6ff3882"))
                        .textColor(Color.WHITE)
                        .corner(DensityUtil.dip2px(getBaseContext(), 33))
                        .customView(toolTipView)
                        .withShadow(false);

                anchorInviteTooltip.show();
                if(!AnchorInviteSwitchManager.isFirstInvite() && toolTipView != null) {
                    TextView contentView = toolTipView.findViewById(R.id.tv_content);
                    contentView.setText(R.string.streamer_invite_tab2_click);
                }

                AnchorInviteSwitchManager.markRedDot();
            }
        }
    }

    public void closeAnchorInviteTips() {
        if(anchorInviteTooltip != null) {
            anchorInviteTooltip.close();
        }
    }

    private void initMsgCenterListener() {
        LogManager.d(TAG,"homeActivity-initMsgCenterNotifyListener");
        // A true filter selection triggers a new lottery switch query; false or null does nothing.
        discoveryViewModel.filterSelectedLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleRedHot((Boolean) o);
            }

            public void handleRedHot(@Nullable Boolean show){
                if (show != null && show) {
                    ((UpdatePresenterImpl) presenter).queryLotterySwitch();
                }
            }
        });

        if(meTabNotifyView != null) {
            // The message-center value sets the starting state. The anchor invite, night-shift and
            // unclicked-task checks below can only force the dot visible and never hide it.
            if((Boolean)(MsgCenterNotifyManager.getInstance().getRedHotProperty().getPropertiesValue())) {
                meTabNotifyView.setVisibility(View.VISIBLE);
            } else {
                meTabNotifyView.setVisibility(View.GONE);
            }

            if (AnchorInviteSwitchManager.isShowRedDot()) {
                meTabNotifyView.setVisibility(View.VISIBLE);
            }

            if(NightShiftSwitchManager.getInstance().hasRedDot()) {
                meTabNotifyView.setVisibility(View.VISIBLE);
            }

            if (!MineSpConfig.isTaskRedDotClicked()
                    && FragmentTaskManager.getInstance().isTaskEnabled()){
                meTabNotifyView.setVisibility(View.VISIBLE);
            }

            // bindView ties the subscription to meTabNotifyView, so it is disposed when that view
            // detaches.
            MsgCenterNotifyManager.getInstance().getRedHotForMeTab()
                    .compose(RxLifecycleAndroid.bindView(meTabNotifyView))
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleMeTabRedHot((Boolean)o);
                        }

                        // True always shows the dot. False keeps it visible until the me dot has
                        // been clicked, and hides it only when no anchor invite or night-shift dot
                        // is pending either.
                        public void handleMeTabRedHot(Boolean show) throws Exception {
                            if (!CommonViewUtil.isValidActivity(HomeActivity.this)) {
                                if(show) {
                                    meTabNotifyView.setVisibility(View.VISIBLE);
                                } else if (!show && !MineSpConfig.isMeRedDotClicked()) {
                                    LogManager.d("TAG","homeActivity-MsgCenterNotifyManager.getInstance().getRedHotForMeTab()-CALL2");
                                    meTabNotifyView.setVisibility(View.VISIBLE);
                                } else if (!show && MineSpConfig.isMeRedDotClicked() && !AnchorInviteSwitchManager.isShowRedDot() && !NightShiftSwitchManager.getInstance().hasRedDot() ) {
                                    LogManager.d("TAG","homeActivity-MsgCenterNotifyManager.getInstance().getRedHotForMeTab()-CALL3");
                                    meTabNotifyView.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected String getCurrentName() {
        // Appending toString gives each activity instance its own name.
        return TAG + this.toString();
    }

    /*改变状态栏颜色*/
    private void applyStatusBarColor(@ColorRes int colorRes, boolean changeIcon) {
        // The status bar uses getStatusColor() and colorRes colours only the toolbar view, which
        // therefore must already be set. Immersion mode is on outside night mode.
        StatusBarUtil.setColor(this, getResources().getColor(getStatusColor()), 0);
        boolean isNightShift = NightShiftManager.getInstance().isNightMode();
        StatusBarUtil.setImmersionMode(this, !isNightShift);
        toolbarView.setBackgroundColor(getResources().getColor(colorRes));
    }

    private void updateToolbarVisibility() {
        if(mToolbar != null) {
            // Toolbar child views are looked up lazily on the first call, when searchContainer is
            // still null.
            if (searchContainer == null) {
                initToolbarViews();
            }

            // Tabs 0 and 3 hide the toolbar. Tabs 1 and 2 show it with the search box, and the
            // discovery setting icon shows only on tab 1.
            if (currentTab == 0) {
                mToolbar.setVisibility(View.GONE);
            } else {
                mToolbar.setVisibility((currentTab == 3) ? View.GONE : View.VISIBLE);
                searchContainer.setVisibility((currentTab == 3) ? View.GONE : View.VISIBLE);
                discoverySettingView.setVisibility((currentTab == 1) ? View.VISIBLE : View.GONE);
            }

            updateOptionMenuMargin();
        }
    }

    private void updateOptionMenuMargin() {
        // The end margin is 10 dp on tab 2 and 40 dp elsewhere, converted to pixels; the width is
        // reset to the full display width each time.
        int marginDp = (currentTab == 2) ? 10 : 40;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchContainer.getLayoutParams();
        int marginPx = DensityUtil.dip2px(this, marginDp);
        layoutParams.setMarginEnd(marginPx);

        layoutParams.width = SystemUI.getDisplayWidth();
        Log.d("dq-home", "showOptionMenu width=" + layoutParams.width + ",position=" + currentTab + ",marginPx=" + marginPx);

        searchContainer.setLayoutParams(layoutParams);
        searchContainer.requestLayout();
    }

    public void selectDiscoveryTab() {
        TabLayout.Tab tab = mBottomTab.getTabAt(1);
        if(tab != null) {
            // Selecting the tab fires the tab listener, so this follows the same path as a user
            // tap on discovery.
            tab.select();
        }
    }

    public void refreshContentLanguage() {
        // A final language of 1000 leaves the flag as it is; otherwise the flag is refreshed when
        // the last language is empty or differs.
        if ("1000".equals(RegionHelper.getInstance().getRegionInfo().getFinalLan())) {
            return;
        }
        if (CommonUtil.isEmpty(lastResourceLanguage) || !lastResourceLanguage.equals(RegionHelper.getInstance().getRegionInfo().getFinalLan())) {
            updateCountryFlag();
        }
    }

    private void initToolbarViews() {
        if(mToolbar != null) {
            searchContainer = ButterKnife.findById(mToolbar, R.id.search);
            searchHintView = ButterKnife.findById(mToolbar, R.id.tv_home_search_hint);
            CommonUtil.setTextViewRTL(searchHintView);
            // The hot-word timer is created here, so showHotSearch, bindSearchHintAndFlag and
            // onActivityResult depend on this method having run first.
            searchHotWordTimer = new SearchHotWordTimer(searchHintView);
            searchContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search opens with whatever hint text is showing at the moment of the
                    // click.
                    openSearch(searchHintView.getHint().toString());
                }
            });

            ButterKnife.findById(mToolbar, R.id.language).setVisibility(View.GONE);

            // This view is looked up in toolbarView, not mToolbar, so toolbarView must be set
            // before this runs.
            discoverySettingView = ButterKnife.findById(toolbarView, R.id.img_select_dis);
            discoverySettingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isFastClick = Lock.tryLock(CLICK_LOCK_ID);
                    if (isFastClick) {
                        // Request type 1 opens the sort setting. The tracked state is the sort
                        // mode read after posting, where 1 reports Audience size and anything else
                        // reports AI recommend.
                        discoveryViewModel.postRequestType(1);

                        HashMap<String, String> typeMap = new HashMap<>();
                        if (discoveryViewModel.getSortMode() == 1) {
                            typeMap.put("state", "Audience size");
                        } else {
                            typeMap.put("state", "AI recommend");
                        }
                        DataTrackerManager.getInstance().onEvent("usr/click/alllive_setting", typeMap);
                    }
                }
            });
        }
    }

    public void bindSearchHintAndFlag(TextView secondaryView, ImageView countryFlagView) {
        // The secondary view is attached only if the toolbar views, and with them the timer,
        // already exist.
        if(searchHotWordTimer != null) {
            searchHotWordTimer.setSecondaryView(secondaryView);
        }
        this.countryFlagView = countryFlagView;
        updateCountryFlag();
    }

    public void openSearch(String hotWord) {
        HashMap<String, String> searchMap = new HashMap<>();
        searchMap.put("content", hotWord);
        String key = "home_search_button_click";
        // Tab 1 and tab 2 use their own event keys, and every other tab uses the generic home key.
        switch (mBottomTab.getSelectedTabPosition()) {
            case 1:
                key = "usr/click/search_button/live_channels";
                break;
            case 2:
                key = "usr/click/search_button/following";
                break;
            default:
                break;
        }
        DataTrackerManager.getInstance().onEvent(key, searchMap);
        Bundle bundle = new Bundle();
        bundle.putString("hot_word_to_search", hotWord);
        // Request code 2 makes onActivityResult read the returned hot-word list into the timer.
        readyGoForResult(SearchActivity.class, 2, bundle);
    }

    public void openResourceLanguageChoose() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "2");
        readyGo(ResourceLanguageChooseActivity.class, bundle);
        DataTrackerManager.getInstance().onEvent("usr/click/country", null);
    }

    private void updateCountryFlag() {
        if(countryFlagView == null) {
            return;
        }
        // The final language arrives asynchronously and is observed on the main thread; an icon id
        // of 0 or less leaves the current flag image in place.
        RegionHelper.getInstance().requestFinalLan(new RegionHelper.OnResultReadyCallback<String>() {
            @Override
            public void onResultReady(Observable<String> finalLan) {
                finalLan.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyCountryFlag((String) o);
                    }

                    public void applyCountryFlag(String countryCode) throws Exception {
                        int icon = AreaCodeUtil.getFlagIcon(countryCode, RegionHelper.getCountryList());
                        if(icon > 0) {
                            countryFlagView.setImageResource(icon);
                        }
                    }
                });
            }
        });
    }

    private void initLanguageMenu() {
        languageMenu = new PopupWindow(this);
        LinearLayout menuView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.home_language_menu, null);
        localLanguageView = ButterKnife.findById(menuView, R.id.tv_item_local);
        globalLanguageView = ButterKnife.findById(menuView, R.id.tv_item_global);
        otherLanguageView = ButterKnife.findById(menuView, R.id.tv_item_other);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> hashMap = new HashMap<>();
                // Clicks on the menu background fall to the default branch and only dismiss the
                // menu.
                switch (v.getId()) {
                    case R.id.tv_item_local:
                        hashMap.put("result", "1");
                        DataTrackerManager.getInstance().onEvent("home_contentlang_click", hashMap);
                        // Local restores the content language from the last saved country code and
                        // clears the stored name; event 4000 then reaches onEventComing, which
                        // refreshes the flag.
                        LanguageUtil.saveResourceLanguageLCID(LanguageUtil.getSaveLastResourceLanguageCountryCode());
                        LanguageUtil.saveResourceLanguageName("");

                        EventBusManager.post(new ResourceLanguageChangeEvent(4000, true));
                        break;

                    case R.id.tv_item_global:
                        hashMap.put("result", "2");
                        DataTrackerManager.getInstance().onEvent("home_contentlang_click", hashMap);
                        // The current language is kept as the last local choice only when it is
                        // not already 1000, so choosing global twice does not overwrite it.
                        if (!"1000".equals(RegionHelper.getInstance().getRegionInfo().getFinalLan())) {
                            LanguageUtil.saveLastResourceLanguageLCID(RegionHelper.getInstance().getRegionInfo().getFinalLan());
                        }
                        // 将用户选择的全球资源语言保存为1000 地区对应的LCID
                        LanguageUtil.saveResourceLanguageLCID("1000");
                        LanguageUtil.saveResourceLanguageName("");

                        EventBusManager.post(new ResourceLanguageChangeEvent(4000, true));
                        break;

                    case R.id.tv_item_other:
                        hashMap.put("result", "3");
                        DataTrackerManager.getInstance().onEvent("home_contentlang_click", hashMap);
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "2");
                        readyGo(ResourceLanguageChooseActivity.class, bundle);
                        break;

                    default:
                        break;
                }

                languageMenu.dismiss();
            }
        };

        menuView.setOnClickListener(listener);
        localLanguageView.setOnClickListener(listener);
        globalLanguageView.setOnClickListener(listener);
        otherLanguageView.setOnClickListener(listener);

        languageMenu.setBackgroundDrawable(null);
        languageMenu.setWidth(DensityUtil.dip2px(NiMoApplication.getContext(), 166));
        languageMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        languageMenu.setContentView(menuView);
        languageMenu.setOutsideTouchable(true);
        languageMenu.setFocusable(true);
        // setElevation exists only from API 21.
        if(Build.VERSION.SDK_INT >= 21) {
            languageMenu.setElevation(DensityUtil.dip2px(NiMoApplication.getContext(), 6));
        }
    }

    private void showLanguageMenu() {
        if(languageMenu == null) {
            initLanguageMenu();
        }
        // Nothing happens when the menu is already showing or the toolbar view is missing.
        if(languageMenu == null || toolbarView == null || languageMenu.isShowing()) {
            return;
        }

        if(localLanguageView != null && globalLanguageView != null) {
            // Under a final language of 1000, the global item is highlighted and the local label
            // comes from the saved last country code; otherwise the local item is highlighted and
            // labelled from the final language.
            if("1000".equals(RegionHelper.getInstance().getRegionInfo().getFinalLan())) {
                globalLanguageView.setTextColor(getResources().getColor(R.color.text_color_purple_to_light_purple));
                localLanguageView.setTextColor(getResources().getColor(R.color.common_text_color_grey));
                localLanguageView.setText(LanguageUtil.getSaveLastResourceLanguageCountryCode());
                int id = getResources().getIdentifier("content_home_" + LanguageUtil.getSaveLastResourceLanguageCountryCode(), "string", NiMoApplication.getContext().getPackageName());
                localLanguageView.setText(id > 0 ? id : R.string.content_home_local);
            } else {
                globalLanguageView.setTextColor(getResources().getColor(R.color.common_text_color_grey));
                localLanguageView.setTextColor(getResources().getColor(R.color.text_color_purple_to_light_purple));
                int id = this.getResources().getIdentifier("content_home_" + RegionHelper.getInstance().getRegionInfo().getFinalLan(), "string", NiMoApplication.getContext().getPackageName());
                localLanguageView.setText(id > 0 ? id : R.string.content_home_local);
            }
        }

        int screenWidth = CommonUtil.getScreenWidth(NiMoApplication.getContext());
        // The horizontal offset is the screen width minus 174 dp and is negated in right-to-left
        // layouts. countryFlagView must be non-null here.
        int offsetX = screenWidth - DensityUtil.dip2px(NiMoApplication.getContext(), 174) ;
        int offsetY = DensityUtil.dip2px(NiMoApplication.getContext(), 4) ;
        //RTL UI支持 兼容阿拉伯语
        View  anchorView = countryFlagView;
        // The flag's grandparent is used as the anchor when it is a View.
        if(countryFlagView.getParent().getParent() instanceof View ){
            anchorView =  (View)countryFlagView.getParent().getParent();
        }
        languageMenu.showAsDropDown(anchorView, CommonUtil.isLayoutRTL()?-offsetX:offsetX, offsetY);
    }

    private void showLanguageDialog() {
        if ("1000".equals(RegionHelper.getInstance().getRegionInfo().getFinalLan())) {
            int id = getResources().getIdentifier("content_home_" + LanguageUtil.getSaveLastResourceLanguageCountryCode(), "string", NiMoApplication.getContext().getPackageName());
            String title = ResourceUtils.getString(id);
            // When the looked-up title is empty, the generic local title is used instead.
            tabTitles.set(1, CommonUtil.isEmpty(title) ? ResourceUtils.getString(R.string.content_home_local) : title);
        } else {
            int id = getResources().getIdentifier("content_home_" + RegionHelper.getInstance().getRegionInfo().getFinalLan(), "string", NiMoApplication.getContext().getPackageName());
            String title = ResourceUtils.getString(id);
            tabTitles.set(1, CommonUtil.isEmpty(title) ? ResourceUtils.getString(R.string.content_home_local) : title);
        }

        // The dialog is built once and reused; later calls only refresh its data and selected
        // index.
        if(languageDialog != null) {
            languageDialog.setData(tabTitles);
            // Index 0, global, is selected when the final language is 1000, and index 1, local,
            // otherwise, matching the tabTitles order.
            languageDialog.setCurrentIndex(!"1000".equals(RegionHelper.getInstance().getRegionInfo().getFinalLan()) ? 1 : 0);
        } else {
            languageDialog = new CommonBottomDialog(this)
                    .setShowIcon(false)
                    .setTitle(ResourceUtils.getString(R.string.content_home_title))
                    .setData(tabTitles)
                    .setCurrentIndex(!"1000".equals(RegionHelper.getInstance().getRegionInfo().getFinalLan()) ? 1 : 0)
                    .setButtonClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                        @Override
                        public void onItemClicked(int position) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            switch (position) {
                                case 0: // global
                                    hashMap.put("result", "2");
                                    DataTrackerManager.getInstance().onEvent("home_contentlang_click", hashMap);
                                    if (!"1000".equals(RegionHelper.getInstance().getRegionInfo().getFinalLan())) {
                                        LanguageUtil.saveLastResourceLanguageLCID(RegionHelper.getInstance().getRegionInfo().getFinalLan());
                                    }
                                    LanguageUtil.saveResourceLanguageLCID("1000");
                                    LanguageUtil.saveResourceLanguageName("");
                                    EventBusManager.post(new ResourceLanguageChangeEvent(4000, true));
                                    break;
                                case 1: // Local
                                    hashMap.put("result", "1");
                                    DataTrackerManager.getInstance().onEvent("home_contentlang_click", hashMap);
                                    LanguageUtil.saveResourceLanguageLCID(LanguageUtil.getSaveLastResourceLanguageCountryCode());
                                    LanguageUtil.saveResourceLanguageName("");
                                    EventBusManager.post(new ResourceLanguageChangeEvent(4000, true));
                                    break;
                                case 2:  // other
                                    hashMap.put("result", "3");
                                    DataTrackerManager.getInstance().onEvent("home_contentlang_click", hashMap);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("from", "2");
                                    readyGo(ResourceLanguageChooseActivity.class, bundle);
                                    break;
                                default:
                                    break;
                            }
                            languageDialog.close();
                        }

                        @Override
                        public void onCancelClicked() {
                            languageDialog.close();
                        }
                    });
        }

        languageDialog.show();
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if(bundle != null) {
            // The new-user splash jump takes priority and skips deep-link and push handling
            // entirely.
            if (bundle.getBoolean("newUserSplashJump", false)) {
                StarWallActivity.start(HomeActivity.this, "flashscreen");
            } else {
                Uri uri = bundle.getParcelable("uri");
                // On a first launch without an explicit uri, AppFlyerSdk data fills in. A game
                // type without a URL goes to handleGameDeepLink with false, which only tracks it,
                // and the game itself is loaded later by requestGameInfo from loadData.
                if (uri == null && AppFlyerSdk.getInstance().isFirstIn()) {
                    if(!TextUtils.isEmpty(AppFlyerSdk.getInstance().getAfDpUrl())) {
                        uri = Uri.parse(AppFlyerSdk.getInstance().getAfDpUrl());
                    } else {
                        if ("game".equals(AppFlyerSdk.getInstance().getType())) {
                            handleGameDeepLink(false);
                            return;
                        }
                    }
                }

                // entryFrom is taken from the bundle when the deep link succeeds, or when it fails
                // but a push dispatch succeeds.
                if (!dispatchDeepLink(HomeActivity.this, uri)) {
                    if (extractPushMessage(bundle)) {
                        entryFrom = bundle.getString("from");
                    }
                } else {
                    entryFrom = bundle.getString("from");
                }
            }
        }
    }

    /**
     * A non-empty sub3 is always tracked, but the game is loaded only from the deferred-link
     * callback. A non-numeric sub3 is caught and skipped.
     */
    private void handleGameDeepLink(boolean isOnDefferLinkingCall) {
        String sub3 = AppFlyerSdk.getInstance().getAfSub3();
        if (!CommonUtil.isEmpty(sub3)) {
            trackDeepLink();
            if(isOnDefferLinkingCall) {
                try {
                    int id = Integer.parseInt(sub3);
                    ((UpdatePresenterImpl) presenter).loadGameById(id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs from loadData and covers the launch path where handleGameDeepLink was called with
     * false.
     */
    private void requestGameInfo() {
        if ("game".equals(AppFlyerSdk.getInstance().getType())) {
            String sub3 = AppFlyerSdk.getInstance().getAfSub3();
            if (!CommonUtil.isEmpty(sub3)) {
                try {
                    int id = Integer.parseInt(sub3);
                    ((UpdatePresenterImpl) presenter).loadGameById(id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onChanged(boolean isNight) {
        if (CommonViewUtil.isValidActivity(this)) {
            // 页面没有生命周期
            return;
        }
        applyDayNightChange(isNight);
    }

    /**
     * Reapplies the status bar, hint colour, toolbar and tab icons, then broadcasts dayNightChange
     * so other pages update too.
     */
    private void applyDayNightChange(boolean isNight) {
        applyStatusBarColor(R.color.common_bg_level1, false);
        if (null != searchHintView) {
            searchHintView.setHintTextColor(getResources().getColor(R.color.common_text_lighttext));
        }

        updateToolbarVisibility();
        updateTabItems();
        // 通知全部页面更新
        NiMoMessageBus.getInstance().with("dayNightChange", Boolean.class).setValue(isNight);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (CommonViewUtil.isValidActivity(this)) {
            // 页面没有生命周期
            return;
        }

        if (null != eventCenter) {
            switch (eventCenter.getEventCode()) {
                case 7:
                    // The data must be a Boolean, and unboxing null data here would throw. Only
                    // true triggers an update check.
                    boolean isForceUpdate = (boolean) eventCenter.getData();
                    if (isForceUpdate) {
                        requestUpdate();
                    }
                    break;
                case 4000:
                    if (CommonViewUtil.isValidActivity(this)) {
                        // 页面没有生命周期
                        return;
                    }
                    updateCountryFlag();
                    break;
                case 6:
                    // Order packets are handled only while this activity is in front; otherwise
                    // they are dropped.
                    if (!isInFront()) {
                        return;
                    }
                    TransDownPacketRsp tdsc = (TransDownPacketRsp) TransDownPacketUtils.parse(eventCenter);
                    ApplicationOrder.getInstance().handleOrder(this, tdsc);
                    break;
                case 21:
                    LogCollectTransDownPacketRsp lctdsc = (LogCollectTransDownPacketRsp) TransDownPacketUtils.parse(eventCenter);
                    ((UpdatePresenterImpl) presenter).uploadLog(lctdsc);
                    break;
                case 1:
                    ((UpdatePresenterImpl) presenter).queryLotterySwitch();
                    break;
                case 36:
                    // The task is submitted only when the user is logged in, tasks are enabled and
                    // no reward is showing. A bad cast of the data is caught.
                    if (UserMgr.getInstance().isLoggedIn() && FragmentTaskManager.getInstance().isTaskEnabled() && !FragmentTaskManager.getInstance().isRewardShowing()) {
                        try {
                            ActivityTaskBean bean = (ActivityTaskBean) eventCenter.getData();
                            if (bean != null) {
                                ((UpdatePresenterImpl) presenter).submitActivityTask(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 8000:
                    if (UserMgr.getInstance().isLoggedIn() && FragmentTaskManager.getInstance().isTaskEnabled()) {
                        // When there is no top activity, the tail element of the activity stack is
                        // used instead.
                        Activity topActivity = BaseAppManager.getInstance().topActivity();
                        if (topActivity == null) {
                            topActivity = BaseAppManager.getInstance().getTailElement();
                        }

                        if (topActivity != null) {
                            if(!FragmentTaskManager.getInstance().isExcludedPackage(topActivity.getPackageName())) {
                                // A living room gets event 8001 instead of having the task web
                                // page opened over it.
                                if(topActivity instanceof LivingRoomActivity) {
                                    EventCenter event = new EventCenter();
                                    event.setEventCode(8001);
                                    EventBusManager.post(event);
                                } else {
                                    WebBrowserActivity.start(topActivity, Constant.WEB_TASK_UEL, "");
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a cancelled login or search.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FEEDBACK) {
            openFeedback();
        } else if (requestCode == 5) {
            AnchorAppJumpUtil.jumpToAnchorPage("com.dallevex.nimogameassist.ui.livesetting.LiveSettingActivity");
        } else if(requestCode == 2) {
            // The search screen returns its hot-word list here, and the timer must already exist.
            ArrayList<String> hotWords = data.getStringArrayListExtra("hot_word_list_to_home");
            searchHotWordTimer.setHotWords(hotWords);
        }
    }

    @Override
    protected void onNetworkConnected(int type) {
        LogManager.d(TAG, "onNetworkConnected:" + type);
    }

    @Override
    protected void onNetworkDisConnected() {
        LogManager.d(TAG, "onNetworkDisConnected");
    }

    @Override
    protected void loadData() {
        // The update request also queries the lottery switch. The game request only acts for a
        // game-type deferred link.
        requestUpdate();
        requestGameInfo();
        refreshDiscovery();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public boolean shouldApplyNight() {
        return true;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        long backTime = System.currentTimeMillis();
        // Two presses within 2000 ms leave the screen. For example, presses at 1000 and 2500 ms
        // are 1500 apart and exit, while presses at 1000 and 3500 ms only start a new window. The
        // exit sends the task to the back while the floating player shows, which keeps the player
        // alive.
        if (lastBackPressTime > 0 && backTime - lastBackPressTime < 2000) {
            lastBackPressTime = 0;
            if (LivingFloatingMediaManager.getInstance().isFloatingShowing()) {
                moveTaskToBack(true);
            } else {
                super.onBackPressed();
            }
        } else {
            lastBackPressTime = backTime;
            ToastUtil.showShort(R.string.click_again_to_back);
        }
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.home_search_toolbar_layout;
    }

    public UpdatePresenterImpl newUpdatePresenter() {
        return new UpdatePresenterImpl();
    }

    @Override
    public void showUpdateInfo(final UpdateAppDataBean result) {
        // The flag is cleared before any early return, so even an ignored result allows a new
        // check.
        updateRequested = false;
        if (CommonViewUtil.isValidActivity(this)) {
            // 页面没有生命周期
            return;
        }
        if (null != result) {
            // Code 2 shows an optional update dialog, code 3 a forced one, and any other code
            // shows nothing.
            switch (result.getOperationCode()) {
                case 2:
                    new UpdateDialog(this)
                            .setData(result)
                            .setForce(false)
                            .setOnUpdateButtonClickListener(this)
                            .show();
                    break;
                case 3:
                    new UpdateDialog(this)
                            .setData(result)
                            .setForce(true)
                            .setOnUpdateButtonClickListener(this)
                            .show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showHotSearch(SearchHotBean.Data data) {
        if(searchHotWordTimer != null) {
            searchHotWordTimer.updateHotWords(data);
        }
    }

    @Override
    public void showGameInfo(GameByIdResponse response) {
        // Assumes getData() is non-null; the category list opens for the returned game id and
        // name.
        int gameId = response.getData().getId();
        String gameName = response.getData().getName();
        LogManager.d("HomeActivity", "getGameTypeByIdSuccess.gameId=%d,gameName=%s", gameId, gameName);
        CategoriesListActivity.start(HomeActivity.this, String.valueOf(gameId), gameName, 1, 3);
    }

    @Override
    public void showLotterySwitch(DailyLotterySwitchDataBean data) {
        if(data != null) {
            LogManager.d(TAG, "showDailyLotteryGateway lotteryTimes:%s lotteryUrl:%s lotteryActivityId:%s", data.getLotteryTimes(), data.getDirectUrl(), data.getActivityId());
            lotterySwitchData = data;
            // The result is also pushed into the discovery view model so its pages can read it.
            discoveryViewModel.dailyLotterySwitchLiveData.a(lotterySwitchData);
            showDailyLottery();
        }
    }

    private void showDailyLottery() {
        if (lotterySwitchData == null) {
            return;
        }
        if (discoveryViewModel.isRefreshEnabled) {
            return;
        }
        // The badge is drawn only when the status is above 0, the show flag is true, and neither
        // AB flag from initViewsAndEvents is hit.
        if(lotterySwitchData.getStatus() <= 0) {
            return;
        }
        if (!lotterySwitchData.isShouldShowLottery()) {
            return;
        }
        if (discoveryViewModel.isLoadingEnabled) {
            return;
        }
        try {
            // A ViewStub can inflate only once, so later calls reuse the views already in the tab.
            // Any exception here, including one from a missing tab view, lands in the catch.
            ViewStub stub = ButterKnife.findById(mBottomTab.getTabAt(1).getCustomView(), R.id.lottery_view_stub);
            if (stub != null) {
                lotteryViewStub = stub;
            }
            View lotteryView = stub != null ? stub.inflate() : mBottomTab.getTabAt(1).getCustomView();
            ImageView lotteryAnimationBtn = ButterKnife.findById(lotteryView, R.id.lottie_daily_lottery);
            TextView lotteryAnimationTxt = ButterKnife.findById(lotteryView, R.id.tv_lottery_count);
            // When logged in, a positive count shows the number and the animated image; a count of
            // 0 hides the number and shows the static image. Logged-out users always see 1 with
            // the animation.
            if (UserMgr.getInstance().isLoggedIn()) {
                if (lotterySwitchData.getLotteryTimes() > 0) {
                    lotteryAnimationTxt.setVisibility(View.VISIBLE);
                    lotteryAnimationTxt.setText(String.valueOf(lotterySwitchData.getLotteryTimes()));
                    ImageLoadManager.getInstance()
                            .with(this)
                            .url("file:///android_asset/anim/daily_lottery/daily_lottery.webp")
                            .dontAnimate()
                            .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4))
                            .into(lotteryAnimationBtn);
                } else {
                    lotteryAnimationTxt.setVisibility(View.GONE);
                    ImageLoadManager.getInstance()
                            .with(this)
                            .res(R.drawable.lottery_default)
                            .dontAnimate()
                            .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4))
                            .into(lotteryAnimationBtn);
                }
            } else {
                lotteryAnimationTxt.setVisibility(View.VISIBLE);
                lotteryAnimationTxt.setText("1");
                ImageLoadManager.getInstance()
                        .with(this)
                        .url("file:///android_asset/anim/daily_lottery/daily_lottery.webp")
                        .dontAnimate()
                        .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4))
                        .into(lotteryAnimationBtn);
            }
        } catch (Exception e) {
            // After any failure the stub is made visible again.
            if(lotteryViewStub != null) {
                lotteryViewStub.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reached through HomeActivity$OnGrantedListener.dispatchRationale when the permission array
     * matches this write-then-read pair.
     */
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onStorageRationale() {
    }

    @OnGranted({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onStorageGranted() {
        // The download runs only when onUpdateClick has stored a URL.
        if (!CommonUtil.isEmpty(downloadUrl)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    //请求安装未知应用来源的权限

                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + "com.dallevex.nimo"));
                    // This opens the unknown-sources settings screen, and the download below
                    // starts straight away without waiting for that screen to return.
                    startActivity(intent);
                }
            }
            // The APK is saved under the app name with a .apk suffix and shows a download
            // notification.
            UpdateConfig config = new UpdateConfig.Builder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setDescription(getResources().getString(R.string.downloading))
                    .setDownloadUrl(downloadUrl)
                    .setFileName(getResources().getString(R.string.app_name) + ".apk")
                    .setShowNotification(true)
                    .build();
            UpdateManager.getInstance().startDownload(config);
        }
    }

    @OnDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onStorageDenied() {
        new CommonTextDialog(this).setContent(ResourceUtils.getString(R.string.all_updateapps_require).concat("\n").concat(ResourceUtils.getString(R.string.power_readstorage_require)).concat(",").concat(ResourceUtils.getString(R.string.power_writestorage_require))).setConfirmText(ResourceUtils.getString(R.string.power_popup_use)).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                // The request repeats the same write-then-read pair, so the dispatcher can match
                // the next outcome.
                PermissionCompat.requestPermission(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                dialog.dismiss();
            }
        }).setCanceledOnTouchOutside(false).show();
    }

    @OnNeverAsk({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onStorageNeverAsk() {
        ToastUtil.showShort(ResourceUtils.getString(R.string.update_nomorenotice_remind).concat(ResourceUtils.getString(R.string.power_readstorage_require).concat(",").concat(ResourceUtils.getString(R.string.power_writestorage_require))));
    }

    private void requestUpdate() {
        // The update check is skipped while one is outstanding, but the lottery switch is queried
        // on every call.
        if (!updateRequested) {
            UpdateAppRequest request = new UpdateAppRequest();
            ((UpdatePresenterImpl) presenter).checkAppUpdate(request);
        }
        ((UpdatePresenterImpl) presenter).queryLotterySwitch();
        updateRequested = true;
    }

    private boolean extractPushMessage(Bundle bundle) {
        Integer message_Type;
        LogManager.d(TAG, "extractPushMessage--call");
        try {
            // The message type must be a numeric string; a non-numeric value is caught and returns
            // false.
            String messageType = (String) bundle.get("messagetype");
            if (messageType != null) {
                message_Type = Integer.valueOf(messageType);
                LogManager.d(TAG, "message_Type=" + message_Type);
                // Type 1 opens the web browser with the whole bundle but returns false, so
                // entryFrom is not updated. Types 2, 3, 4, 6 and 8 dispatch the action URI, and
                // any other type returns false.
                if (message_Type == 1) {
                    readyGo(WebBrowserActivity.class, bundle);
                } else if (message_Type == 2 || message_Type == 3 || message_Type == 4 || message_Type == 6 || message_Type == 8) {
                    pushAction = bundle.getString("action");
                    serviceType = bundle.getString("servicetype");
                    if (!CommonUtil.isEmpty(pushAction)) {
                        return new PageDispatcher.Builder().setContext(this).build().dispatchPush(Uri.parse(pushAction), serviceType);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean dispatchDeepLink(Context context, Uri uri) {
        PageDispatcher.Builder builder = new PageDispatcher.Builder();
        builder.setContext(context);
        // The link counts as coming from yome when either the SDK source or the uri's media_source
        // equals yome, ignoring case.
        boolean fromYO = "yome".equalsIgnoreCase(AppFlyerSdk.getInstance().getSource())
                || (uri != null && "yome".equalsIgnoreCase(uri.getQueryParameter("media_source")));
        builder.putBoolean("from_yome", fromYO);
        boolean success = false;
        // A first-launch deferred link also passes its type to the dispatcher; in both branches a
        // null uri fails.
        if(AppFlyerSdk.getInstance().isFirstIn() && AppFlyerSdk.getInstance().getAfDpUrl() != null) {
            builder.putString("type", AppFlyerSdk.getInstance().getType());
            success = uri != null && builder.build().dispatch(uri);
        } else {
            success = uri != null && builder.build().dispatch(uri);
        }

        if(success) {
            // Tracking runs before reset, so trackDeepLink still sees the first-launch state when
            // choosing its label.
            trackDeepLink();
            AppFlyerSdk.getInstance().reset();
        } else {
            if(fromYO) {
                FromYoMeGuideDialogFragment.show(getSupportFragmentManager());
            }
        }

        return success;
    }

    public void trackDeepLink() {
        // The label is delaydeeplink on a first launch that has a deferred URL, and deeplink in
        // every other case.
        String from = (AppFlyerSdk.getInstance().isFirstIn() && AppFlyerSdk.getInstance().getAfDpUrl() != null) ? "delaydeeplink" : "deeplink";
        Map<String, String> map = new HashMap<>();
        map.put("from", from);
        map.put("source", AppFlyerSdk.getInstance().getSource());
        DataTrackerManager.getInstance().onEvent("startup_app_link", map);
    }

    public void openFeedback() {
        if (UserMgr.getInstance().isLoggedIn()) {
            // Logged-in users with app language id or in get FeedbackActivity, and everyone else
            // gets NewCustomerSystemActivity. Logged-out users log in first, and request code 1
            // brings them back here.
            if (!LanguageUtil.getAppCurrentLanguage().equals("id") && !LanguageUtil.getAppCurrentLanguage().equals("in")) {
                startActivity(new Intent(this, NewCustomerSystemActivity.class));
            } else {
                startActivity(new Intent(this, FeedbackActivity.class));
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_qa");
            LoginActivity.startForResult(this, 1, bundle);
        }
    }

    @Override
    public void onUpdateClick(View view, UpdateAppDataBean data) {
        if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            if (data != null) {
                // A protocol URL is opened directly. Otherwise the home-page URL is stored and the
                // storage permission is requested, and onStorageGranted then starts the download.
                if (!CommonUtil.isEmpty(data.getProtocolUrl())) {
                    UpdateUtil.openUpdateUrl(data);
                } else {
                    downloadUrl = data.getHomePageUrl();
                    PermissionCompat.requestPermission(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                }
            }
        } else {
            ToastUtil.showShort(R.string.network_error);
        }
    }

    @Override
    public void onIgnoreClick(View view, UpdateAppDataBean data) {
    }
    private void updateTabItems(){
        if (mBottomTab != null) {
            for (int i = 0; i < mBottomTab.getTabCount(); i ++) {
                TabLayout.Tab tab = mBottomTab.getTabAt(i);
                // A tab without a custom view ends the whole loop and also skips the ripple colour
                // below.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                ImageView tabIcon = ButterKnife.findById(tab.getCustomView(), R.id.tab_item_icon);
                TextView tabText = ButterKnife.findById(tab.getCustomView(), android.R.id.text1);
                int resourceId = R.drawable.home_tab_selector;
                int titleId = R.string.tab_home_text;
                switch (i) {
                    case 0:
                        resourceId = R.drawable.home_tab_selector;
                        titleId = R.string.tab_home_text;
                        break;
                    case 1:
                        resourceId = R.drawable.discovery_tab_selector;
                        titleId = R.string.all_live_tab;
                        break;
                    case 2:
                        resourceId = R.drawable.like_tab_selector;
                        titleId = R.string.tab_fun_text;
                        break;
                    case 3:
                        resourceId = R.drawable.me_tab_selector;
                        titleId = R.string.tab_mine_text;
                        break;
                }
                tabIcon.setImageResource(resourceId);
                ViewGroup mTabs = (ViewGroup) tabIcon.getParent();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabs.getLayoutParams();
                // The icon's parent is re-anchored from centring in its parent to horizontal
                // centring only.
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                tabText.setVisibility(View.VISIBLE);
                tabText.setText(titleId);
            }
            mBottomTab.setTabRippleColorResource(R.color.common_btn_color_grey);
        }
    }

    public void refreshUpdate() {
        ((UpdatePresenterImpl) presenter).loadSearchHot();
    }

    @Override
    public void showActivityTask(ActivityTaskBean bean) {
        try {
            if (UserMgr.getInstance().isLoggedIn() && FragmentTaskManager.getInstance().isTaskEnabled()
                    && bean != null && bean.getOpenStatus() == 1) {
                Activity topActivity = BaseAppManager.getInstance().topActivity();
                if (topActivity == null) {
                    topActivity = BaseAppManager.getInstance().getTailElement();
                }

                if (topActivity != null) {
                    // Only a BaseActivity outside the excluded packages can host the reward
                    // dialog.
                    if(topActivity instanceof BaseActivity && !FragmentTaskManager.getInstance().isExcludedPackage(topActivity.getPackageName())) {
                        BaseActivity baseActivity = (BaseActivity) topActivity;
                        if ( baseActivity instanceof LivingRoomActivity) {
                            // Inside a living room the reward is deferred when FragmentTaskManager
                            // asks for it; otherwise the dialog opens with true. Other screens get
                            // it with false. Both paths skip it while a reward is already showing.
                            if(!FragmentTaskManager.getInstance().isRewardShowing()) {
                                if (FragmentTaskManager.getInstance().shouldDeferReward()) {
                                    FragmentTaskManager.getInstance().deferReward(bean);
                                } else {
                                    baseActivity.addFragment(FragmentTaskRewardDialog.newInstance(bean, true), "FansRewardDialog");
                                }
                            }
                        } else {
                            if(!FragmentTaskManager.getInstance().isRewardShowing()) {
                                ((BaseActivity) topActivity).addFragment(FragmentTaskRewardDialog.newInstance(bean, false), "FansRewardDialog");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
