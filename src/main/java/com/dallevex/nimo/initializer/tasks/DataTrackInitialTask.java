/*
 * Groups three startup tasks. The outer task initializes DataTrackerManager and, as a
 * LoginStateObserver, sends login changes to NiMoMonitorManager and ShareDataTrack on an IO
 * thread. AppFlyerInitTask starts AppFlyerSdk. AppMonitorInitTask writes the saved language and
 * country code into crash and monitor data, marks PerformanceTrace initialized, and listens on
 * EventBus for region updates so it can refresh the country value.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi;
import com.dallevex.nimo.common.utils.ShareDataTrack;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.component.monitor.performance.PerformanceTrace;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.RegionLocatedEvent;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libmonitor.NiMoMonitorManager;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataTrackInitialTask extends InitializerTask implements LoginStateObserver {
    public DataTrackInitialTask(Context context, InitializerTask... initializerTasks) {
        super(context, "DataTrackInitialTask");

        addDependencies(initializerTasks);
    }

    @Override
    protected void performInit(Context context) {
        LogUtil.debugWithTag("DataTrackInitialTask", "DataTrackInitialTask executing");
        DataTrackerManager.init(context);
    }

    @Override
    public void onLoginStateChanged(int state) {
        // Work runs on an RxJava IO thread; because subscribe() has no error consumer, any
        // exception goes to RxJava's global error handler.
        Completable
                .fromAction(() -> updateMonitorUserInfo(state))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * State 1 reports the user's udbUserId and bizToken, and state 2 reports the temporary login's
     * uid and biztoken, each with RetrofitManager.getSGUID(). Any other state does nothing.
     */
    private static void updateMonitorUserInfo(int state) {
        if (state == 1) {
            NiMoMonitorManager.getInstance().updateUserInfo(UserMgr.getInstance().getUserInfo().udbUserId, UserMgr
                    .getInstance().getUserInfo().bizToken, RetrofitManager.getSGUID());
            // The extra code picks the tracking calls: 2 reports register and then login(false,
            // true), 0 calls trackLogin(true), and any other value calls trackLogin(false); for
            // example, 5 leads to trackLogin(false).
            if (UserMgr.getInstance().getExtraCode() == 2) {
                ShareDataTrack.reportRegisterTrack();
                ShareDataTrack.reportLoginTrack(false, true);
            } else if (UserMgr.getInstance().getExtraCode() == 0) {
                ShareDataTrack.trackLogin(true);
            } else {
                ShareDataTrack.trackLogin(false);
            }
        } else if (state == 2) {
            NiMoMonitorManager.getInstance().updateUserInfo(UserMgr.getInstance().getTempLoginData().uid, UserMgr.getInstance()
                    .getTempLoginData().cookie.biztoken, RetrofitManager.getSGUID());
        }
    }

    public static class AppFlyerInitTask extends InitializerTask {
        public AppFlyerInitTask(Context context) {
            super(context, "AppFlyerInitTask");
        }

        @Override
        protected void performInit(Context context) {
            AppFlyerSdk.getInstance().init(AppProvider.getApplication());
        }
    }

    public static class AppMonitorInitTask extends InitializerTask {
        public AppMonitorInitTask(Context context, InitializerTask... initializerTasks) {
            super(context, "NiMoMonitorInitTask");

            addDependencies(initializerTasks);
            // Registering in the constructor means region events can reach onRegionLocated before
            // performInit has run.
            EventBusManager.registerSafely(this);
        }

        @Override
        protected void performInit(Context context) {
            NiMoCrashDebugApi.putExtra("AppLanguage", LanguageUtil.getSavedLcid());
            NiMoMonitorManager.getInstance().putCommonValue("country_flg", RegionProvider.getLanguageCode());

            PerformanceTrace.INSTANCE.setInitialized(true);
        }

        /**
         * POSTING runs this handler on the thread that posted the event. country_flg is rewritten
         * only when getCount() returns 0.
         */
        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onRegionLocated(RegionLocatedEvent event) {
            if (this.getCount() == 0){
                NiMoMonitorManager.getInstance().putCommonValue("country_flg", RegionProvider.getLanguageCode());
            }
        }
    }

}
