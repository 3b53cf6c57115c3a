/*
 * Groups unrelated startup work: it sets up the web SDK and its cache, starts an fd-check timer,
 * reports a special case if needed, clears the image-compression cache, and initializes cloud
 * detection in the main process only. It also observes login-state changes on the io scheduler.
 * Type 1 reloads user-bound data such as balance, commission, royal level, charge whitelist and
 * broadcast language. Every other type clears that state, and type 2 also resets the saved
 * broadcast language.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.hybrid.webview.HYWebCacheManager;
import com.dallevex.hybrid.webview.core.OAKWebConfig;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.mtp.clouddetect.DetectManager;
import com.dallevex.mtp.clouddetect.InitCallback;
import com.dallevex.mtp.clouddetect.bean.InitInfo;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.AppUtil;
import com.dallevex.nimo.LiveBroadcastProvider;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.widget.picselector.ImageCompressHelper;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.homepage.data.AppScoreHelper;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.perf.fd.FdChecker;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.model.ILivingVoiceModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingVoiceModelImpl;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.usersystem.manager.ThirdChargeMgr;
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ProcessUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.websdk.NimoBlankScreenHandler;
import com.dallevex.nimo.websdk.NimoCacheHandler;
import com.dallevex.nimo.websdk.NimoErrorResourceHandler;
import com.dallevex.nimo.websdk.NimoMonitorHandler;
import com.dallevex.nimo.websdk.NimoRenderProcessGoneDetail;
import com.dallevex.nimo.websdk.NimoSDKEventHandler;
import com.dallevex.nimo.websdk.NimoWebLogHandler;
import com.dallevex.nimo.websdk.interceptors.AppCommonInterceptor;
import com.calnorel.wup.nimo_buss.LiveRoomView;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Map;

public class MixingInitialTask extends InitializerTask implements LoginStateObserver {
    public MixingInitialTask(Context context) {
        super(context, "MixingInitialTask");
    }

    @Override
    protected void performInit(Context context) {
        LogUtil.debugWithTag("MixingInitialTask", "MixingInitialTask executing");

        initWebViewSdk();

        // start the fd checker timer
        new FdChecker().startTimer();
        AppUtil.INSTANCE.reportSpecialCaseIfNeeded();

        ImageCompressHelper.getInstance(AppProvider.getContext())
                .clearCache();

        // Cloud detection is set up only in the main process; other processes skip it.
        if (ProcessUtil.isMainProcess(context)) {
            LogUtil.info("initCloudDetect", "initCloudDetect isMainProcess");
            initCloudDetect();
        }
    }

    private void initCloudDetect() {
        LogUtil.info("initCloudDetect", "initCloudDetect");
        // getUid and getGuid read the current values each time they are called, so they reflect
        // later login changes instead of the values at init.
        DetectManager.INSTANCE.init(getContext(), new InitCallback() {
            @Override
            public InitInfo getInitInfo() {
                return new InitInfo("YOUR_APP_ID", NiMoAppApi.getVersionName2(), AppProvider.isDebugChannel(), "https://stats.example");
            }

            @Override
            public long getUid() {
                LogUtil.info("initCloudDetect", "uid:" + UserMgr.getInstance().getUserId());
                return UserMgr.getInstance().getUserId();
            }

            @Override
            public String getGuid() {
                LogUtil.info("initCloudDetect", "guid:" + NiMoAppApi.getUserId().sGuid);
                return NiMoAppApi.getUserId().sGuid;
            }

            @Override
            public Map getExtras() {
                // Extras are the whole parameter map from dynamic config.
                return DynamicConfigManager.getInstance().getParamsConfig().getMap();
            }
        });
    }

    private void initWebViewSdk() {
        LogUtil.info("initWebViewSdk", "initWebViewSdk");
        // Every handler is attached at build time, and the single shared interceptor applies to
        // all web pages.
        OAKWebConfig config = OAKWebConfig.newBuilder("app")
                .setDefaultBusiType("app")
                .setCommonInterceptors(Collections.singletonList(new AppCommonInterceptor()))
                .setCacheHandler(new NimoCacheHandler())
                .setMonitorHandler(new NimoMonitorHandler())
                .setSDKEventHandler(new NimoSDKEventHandler())
                .setBlankScreenHandler(new NimoBlankScreenHandler())
                .setRenderProcessGoneHandler(new NimoRenderProcessGoneDetail())
                .setErrorResourceHandler(new NimoErrorResourceHandler())
                .setLogHandler(new NimoWebLogHandler())
                .build();
        OAKWebSdk.setup(getContext(), config);

        // The cache is set up only when the manager instance is available.
        if (HYWebCacheManager.Companion.getInstance() != null) {
            HYWebCacheManager.Companion.getInstance().setUpCache(getContext(), 100L);
        }
    }

    /**
     * Requests the voice status for the current udb user id; a usable result is saved through
     * onBroadcastLanguageReceived.
     */
    private void fetchBroadcastLanguage() {
        ILivingVoiceModel model = new LivingVoiceModelImpl();
        long uid = UserMgr.getInstance().getUdbUserId();
        LogUtil.info("LiveBroadcastProvider", "fetchBroadcastLanguage " + uid);
        model.getVoiceStatus(uid)
                .subscribe(view -> onBroadcastLanguageReceived((LiveRoomView) view),
                        e -> onBroadcastLanguageError((Throwable) e));
    }

    private static void onBroadcastLanguageReceived(LiveRoomView view) {
        // A null view or an id of 0 or below is ignored, so any previously saved language data
        // stays.
        if (view != null && view.id > 0) {
            LiveBroadcastProvider.INSTANCE.saveBroadcastLcidData(view.lcidText, view.lcid);
        }
    }

    /**
     * Errors end here, which keeps them from reaching RxJava's global error handler.
     */
    private static void onBroadcastLanguageError(Throwable throwable) {

    }

    @Override
    public void onLoginStateChanged(int type) {
        // Runs on the io scheduler with no error consumer.
        Completable.fromAction(() -> handleLoginChange(type))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void handleLoginChange(int type) {
        // Only type 1 loads user data; every other type takes the clearing branch.
        if (type == 1) {
            FragmentTaskManager.getInstance().requestExchangeStatus();
            BalanceManager.getInstance().loadBalance();
            BalanceManager.getInstance().loadCommission();
            UserRoyalMgr.getInstance().loadRoyalLevel(UserMgr.getInstance().getUdbUserId(), 3);
            ThirdChargeMgr.getInstance().refreshWhitelist();
            fetchBroadcastLanguage();
            AppScoreHelper.INSTANCE.updateKeepLoginDays();
        } else {
            if (type == 2) {
                // Only type 2 also resets the broadcast language, using an empty text and an lcid
                // of -1.
                LiveBroadcastProvider.INSTANCE.saveBroadcastLcidData("", -1L);
            }
            FragmentTaskManager.getInstance().setExchanged(false);
            // Clears the re-join club flag by writing an empty string rather than removing the
            // key.
            SharedPreferenceManager.putString("home_preference",
                    "fragment_task_re_join_club", "");
            BalanceManager.getInstance().clearBalance();
            UserRoyalMgr.getInstance().setRoyalLevel(0);
            ThirdChargeMgr.getInstance().resetWhitelisted();
        }
    }
}
