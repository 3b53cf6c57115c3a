/*
 * Builds the first stage of app startup. initialTasks() creates tasks for RxJava error handling,
 * MTP bindings, file logging, crash reporting, shared preferences, SDK parameters, networking,
 * region and Firebase, and links some of them with addDependencies. init() wraps the inherited
 * init in a systrace section. As a LoginStateObserver, the class rebuilds the Commons.UserInfo
 * held by AppProvider from UserMgr on an IO thread whenever login state changes, using 0 or an
 * empty string where data is absent.
 */
package com.dallevex.nimo.initializer;

import android.app.Application;
import android.content.Context;
import android.os.Trace;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.LifecycleApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.crashreport.CrashCfg;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.logwrapper.KLogImpl;
import com.dallevex.nimo.LogImpl;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.base.AppInfoConfig;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi;
import com.dallevex.nimo.crash.NiMoSpecialCrashController;
import com.dallevex.nimo.crash.SpecialCrashHandler;
import com.dallevex.nimo.common.utils.NiMoMonitorApi;
import com.dallevex.nimo.component.libstartup.InitExecutorService;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.component.monitor.performance.AppStateManager;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.initializer.tasks.RegionInitialTask;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.log.utils.NiMoLogUtils;

import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreInitializer extends Initializer implements LoginStateObserver {
    public PreInitializer(Initializer initializer) {
        super(initializer);
    }

    @Override
    public void init(Context context, InitExecutorService executorService) {
        // beginSection and endSection must pair on the same thread, so any work that super.init
        // leaves running after it returns is not timed inside this section.
        Trace.beginSection("PreInitializer.init");
        super.init(context, executorService);
        Trace.endSection();
    }

    @Override
    protected boolean needTrace() {
        return true;
    }

    @Override
    protected List<InitializerTask> initialTasks() {
        // In RxJava 2, errors that cannot be delivered to a subscriber, such as those from a
        // subscribe() with no onError, reach this handler instead of the thread's uncaught
        // exception handler, so they are printed rather than crashing the process.
        InitializerTask rxJavaTask = new InitializerTask(getContext(), "rxErrorHandleTask") {
            @Override
            protected void performInit(Context context) {
                RxJavaPlugins.setErrorHandler(PreInitializer.RxJavaErrorHandlerProvider::printError);
            }

        };

        // The ContextApi and LifecycleApi adapters query AppProvider and AppStateManager on every
        // call instead of storing values, so MTP sees the state at call time.
        InitializerTask mtpApiTask = new InitializerTask(getContext(), "mtpApiTask") {

            @Override
            protected void performInit(Context context) {
                MTPApi.setDebugger(new NiMoCrashDebugApi());
                MTPApi.setContextApi(new ContextApi() {
                    @Override
                    public Application getApplication() {
                        return AppProvider.getApplication();
                    }

                    @Override
                    public Context getApplicationContext() {
                        return AppProvider.getContext();
                    }
                });
                MTPApi.setMonitorApi(new NiMoMonitorApi());
                MTPApi.setLogger(new KLogImpl());
                MTPApi.setLifecycle(new LifecycleApi() {
                    @Override
                    public boolean isForeground() {
                        return AppStateManager.INSTANCE.isAppForeground();
                    }
                });
            }
        };

        // Builds a file-only logger at level DEBUG for debuggable builds and INFO otherwise, and
        // hands the same instance to NiMoAppApi before LogManager is initialized.
        InitializerTask initLogTask = new InitializerTask(getContext(), 3, "logTask") {
            @Override
            protected void performInit(Context context) {
                AppProvider.setLogger(new LogImpl.Builder(AppProvider.getContext())
                        .tag(NiMoLogUtils.getNiMoLogPath())
                        .level(AppProvider.getAppInfo().isDebuggable() ? Log.DEBUG : Log.INFO)
                        .consoleEnabled(false)
                        .fileEnabled(true)
                        .build());

                NiMoAppApi.setLogger(AppProvider.getLogger());
                LogManager.init(context);
            }
        };
        InitializerTask initCrashReportTask = new InitializerTask(getContext(), "crashReportTask") {
            @Override
            protected void performInit(Context context) {
                NiMoAppApi.setDebug(AppProvider.isDebugChannel());
                // crashAppIds holds two ids; isTestEnv() true selects first, false selects second.
                String appId = CommonViewUtil.isTestEnv() ? (String) AppConfig.crashAppIds.first : (String) AppConfig.crashAppIds.second;
                CrashReport.init(AppProvider.getContext(), appId, BuildChannel.getChannel());
                Map<String, String> extraInfo = new HashMap<>();
                extraInfo.put("VersionCode", AppProvider.getAppInfo().getVersionCode()+"");
                CrashReport.setExtraInfo(extraInfo);
                CrashReport.setLogFileProvider(NiMoLogUtils::getLogFileList);
                CrashReport.setConfig(new CrashCfg().setEnabled(true));
                SpecialCrashHandler.getInstance().init(new NiMoSpecialCrashController());
            }
        };
        // This task is not in the returned list; it is reached only as a dependency of initSDKTask
        // and as an argument to RegionInitialTask.
        InitializerTask initSharedPreferenceTask = new InitializerTask(getContext(), "sharedPreferenceInitTask") {
            @Override
            protected void performInit(Context context) {
                SharedPreferenceManager.init();
            }
        };

        // The AppInfoConfig methods below delegate on each call, so region, language and user
        // values follow later changes instead of being fixed at startup.
        InitializerTask initSDKTask = new InitializerTask(getContext(), 3, "componentSDKInitTask") {
            @Override
            protected void performInit(Context context) {
                NiMoAppApi.setDebug(AppProvider.isDebugChannel());
                NiMoAppApi.setUserAgent(AppProvider.getAppInfo().getUserAgent());
                NiMoAppApi.setDeviceId(CommonUtil.getAndroidId());
                NiMoAppApi.setMarket(BuildChannel.getChannel());
                NiMoAppApi.setDeviceType(1);

                NiMoAppApi.setAppInfoConfig(new AppInfoConfig() {
                    @Override
                    public BaseParam getBaseParam() {
                        return RepositoryUtil.buildBaseParam();
                    }

                    @Override
                    public int getPlatformId() {
                        return RegionProvider.getRegionType();
                    }

                    @Override
                    public String getChannelName() {
                        // Joins three parts with '&'; for example, version name 1.2.3 and build
                        // version 45 give "adr&1.2.3&45".
                        return "adr&" + CommonViewUtil.getVersionName() + "&" + AppProvider.getAppInfo().getBuildVersion();
                    }

                    @Override
                    public String getLanguageId() {
                        return LanguageUtil.getCurrentLanguage();
                    }

                    @Override
                    public String getLcid() {
                        return RegionProvider.getRegionCode();
                    }

                    @Override
                    public String getLocationCode() {
                        return RegionProvider.getLanguageCode();
                    }

                    @Override
                    public String getRegionCode() {
                        return RegionProvider.getCountryCode();
                    }

                    @Override
                    public UserId getUserId() {
                        return RepositoryUtil.buildUserId();
                    }
                });
            }
        };
        // Together with the next dependency, this forms the chain shared preferences, then SDK,
        // then network.
        initSDKTask.addDependencies(initSharedPreferenceTask);

        NetworkInitialTask networkTask = new NetworkInitialTask(getContext());
        networkTask.addDependencies(initSDKTask);

        // networkTask is also absent from the returned list and is reached only through this task.
        RegionInitialTask regionInitialTask = new RegionInitialTask(getContext(), networkTask, initSharedPreferenceTask);

        InitializerTask firebaseInitialTask = new InitializerTask(getContext(), "firebaseInitialTask") {

            @Override
            protected void performInit(Context context) {
                FirebaseApp.initializeApp(getContext());
            }

        };

        List<InitializerTask> list = Arrays.asList(initLogTask, mtpApiTask, initSDKTask, initCrashReportTask, rxJavaTask, firebaseInitialTask, regionInitialTask);
        return list;
    }

    @Override
    public void onLoginStateChanged(int state) {
        // The state argument is ignored. Because subscribe() has no error consumer, a failure in
        // updateCommonUserInfo goes to the handler set by rxErrorHandleTask.
        Completable.fromAction(() -> updateCommonUserInfo()).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * When logged out with no temp login, this yields userId 0, udbUserId 0, tempUid 0 and
     * tempBizToken "".
     */
    private void updateCommonUserInfo() {
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        userInfo.setLogin(UserMgr.getInstance().hasUserInfo());

        UserInfo sgUserInfo = UserMgr.getInstance().getUserInfo();
        // Both the object and the field are null-checked, so a null userId gives 0 instead of an
        // unboxing failure.
        userInfo.setUserId(sgUserInfo != null && sgUserInfo.userId != null ? sgUserInfo.userId : 0);
        userInfo.setUdbUserId(sgUserInfo != null && sgUserInfo.udbUserId != null ? sgUserInfo.udbUserId : 0);
        userInfo.setTempUid(UserMgr.getInstance().getTempLoginData() != null ? UserMgr.getInstance().getTempLoginData().uid : 0);
        // Both the temp login data and its cookie must be non-null; otherwise the token is "".
        userInfo.setTempBizToken(UserMgr.getInstance().getTempLoginData() != null && UserMgr.getInstance().getTempLoginData().cookie != null
                ? UserMgr.getInstance().getTempLoginData().cookie.biztoken : "");
        // When sgUserInfo exists, this and the following string fields are copied as they are, so
        // they can still be null; "" is used only when there is no user info.
        userInfo.setBizToken(sgUserInfo != null ? sgUserInfo.bizToken : "");
        userInfo.setNickName(sgUserInfo != null ? sgUserInfo.nickName : "");
        userInfo.setAvatarUrl(sgUserInfo != null ? sgUserInfo.avatarUrl : "");
        userInfo.setSex(sgUserInfo != null ? sgUserInfo.sex : 0);
        userInfo.setVersion(sgUserInfo != null ? sgUserInfo.version : "");
        userInfo.setProtocolVersion("1.0");
        userInfo.setPlatform("aos");
        userInfo.setCountryCode(sgUserInfo != null ? sgUserInfo.countryCode : "");
    }

    /**
     * Target of the rxErrorHandleTask handler. It skips null and otherwise prints the stack trace
     * to standard error.
     */
    private static class RxJavaErrorHandlerProvider {
        private static void printError(Throwable throwable) {
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }
    }
}
