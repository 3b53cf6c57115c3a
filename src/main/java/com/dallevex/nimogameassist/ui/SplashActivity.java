/*
 * Runs the launch screen: it checks that native libraries are present, waits for a region-based
 * GDPR consent decision, then starts auto-login and shows a promotional splash image with a
 * countdown. After consent, startAfterConsent drives the rest of the work. handleWarmStart either
 * finishes (another activity is already tracked) or starts autoLogin, and routeToDestination
 * either jumps to a class named in the intent or shows the splash. Login callbacks, a two-second
 * material timer, the splash countdown and the close button all race to leave the screen. The
 * volatile flags record who has finished, and the synchronized scheduleNextActivity lets only the
 * first caller navigate.
 */
package com.dallevex.nimogameassist.ui;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.MyAppCompatDelegateImpl;

import com.apkfuns.logutils.LogUtils;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.MyApplication;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.push.PushCustomMessageData;
import com.dallevex.nimogameassist.bean.response.StartLiveTypeRsp;
import com.dallevex.nimogameassist.bean.splash.FlashViewInfo;
import com.dallevex.nimogameassist.bean.splash.FlashViewRsp;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.StatusBarUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.PrPermissionDialog;
import com.dallevex.nimogameassist.gdpr.GdprManager;
import com.dallevex.nimogameassist.httpapi.SplashApi;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.push.PushApi;
import com.dallevex.nimogameassist.splash.SplashManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.ui.appsetting.DownloadApkActivity;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;
import com.dallevex.nimogameassist.ui.livesetting.LiveSettingActivity;
import com.dallevex.nimogameassist.ui.login.LoginAndThirdActivity;
import com.dallevex.nimogameassist.utils.BaiduLocationUtil;
import com.dallevex.nimogameassist.utils.CheckLoadSoUtils;
import com.dallevex.nimogameassist.utils.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the click listener itself so the close button, the splash content, the image and the
 * GDPR retry layout all share one onClick switch.
 */
