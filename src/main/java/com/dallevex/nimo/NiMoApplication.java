package com.dallevex.nimo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.dallevex.nimo.ad.max.AppContextHolder;
import com.dallevex.nimo.common.notification.ScreenStatusReceiver;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.component.libstartup.InitializerFeature;
import com.dallevex.nimo.component.monitor.performance.AppStateManager;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimo.initializer.Initializer;
import com.dallevex.nimo.initializer.StreamerAppInitializer;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.CommonApplication;

import java.util.List;

/**
 * The app's Application. In the main process it hands itself to AppProvider, registers the
 * startup features (parents first) and runs them, then the push, React Native and streamer
 * initializers, and registers the screen on/off receiver; the streamer process runs the streamer initializer alone, the push process its push features; it also tracks whether any activity is alive or started, which the push code
 * reads to decide between the splash screen and a direct jump.
 */
public class NiMoApplication extends CommonApplication {
    private static final String TAG = "NiMoApplication";
    private static final String PREF_NAME = "nimo_app_setting";
    private static final String KEY_BANNER_NOTIFICATION = "banner_notification_enabled";

    private static NiMoApplication sApplication;

    /** True while no activity is started: the app is in background. */
    public static volatile boolean mBackGround = true;
    public static volatile boolean isBackground = true;
    /** True while no activity is alive, so a notification must open the splash screen first. */
    public static volatile boolean needLaunchSplash = true;

    private int aliveActivities;
    private int startedActivities;

    public static NiMoApplication getInstance() {
        return sApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        if (!isMainProcess) {
            if (isStreamProcess) {
                StreamerAppInitializer.initStreamerApp(this);
            } else if (isPushProcess) {
                initFeatures(Feature.PUSH_PROCESS);
            }
            return;
        }
        AppUtil.INSTANCE.setApplication(this, "NiMoApplication.onCreate");
        AppContextHolder.INSTANCE.setApplication(this);
        AppStateManager.INSTANCE.register(this);
        registerActivityLifecycleCallbacks(new ActivityCounter());
        // Screen on/off reach only a receiver registered at run time.
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new ScreenStatusReceiver(), screen);

        initFeatures(Feature.ALL);

        runInitializer("com.dallevex.nimo.initializer.PushInitializer");
        runInitializer("com.dallevex.nimo.initializer.RNInitializer");
        runInitializer("com.dallevex.nimo.streamer.StreamerInitializer");
        StreamerAppInitializer.initStreamerApp(this);
    }

    private void initFeatures(List<InitializerFeature> features) {
        InitializerContainer container = InitializerContainer.getInstance();
        for (InitializerFeature feature : features) {
            container.registerFeature(feature);
        }
        container.initAll(this);
    }

    /**
     * Like the container's features, a one-step initializer is loaded by name: one whose
     * component is not in the app is only logged.
     */
    private void runInitializer(String cls) {
        try {
            ((Initializer) Class.forName(cls).getConstructor().newInstance()).initialize(this);
        } catch (ReflectiveOperationException e) {
            LogUtil.info(TAG, "the initializer " + cls + " is not in the app");
        }
    }

    @Override
    public void onClearMemory() {
        LogUtil.info(TAG, "onClearMemory");
    }

    public Activity getTopActivity() {
        return BaseAppManager.getInstance().getTopActivity();
    }

    public Activity getCurrentActivity() {
        return AppStateManager.INSTANCE.getCurrentActivity();
    }

    /** True while an activity is started, as when the splash screen opens over a running task. */
    public boolean isOneActivityStarted() {
        return startedActivities > 0;
    }

    public static boolean hasOverlayPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getContext());
    }

    public static boolean isBannerNotificationEnabled() {
        return SharedPreferenceManager.getBoolean(PREF_NAME, KEY_BANNER_NOTIFICATION, true);
    }

    public static void setBannerNotificationEnabled(boolean enabled) {
        SharedPreferenceManager.putBoolean(PREF_NAME, KEY_BANNER_NOTIFICATION, enabled);
    }

    private class ActivityCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            aliveActivities++;
            needLaunchSplash = false;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            mBackGround = isBackground = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
            mBackGround = isBackground = startedActivities <= 0;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            aliveActivities--;
            needLaunchSplash = aliveActivities <= 0;
        }
    }
}
