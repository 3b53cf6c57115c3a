/*
 * Builds the startup tasks that prepare login: configuring the LoginProxy singleton, initialising
 * the Facebook SDK and Twitter, and running auto-login. The initializer framework runs the
 * returned tasks. autoLoginTask is declared dependent on udbTask, so AccountMgr logs in only after
 * LoginProxy is configured; the Facebook and Twitter tasks have no declared order. As a
 * LoginStateObserver it also reacts to login and logout by updating preferences and the gaming
 * switch manager on an RxJava io thread.
 */
package com.dallevex.nimo.account;

import android.content.Context;
import android.os.Trace;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.SwitchConfig.business.GamingSwitchManager;
import com.dallevex.nimo.component.libstartup.InitExecutorService;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.TwitterInitUtil;
import com.sydarel.inter.IHuyaAuthLogCallback;
import com.hysdkproxy.LoginProxy;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

/**
 * 登陆组件初始化器
 */

public class LoginInitializer extends Initializer implements LoginStateObserver {

    public LoginInitializer(Initializer previous) {
        super(previous);
    }

    @Override
    public void init(Context ctx, InitExecutorService executorService) {
        // Wraps the base-class run in a systrace section so startup profiling shows the time spent
        // in this initializer; endSection must pair with beginSection on the same thread.
        Trace.beginSection("LoginInitializer.init");
        super.init(ctx, executorService);
        Trace.endSection();
    }

    @Override
    protected List<InitializerTask> initialTasks() {
        InitializerTask udbTask = new InitializerTask(getContext(), 3, "initUdbTask") {
            @Override
            protected void performInit(Context context) {
                // All settings go to the one shared LoginProxy instance. init runs after the
                // servant name, language, account type and region are set, and before device info,
                // developer mode and the log callback.
                LoginProxy.getInstance().setServantName("huyaudbnimoui");
                LoginProxy.getInstance().setLcid(LanguageUtil.getLcid());
                LoginProxy.getInstance().setAccountType(LoginProxy.AccountType.CLOUD);
                LoginProxy.getInstance().setRegion(LoginProxy.RegionType.OverSea);
                LoginProxy.getInstance().init(AppProvider.getAppContext(), "");
                LoginProxy.getInstance().setDeviceInfo(LanguageUtil.getLcid(), RegionProvider.getRegionCode());
                LoginProxy.getInstance().setDeveloper(AppProvider.isDebuggable());
                // Routes LoginProxy's own log lines into the app's debug log under the
                // LoginInitializer tag.
                LoginProxy.getInstance().setLogCallBack(new IHuyaAuthLogCallback() {
                    @Override
                    public void log(String s) {
                        LogUtil.debug("LoginInitializer", String.format("udb log:%s", s));
                    }
                });
            }
        };
        InitializerTask facebookTask = new InitializerTask(getContext(), "initFacebookSDKTask") {
            @Override
            protected void performInit(Context context) {
                LogUtil.info("LoginInitializer", "initFacebookSDKTask executing");
                // The SDK is initialised before app activation is recorded; debug flags and
                // app-event logging are switched on only in debuggable builds.
                FacebookSdk.sdkInitialize(getContext());
                AppEventsLogger.activateApp(NiMoAppApi.getContext());
                if(AppProvider.isDebuggable()) {
                    FacebookSdk.setIsDebugEnabled(true);
                    FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
                }

            }
        };

        InitializerTask twitterTask = new InitializerTask(getContext(), "initTwitterTask") {
            @Override
            protected void performInit(Context context) {
                LogUtil.info("LoginInitializer", "initTwitterTask executing");
                TwitterInitUtil.INSTANCE.initTwitter(context);
            }
        };

        InitializerTask autoLoginTask = new InitializerTask(getContext(), "autoLoginTask") {
            @Override
            protected void performInit(Context context) {
                AccountMgr.getInstance().autoLogin();
                LogUtil.info("LoginInitializer", "auto login");
            }
        };

        // Without this dependency auto-login could run before LoginProxy is configured.
        autoLoginTask.addDependencies(udbTask);

        return Arrays.asList(udbTask, facebookTask, twitterTask, autoLoginTask);
    }

    @Override
    public void onLoginStateChanged(int loginStatus) {
        // Runs on the io scheduler so preference writes and switch calls stay off the calling
        // thread. Status 1 marks that the user has logged in before and fetches the white list;
        // status 0 resets the switch manager and clears the subscribe-tip flag; any other status
        // does nothing.
        Completable.fromAction(()->{
            switch (loginStatus) {
                case 1:
                    SharedPreferenceManager.putBoolean("preference_setting", "login_before", true);
                    GamingSwitchManager.getInstance().fetchWhiteList();
                    break;
                case 0:
                    GamingSwitchManager.getInstance().reset();
                    SharedPreferenceManager.putBoolean("user_show_subscribe_tip", "user_show_subscribe_tip", false);
                    break;
            }
        }).subscribeOn(Schedulers.io()).subscribe();

    }
}