public class SplashActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private SplashManager splashManager;
    private FlashViewInfo flashViewInfo;
    /**
     * Language code captured in initLocation; later location updates are compared against it to
     * decide whether live permissions must be reloaded.
     */
    private String initialCountryCode;
    private TextView closeTimeTextView, titleTextView;
    private View flashLayout;
    private View gdprEmptyLayout;
    private PushCustomMessageData pushData;

    private ImageView splashImageView;

    private PrPermissionDialog permissionDialog;
    private BaiduLocationUtil.ILocationListener locationListener;
    private long loginStartTime = 0;
    private long splashStartTime = 0;

    private boolean webActivityOpen;
    /**
     * Static, so it survives across instances in the same process: once one splash has been shown,
     * later launches skip showSplashImage and rely on the material timer to leave.
     */
    private static boolean splashShown = false;

    public static final String DESTINATION_ACTIVITY_KEY = "destination_activity";
    public static final String NIMO_REGION_KEY = "nimo_region";
    public static final String TAG = "SplashActivity";

    private static int DELAY_SHORT = 1000;
    private static int DELAY_LONG = 2000;
    /**
     * Kept as a field so the GDPR retry tap in onClick can request the region again with the same
     * consent logic.
     */
    private Consumer<String> regionConsumer = null;
    private PrPermissionDialog.IOnClickListener myOnGdprListener = null;

    /**
     * Set by updateSplashImage when an image really appears; it tells the material timer to stand
     * aside and let the countdown navigate instead.
     */
    private volatile boolean isShowSplashSuccess = false;
    /**
     * True once the login outcome is known, whether it succeeded, failed or there was no saved
     * login; no path may navigate before this.
     */
    private volatile boolean canGoToNextActivity = false;
    private volatile boolean isLoginState = false;
    /**
     * Set when the two-second material timer ends, even on error, so login callbacks that finish
     * later know they can navigate at once.
     */
    private volatile boolean isMaterialTimerSuccess = false;
    /**
     * One-shot navigation gate: the first scheduleNextActivity call sets it and every later call
     * returns, so racing timers and callbacks cannot open the next screen twice.
     */
    private volatile boolean isPushState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any Throwable from the base setup is swallowed, so the rest of onCreate runs even if the
        // parent class fails.
        try {
            super.onCreate(savedInstanceState);
        } catch (Throwable throwable) {
            // keep starting even if the base setup fails
        }
        MyApplication.mainProcessFlag = true;
        // Without the native libraries nothing else is initialised; the user is sent to the
        // download page and this activity finishes.
        if (!CheckLoadSoUtils.isLoaded()) {
            openDownloadPage();
            return;
        }
        UserMgr.instanceCount = 1;
        AppsFlyerLib.getInstance().start(this);
        StatusBarUtil.initStatusBar(this);

        // The layout must be set before bindViews looks up its views, and push data is read before
        // consent so handleWarmStart and goToNextActivity can use it.
        setContentView(R.layout.br_activity_splash);
        initLocation();
        initPushData();
        bindViews();
        markActivityCalled();
    }

    private void markActivityCalled() {
        // On agree, the flag "gdpr_show" is stored so later launches skip the dialog. On refuse,
        // only the empty layout is shown, and tapping it starts the region check again.
        myOnGdprListener = new PrPermissionDialog.IOnClickListener() {
            @Override
            public void onAgree(PrPermissionDialog prPermissionDialog) {
                startAfterConsent();
                SharedConfig.getInstance(App.getAppContext()).commitBoolean("gdpr_show", true);
                prPermissionDialog.dismiss();
            }

            @Override
            public void onRefuse(PrPermissionDialog prPermissionDialog) {
                prPermissionDialog.dismiss();
                if (gdprEmptyLayout != null) {
                    gdprEmptyLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        // Region callback: it stores the region in GdprManager, then asks whether consent is
        // needed. The dialog appears only when consent is required and has not been given before.
        // In every other case, including a null answer, the flow continues straight to
        // startAfterConsent.
        final Consumer<String> region = new Consumer<String>() {
            @Override
            public void accept(String regionCode) throws Exception {
                LogUtils.b("huehn getRegionForGdpr splashActivity region : " + regionCode);
                GdprManager.getInstance().setRegionCountryCode(regionCode);
                GdprManager.getInstance().checkPermission(regionCode, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean needGdpr) throws Exception {
                        if (null != needGdpr && needGdpr && !SharedConfig.getInstance(App.getAppContext()).getBoolean("gdpr_show", false)) {
                            permissionDialog = (PrPermissionDialog) DialogBuild.create(SplashActivity.this)
                                    .setDialogClass(PrPermissionDialog.class, new Object[]{myOnGdprListener}).show();
                        } else {
                            startAfterConsent();
                        }
                    }
                });
            }
        };
        regionConsumer = region;
        BaiduLocationUtil.getInstance().getRegionForGdpr(region);
    }

    /**
     * Order matters: the locale is set before login and routing, and handleWarmStart may already
     * call finish() before routeToDestination runs.
     */
    private void startAfterConsent() {
        setFullScreen();
        applyRegion("");
        handleWarmStart();
        loadLivePermission();
        routeToDestination();
    }

    private void openDownloadPage() {
        Intent intent = new Intent(this, DownloadApkActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Always called with an empty string, so the location-based fallback runs unless the Nimo app
     * supplied a non-empty region extra. That extra both updates the locale and fills lang, which
     * suppresses the fallback.
     */
    private void applyRegion(String lang) {
        if (NimoAppUtil.getInstance().isNimoApp()) {
            String region = getIntent().getStringExtra(NIMO_REGION_KEY);
            if (!TextUtils.isEmpty(region)) {
                LanguageProperties.language.updateCurrentLocale(region);
                lang = region;
            }
        }

        if (TextUtils.isEmpty(lang)) { // 获取语言失败的话，根据地区
            String region = BaiduLocationUtil.getInstance().getRegion();
            LanguageProperties.language.updateCurrentLocale(region);
            LogUtils.b("huehn getRegionAction region : " + LanguageProperties.language.getSelectedLanguage());
        }
    }

    private void loadLivePermission() {
        // Skip the request when the cached permission list already allows starting live.
        if (LiveConfigProperties.getShowLivePermission().contains("2")) {
            KLog.info(TAG, "huehn autoLogin permission list has live");
            return;
        }
        addDisposable(LiveSettingApi.getStartLiveModeList2().subscribe(
                new Consumer<StartLiveTypeRsp>() {
                    @Override
                    public void accept(StartLiveTypeRsp startLiveTypeRsp) throws Exception {
                        String permissionList = "";
                        // Joins every mode with a trailing comma, for example modes 1 and 2 give
                        // "1,2,", and caches it for the check at the top of this method.
                        for (int i = 0; i < startLiveTypeRsp.getData().getResult().getModeList().size(); i++) {
                            permissionList += startLiveTypeRsp.getData().getResult().getModeList().get(i) + ",";
                        }
                        KLog.info(TAG, "Live Permission:" + permissionList);
                        LogUtils.c("---lzh---permission list:" + permissionList);
                        LiveConfigProperties.setShowLivePermission(permissionList);
                        KLog.info(TAG, "huehn autoLogin permission list success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Logging is wrapped so that a failure while building the message cannot
                        // stop the stack trace from being printed.
                        try {
                            KLog.info(TAG, "huehn permission exception : " + (throwable != null ? throwable.getMessage() : "throwable is null"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        throwable.printStackTrace();
                    }
                }
        ));
    }

    private void initLocation() {
        // Creates the splash manager that later picks, loads and records flash views, and
        // snapshots the current language as the baseline for location changes.
        splashManager = new SplashManager(getApplicationContext());
        initialCountryCode = LanguageProperties.language.getSelectedLanguage();
        locationListener = new BaiduLocationUtil.ILocationListener() {
            @Override
            public void onLocationChanged(String countryCode) {
                // reload the live permission when the country code differs from the one at start
                if (!NimoAppUtil.getInstance().isNimoApp() && !countryCode.equals(initialCountryCode)) {
                    KLog.info(TAG, "huehn autoLogin iLocationListener loadStartLiveType countryCode : " + countryCode + "      tempCountryCode : " + initialCountryCode);
                    loadLivePermission();
                }
            }
        };

        // The listener is removed in onDestroy so the location utility does not keep calling into
        // a destroyed activity.
        BaiduLocationUtil.getInstance().addListener(locationListener, true);
        SystemUtil.saveLanguageCode();
    }


    @SuppressWarnings("unchecked")
    private void routeToDestination() {
        // A destination extra bypasses the splash entirely: the class is loaded by name and
        // started, and this activity finishes even if the class cannot be found or started.
        Intent intent = getIntent();
        String destinationActivity = intent.getStringExtra(DESTINATION_ACTIVITY_KEY);
        if (!TextUtils.isEmpty(destinationActivity)) {
            setTheme(R.style.br_AppTheme);


            try {
                Class activityClass = Class.forName(destinationActivity);
                Intent startActivityIntent = new Intent(this, activityClass);
                startActivity(startActivityIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        } else {
            // The timer starts even when showSplashImage returns early, so a later launch without
            // an image still leaves after two seconds once login is done.
            showSplashImage();
            startMaterialTimer();
            splashShown = true;
        }
    }

    private void bindViews() {
        splashImageView = findViewById(R.id.splash_flash_gif_iv);
        titleTextView = findViewById(R.id.splash_flash_title_it);
        findViewById(R.id.splash_flash_close).setOnClickListener(this);
        findViewById(R.id.splash_flash_content_Layout).setOnClickListener(this);
        splashImageView.setOnClickListener(this);
        closeTimeTextView = findViewById(R.id.flash_close_time);
        flashLayout = findViewById(R.id.splash_flash_layout);

        gdprEmptyLayout = findViewById(R.id.gdpr_empty_layout);
        // The GDPR retry layout may be absent from the layout, so its listener is only attached
        // when the view exists.
        if (null != gdprEmptyLayout) {
            gdprEmptyLayout.setOnClickListener(this);
        }
    }

    /**
     * A ready-made parcel under "push_data" takes priority; loose notification extras are parsed
     * only when no parcel was found.
     */
    private void initPushData() {
        readPushFromIntent();
        if (null == pushData) {
            parsePushExtras();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 10001/10002 request/result pair is forwarded, and only while the consent dialog
        // is showing; any exception from the dialog is printed and ignored.
        if (requestCode == 10001 && resultCode == 10002) {
            try {
                if (null != permissionDialog && permissionDialog.isShowing()) {
                    permissionDialog.handleLanguageResult(requestCode, resultCode, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls in applyRegion and
        // routeToDestination see the newest extras.
        setIntent(intent);
    }

    private void handleWarmStart() {
        // More than one tracked activity means the app is already running, so this launch only
        // hands over push data and closes instead of logging in again.
        int activityCount = BaseAppManager.getInstance().getActivityCount();
        if (activityCount > 1) {
            KLog.info(TAG, "huehn initEnterMode > 1");
            // Push data is posted as a sticky event only when its background flag is 0 and a user
            // is logged in. A missing UDB id of -1 is first filled from the current user, so the
            // receiver gets a usable id.
            if (null != pushData && pushData.getIsBackGround() == 0) {
                if (UserMgr.getInstance().isLoggedIn()) {
                    if (pushData.getMyUdbUserId() == -1) {
                        KLog.info(TAG, "huehn initEnterMode UdbUserId -1");
                        pushData.setMyUdbUserId(UserMgr.getInstance().getUdbUserId());
                    }
                    KLog.info(TAG, "huehn initEnterMode post");
                    EventBusUtil.postSticky(pushData);
                }

            }
            KLog.info(TAG, "huehn initEnterMode finish");
            finish();
        } else {
            autoLogin();
        }
    }

    private void showSplashImage() {
        // Returns early when a splash was already shown in this process, leaving navigation to the
        // material timer.
        if (splashShown) {
            KLog.info(TAG, "huehn autoLogin showSplash return");
            return;
        } else {
            KLog.info(TAG, "huehn autoLogin showSplash getDB begin");
            // Uses a stored flash view when one is picked; otherwise the list is fetched from the
            // server and shown only if a usable entry comes back.
            flashViewInfo = splashManager.pickRandomFlashView();
            KLog.info(TAG, "huehn autoLogin showSplash flashViewInfo is null : " + (flashViewInfo == null));
            if (flashViewInfo != null) {
                splashImageView.setVisibility(View.VISIBLE);
                // A picture already saved for this flash id is loaded from its file; otherwise the
                // picture URL is loaded directly. Only the file branch reports the flash-screen
                // statistic.
                if (splashManager.hasPicture(flashViewInfo.getFlashId())) {
                    Glide.with(SplashActivity.this).load(new File(splashManager.getPicturePath(flashViewInfo.getFlashId())))
                            .into(new SimpleTarget() {
                                @Override
                                public void onResourceReady(Object resource, Transition transition) {
                                    showSplashFromNetwork((Drawable) resource, transition);
                                }

                                public void showSplashFromNetwork(Drawable resource, Transition<? super Drawable> transition) {
                                    KLog.info(TAG, "huehn autoLogin showSplash updateSplashImag 1");
                                    updateSplashImage(resource);

                                    Log.e("aa", "------------ljc---------flashViewInfo getShowCount =" + flashViewInfo.getShowCount());
                                    StatisticsEvent.reportEvent(0, "room_flashscreen", "");
                                }
                            });
                } else {
                    LogUtils.c("--lzh---flashViewInfo.getAndroidPicture()" + flashViewInfo.getAndroidPicture());
                    Glide.with(SplashActivity.this).load(flashViewInfo.getAndroidPicture())
                            .into(new SimpleTarget() {
                                @Override
                                public void onResourceReady(Object resource, Transition transition) {
                                    showSplashFromLocal((Drawable) resource, transition);
                                }

                                public void showSplashFromLocal(Drawable resource, Transition<? super Drawable> transition) {
                                    KLog.info(TAG, "huehn autoLogin showSplash updateSplashImag 2");
                                    updateSplashImage(resource);
                                    Log.e("aa", "------------ljc---------flashViewInfo is not local getShowCount =" + flashViewInfo.getShowCount());
                                }
                            });

                }
            } else {
                //从服务器拉取配置文件
                fetchSplashFromServer();
            }
        }
    }

    private void releaseSplashManager() {
        if (splashManager != null) {
            // Runs in onDestroy and asks the splash manager to fetch flash views, so stored
            // entries can exist for a later launch.
            splashManager.fetchFlashViews();
        }
    }

    private void updateSplashImage(Drawable resource) {
        // Glide can deliver after the activity is finishing. In that case nothing is drawn and the
        // countdown never starts, but the entry is still written back without raising its show
        // count.
        if (!isFinishing() && !isDestroyed()) {
            // Animated drawables such as GIFs must be started explicitly or only their first frame
            // is shown.
            if (resource instanceof Animatable) {
                ((Animatable) resource).start();
            }

            splashImageView.setImageDrawable(resource);
            isShowSplashSuccess = true;

            if (null != flashViewInfo.getContent()) {
                titleTextView.setText(flashViewInfo.getContent());
            }
            flashLayout.setVisibility(View.VISIBLE);
            // The show count is raised before the entry is saved, so each real display is stored
            // once. The countdown then takes over navigation from the material timer.
            flashViewInfo.setShowCount(flashViewInfo.getShowCount() + 1);

            KLog.info(TAG, "huehn autoLogin updateSplashImag saveDB begin2");
            splashManager.updateShowState(flashViewInfo);
            KLog.info(TAG, "huehn autoLogin updateSplashImag saveDB end2");

            startCountdown();
        } else {
            KLog.info(TAG, "huehn autoLogin getSplashData updateSplashImag isFinishing");
            splashManager.updateShowState(flashViewInfo);
            KLog.info(TAG, "huehn autoLogin updateSplashImag saveDB end1");
        }
    }

    private void startMaterialTimer() {
        // Gives login and the splash image two seconds. When the timer fires, no image has
        // appeared and login is done, it navigates. If an image is showing, the countdown handles
        // navigation instead.
        Observable<Long> materialTimer = Observable.timer(2L, TimeUnit.SECONDS);
        //防止materialTimer子线程还在执行但是页面已经退出了
        addDisposable(materialTimer.subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<Long>() {
                    @Override
                    public void accept(Long second) throws Exception {
                        isMaterialTimerSuccess = true;
                        KLog.info(TAG, "huehn autoLogin getMaterialTimer isShowSplashSuccess : " + isShowSplashSuccess);
                        if (isShowSplashSuccess) {
                            return;
                        }
                        KLog.info(TAG, "huehn autoLogin getMaterialTimer canGoToNextActivity : " + canGoToNextActivity);
                        if (canGoToNextActivity) {
                            scheduleNextActivity(isLoginState, DELAY_SHORT);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error also marks the timer as done so login callbacks can still
                        // navigate, but it does not navigate itself.
                        isMaterialTimerSuccess = true;
                        KLog.info(TAG, "huehn autoLogin getMaterialTimer error");
                    }
                }));
    }

    private void startCountdown() {
        // Counts down three seconds while the splash is visible, writing each emitted value into
        // the close label.
        Observable<Long> showSplashTimer = RxJavaUtil.countdownSeconds(3L);
        addDisposable(showSplashTimer
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        KLog.info(TAG, "huehn autoLogin showSplashTimer canGoToNextActivity : " + canGoToNextActivity);
                        if (canGoToNextActivity) {
                            scheduleNextActivity(isLoginState, 0);
                        }
                    }
                })
                .subscribe(
                        new Consumer<Long>() {
                            @Override
                            public void accept(Long second) throws Exception {
                                closeTimeTextView.setText(String.valueOf(second));
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                KLog.info(TAG, "huehn autoLogin showSplashTimer error canGoToNextActivity : " + canGoToNextActivity);
                                if (canGoToNextActivity) {
                                    scheduleNextActivity(isLoginState, 0);
                                }
                            }
                        }
                ));
    }

    private void fetchSplashFromServer() {
        // The request runs on the io scheduler, and results are handled on the main thread because
        // they touch views and Glide.
        addDisposable(SplashApi.getFlashViews().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<FlashViewRsp>() {
                            @Override
                            public void accept(FlashViewRsp flashViewRsp) throws Exception {
                                // Any missing level of the response, an empty list, or a list with
                                // nothing displayable after filtering ends quietly; the material
                                // timer then handles navigation.
                                if (null == flashViewRsp || null == flashViewRsp.getData()
                                        || null == flashViewRsp.getData().getResult()) {
                                    return;
                                }

                                FlashViewRsp.FlashListView flashListView = flashViewRsp.getData().getResult();

                                if (null == flashListView.getFlashList() || flashListView.getFlashList().size() == 0) {
                                    return;
                                }

                                List<FlashViewInfo> flashViewInfos = splashManager.filterDisplayable(flashListView.getFlashList());

                                if (flashViewInfos.size() == 0) {
                                    return;
                                }

                                // pick one entry at random
                                int index = (int) (flashViewInfos.size() * Math.random());
                                // The product is truncated to an index. For example, size 3 and a
                                // random value of 0.7 give 2.1, which becomes 2. The clamp maps an
                                // index equal to size back to size minus 1.
                                flashViewInfo = flashViewInfos.get(index >= flashViewInfos.size() ? flashViewInfos.size() - 1 : index);
                                KLog.info(TAG, "huehn autoLogin getSplashData flashViewInfo is null : " + (flashViewInfo == null));
                                // Entries without a title are not shown. The picture is loaded
                                // with disk caching disabled, so this server-chosen image is not
                                // kept in Glide's disk cache.
                                if (flashViewInfo != null && flashViewInfo.getTitle() != null) {
                                    RequestOptions options = new RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                                    Glide.with(SplashActivity.this).load(flashViewInfo.getAndroidPicture())
                                            .apply(options)
                                            .into(new SimpleTarget() {
                                                @Override
                                                public void onResourceReady(Object resource, Transition transition) {
                                                    applySplashDrawable((Drawable) resource, transition);
                                                }

                                                public void applySplashDrawable(Drawable resource, Transition<? super Drawable> transition) {
                                                    KLog.info(TAG, "huehn autoLogin getSplashData updateSplashImag");
                                                    updateSplashImage(resource);
                                                }
                                            });
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                KLog.info(TAG, "huehn autoLogin getSplashData error");
                            }
                        }
                ));
    }

    private void autoLogin() {
        final AppLoginData appLoginData = UserMgr.getInstance().getLoginData();
        // Records the start time and decides the login outcome. With no saved login data, the user
        // goes to the login screen: at once if the timer has already ended, otherwise when the
        // timer fires.
        loginStartTime = System.currentTimeMillis();
        if (appLoginData == null) {
            KLog.warn("huehn auto login信息为空");
            KLog.info(TAG, "huehn autoLogin appLoginData isMaterialTimerSuccess : " + isMaterialTimerSuccess);
            // Navigation here passes false explicitly because the flags below are only set after
            // this call.
            if (isMaterialTimerSuccess) {
                scheduleNextActivity(false, DELAY_LONG);
            }
            isLoginState = false;
            canGoToNextActivity = true;
        } else {
            loginToService(appLoginData);
            KLog.info(TAG, "huehn autoLogin appLoginData != null");
        }
    }

    private void loginToService(final AppLoginData appLoginData) {
        if (null == appLoginData) {
            isLoginState = false;
            canGoToNextActivity = true;
            return;
        }
        // Subscribes to udbModel.logout. Its success is treated as a successful login: it marks
        // the login state, shows a toast outside the Nimo app, navigates if the timer is done, and
        // binds push.
        UdbModelImpl udbModel = new UdbModelImpl();
        addDisposable(udbModel.logout(new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) throws Exception {
                isLoginState = true;
                canGoToNextActivity = true;
                if (null != appLoginData) {
                    KLog.warn("huehn auto login自动登录成功 userId : " + UserMgr.getInstance().getUserId() + "   udbId : " + appLoginData.uid);
                }
                if (!NimoAppUtil.getInstance().isNimoApp()) {
                    ToastHelper.showToast(getResources().getString(R.string.br_login_success), Toast.LENGTH_SHORT);
                }
                KLog.info(TAG, "huehn autoLogin loginToService isMaterialTimerSuccess : " + isMaterialTimerSuccess);
                if (isMaterialTimerSuccess) {
                    scheduleNextActivity(true, DELAY_SHORT);
                }
                bindPush(UserMgr.getInstance().getUserInfo());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the user is sent to the login screen: immediately if the timer has
                // ended, otherwise when it fires, since canGoToNextActivity is set here with
                // isLoginState false.
                canGoToNextActivity = true;
                if (null != throwable) {
                    LogUtils.b("huehn auto login throwable : " + throwable.getMessage());
                }
                KLog.info(TAG, "huehn autoLogin loginToService error isMaterialTimerSuccess : " + isMaterialTimerSuccess);
                if (isMaterialTimerSuccess) {
                    scheduleNextActivity(false, DELAY_SHORT);
                }
                isLoginState = false;
            }
        }));
    }

    private void goToNextActivity(boolean isLoginState) {
        // Navigation is blocked while the splash web page is open or this activity is going away.
        // The web page's close callback calls this method directly, so the consumed gate in
        // scheduleNextActivity does not strand the user.
        if (webActivityOpen || SplashActivity.this.isFinishing() || isDestroyed()) {
            return;
        }

        if (isLoginState) {
            Intent intent = new Intent(SplashActivity.this, LiveSettingActivity.class);
            // Push data travels to the live setting screen as a parcel under "push_data", with the
            // current UDB id filled in when it is still -1.
            if (null != pushData) { // 带push数据 跳转到开播设置 设置udbId
                if (pushData.getMyUdbUserId() == -1) {
                    pushData.setMyUdbUserId(UserMgr.getInstance().getUdbUserId());
                }
                LogUtils.b("huehn messagecenter push auto login udbId : " + pushData.getMyUdbUserId());

                Bundle bundle = new Bundle();
                bundle.putParcelable("push_data", pushData);
                intent.putExtras(bundle);
            }
            startActivity(intent);
            finish();
        } else {
            LoginAndThirdActivity.launch(this);
            finish();
        }
    }

    /**
     * Synchronized so two callbacks cannot both pass the isPushState check before it is set; the
     * time argument is only logged here.
     */
    private synchronized void scheduleNextActivity(boolean isLogin, int time) {
        if (isPushState) {
            return;
        }

        LogUtils.b("huehn login timer o=" + isLogin + ",time=" + time);
        isPushState = true;
        goToNextActivity(isLogin);
    }

    private void bindPush(UserInfo loginRet) {
        // Only outside the Nimo app is the push token bound, and no result listener is passed.
        if (!NimoAppUtil.getInstance().isNimoApp()) {
            PushApi.bindPushToken((PushApi.PushBindListener) null);
        }
    }


    private void readPushFromIntent() {
        // Every extras access re-checks getIntent and getExtras for null before reading
        // "push_data", and the statistic records that the app was opened from a push.
        if (null != getIntent() && null != getIntent().getExtras() && getIntent().getExtras().containsKey("push_data")) {
            pushData = (PushCustomMessageData) getIntent().getExtras().get("push_data");
            StatisticsEvent.reportEventWithTypeAndPair(0, "app_open_click", "", "from", "push");
        }
    }

    private void parsePushExtras() {
        // When "messagetype" is present, a notification was tapped, and the loose string extras
        // are copied into a new push object. Without it, the open is reported as coming from the
        // desktop icon.
        if (null != getIntent() && null != getIntent().getExtras() && getIntent().getExtras().containsKey("messagetype")) {
            pushData = new PushCustomMessageData();
            pushData.setIsBackGround(0);//消息推送 默认为未开播时使用推送
            Bundle extras = getIntent().getExtras();
            pushData.setAction(extras.getString("action"));
            pushData.setBody(extras.getString("body"));
            pushData.setContent(extras.getString("content"));
            pushData.setIcon(extras.getString("icon"));
            pushData.setMessageId(extras.getString("messageId"));
            pushData.setMessagetype(extras.getString("messagetype"));
            pushData.setPushId(extras.getString("pushId"));
            pushData.setServicetype(extras.getString("servicetype"));
            pushData.setTitle(extras.getString("title"));
            pushData.setSdkPushType(extras.getString("sdkPushType"));
            StatisticsEvent.reportEventWithTypeAndPair(0, "app_open_click", "", "from", "push");
            StatisticsEvent.reportEvent(0, "push_notification_click", "");

            if (pushData != null) {
                HashMap<String, String> map = new HashMap<String, String>();
                // Null ids are replaced by "server_return_null" in statistics. The "from" value
                // uses the SDK push type only when the push id is non-null.
                String sdkPushType = pushData.getSdkPushType() == null ? "server_return_null" : pushData.getSdkPushType();
                map.put("type", pushData.getMessageId() == null ? "server_return_null" : pushData.getMessageId());
                map.put("type1", pushData.getPushId() == null ? "server_return_null" : pushData.getPushId());
                map.put("from", pushData.getPushId() == null ? "server_return_null" : sdkPushType);

                StatisticsEvent.reportEventWithMap(0, "push_notification_click_dev", map);
                StatisticsEvent.reportEventWithMap(0, "push_notification_receive_dev", map);

                HashMap<String, String> map2 = new HashMap<String, String>();
                map2.put("result", pushData.getPushId() == null ? "server_return_null" : pushData.getPushId());
                // Service type "4" adds a "from" value of "1" and "24" adds an "im" type; any
                // other type leaves only the result entry.
                if ("4".equals(pushData.getServicetype())) {
                    map2.put("from", "1");
                } else if ("24".equals(pushData.getServicetype())) {
                    map2.put("type", "im");
                }
                StatisticsEvent.reportEventWithMap(0, "push_notification_receive", map2);
            }
            HashMap<String, String> map = new HashMap<>();
            // For service type "24" the click statistic uses the type "im" instead of the message
            // id.
            if ("24".equals(pushData.getServicetype())) {
                LogUtils.b("huehn splash im");
                map.put("type", "im");
            } else {
                map.put("type", pushData.getMessageId() == null ? "server_return_null" : pushData.getMessageId());
            }
            map.put("type1", pushData.getPushId() == null ? "server_return_null" : pushData.getPushId());
            StatisticsEvent.reportEventWithMap(0L, "push_message_click", map);
        } else {
            StatisticsEvent.reportEventWithTypeAndPair(0, "app_open_click", "", "from", "desk");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.splash_flash_close) {
            KLog.info(TAG, "huehn autoLogin onClick close  canGoToNextActivity : " + canGoToNextActivity);
            // Close navigates right away when login is decided; otherwise it only hides the image,
            // and the still-running countdown navigates when it completes.
            if (canGoToNextActivity) {
                scheduleNextActivity(isLoginState, 0);
            } else {
                splashImageView.setVisibility(View.GONE);
                flashLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.splash_flash_content_Layout || id == R.id.splash_flash_gif_iv) {
            KLog.info(TAG, "huehn autoLogin onClick flash : " + (flashViewInfo != null));
            if (flashViewInfo != null) {
                StatisticsEvent.reportEvent(0, "room_flashscreen_click", "");
                // The click is recorded on the entry and saved before any link opens, even when
                // the entry has no URL.
                flashViewInfo.setClick(true);
                splashManager.updateShowState(flashViewInfo);
                if (flashViewInfo.getUrl() != null && flashViewInfo.getUrl().length() > 0) {
                    // While the web page is open, navigation is suppressed. When it closes, this
                    // screen continues to the next activity; a login inside the web page just
                    // finishes the splash.
                    webActivityOpen = true;
                    PushWebActivity.start(v.getContext(), flashViewInfo.getTitle(), flashViewInfo.getUrl(), "update_nime_data_key", false, new PushWebActivity.DestoryListener() {
                        @Override
                        public void onActivityFinish() {
                            webActivityOpen = false;
                            KLog.info(TAG, "huehn autoLogin onClick destory isLoginState : " + isLoginState);
                            goToNextActivity(isLoginState);
                        }

                        @Override
                        public void onLoginSuccess() {
                            LogUtils.b("huehn login click 2 finishByLogin");
                            KLog.info(TAG, "huehn autoLogin onClick finishByLogin");
                            SplashActivity.this.finish();
                        }
                    });
                }
            }
        } else if (id == R.id.gdpr_empty_layout) {
            // Hides the refusal layout and requests the region again, which reopens the consent
            // dialog if GDPR still applies.
            gdprEmptyLayout.setVisibility(View.GONE);
            // request the region again so the GDPR check can run once more
            BaiduLocationUtil.getInstance().getRegionForGdpr(regionConsumer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.info(TAG, "huehn autoLogin onDestroy");
        // Unregisters the location listener added in initLocation, then lets the splash manager
        // fetch flash views.
        BaiduLocationUtil.getInstance().removeListener(locationListener);
        releaseSplashManager();
    }

    protected void setFullScreen() {
        // API levels 12 to 18 only hide the status bar; 19 and above also hide the navigation bar
        // in sticky immersive mode; 11 and below are left unchanged.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * @return the SDK {@link AppCompatDelegate} being used by this Activity, or a custom one if that fails.
     */
    @Override
    public AppCompatDelegate getDelegate() {
        // If the standard delegate cannot be created, a custom delegate is returned so the
        // activity can still start.
        try {
            return super.getDelegate();
        } catch (Exception ex) {
            return new MyAppCompatDelegateImpl();
        }
    }

    @Override
    public void onBackPressed() {
        // back is disabled on the splash screen
    }
}
