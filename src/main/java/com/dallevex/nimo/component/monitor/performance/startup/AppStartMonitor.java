/*
 * Measures app start-up phases by opening each PerformanceTrace at a recorded start Timer and
 * stopping it at once, so a trace spans from that start to the call. The process start time comes
 * from the platform on Android N and later, and otherwise from a fallback timer built during class
 * initialization. Activity lifecycle callbacks record when the first activity is created. While
 * the app is not in the foreground, they also record when an activity is about to be created or
 * started. The warm, hot and cold start callbacks then turn those timers into traces and flush
 * them. register must be called with the application to hook the lifecycle callbacks.
 */
package com.dallevex.nimo.component.monitor.performance.startup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.dallevex.nimo.component.monitor.performance.AppStateManager;
import com.dallevex.nimo.component.monitor.performance.PerformanceTrace;
import com.dallevex.nimo.component.monitor.performance.Trace;
import com.dallevex.nimo.component.monitor.performance.util.Clock;
import com.dallevex.nimo.component.monitor.performance.util.Timer;

/**
 * 应用启动耗时监控
 */
public class AppStartMonitor
        implements AppStateManager.AppStartCallback, Application.ActivityLifecycleCallbacks {
    private static volatile AppStartMonitor instance;

    /**
     * Built during class initialization; the "FromAttach" traces start from this timer.
     */
    public static final Timer fallbackTimer = new Timer();

    private Context context;
    private Timer warmStartTimer;
    private Timer hotStartTimer;
    private Timer firstActivityTimer;
    private boolean registered;
    /**
     * 当 Android 版本支持的时候，可以记录Fork出进程时候的启动时间。否则使用 fallbackTimer。
     */
    private final Timer startTimer;

    /**
     * Outside this package, instances come only from getInstance; startTimer stays null before API
     * 24.
     */
    AppStartMonitor() {
        warmStartTimer = null;
        hotStartTimer = null;
        firstActivityTimer = null;
        registered = false;
        Timer timer = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            timer = Timer.fromElapsedRealtime(android.os.Process.getStartElapsedRealtime());
        }

        startTimer = timer;

    }

    public static AppStartMonitor getInstance() {
        if (instance == null) {
            synchronized (AppStartMonitor.class) {
                if (instance == null) {
                    instance = new AppStartMonitor();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        if (AppStateManager.INSTANCE.isAppForeground()) {
            return;
        }

        warmStartTimer = Clock.create();

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the first created activity is measured; later calls return here once
        // firstActivityTimer is set.
        if (firstActivityTimer != null) {
            return;
        }

        // A launch from the background skips the trace and leaves firstActivityTimer null, so the
        // next created activity is checked again.
        if (AppStateManager.INSTANCE.isStartedFromBackground()) {
            return;
        }
        Timer startTimer = getStartTimer();

        PerformanceTrace traceInstance = PerformanceTrace.INSTANCE;
        traceInstance.startTraceAt("FirstActivityOnCreate", startTimer);
        Trace trace = traceInstance.stopTrace("FirstActivityOnCreate");
        // Falls back to the current clock time when stopTrace returns no trace.
        firstActivityTimer = trace != null ? trace.getEndTimer() : Clock.create();
    }

    @Override
    public void onActivityPreStarted(Activity activity) {
        if (AppStateManager.INSTANCE.isAppForeground()) {
            return;
        }

        hotStartTimer = Clock.create();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onHotStart() {
        Timer timer = hotStartTimer;
        // Stays null until onActivityPreStarted has run while the app was not in the foreground,
        // which also needs API 29.
        if (timer == null) {
            return;
        }

        PerformanceTrace traceInstance = PerformanceTrace.INSTANCE;
        Trace trace = traceInstance.startTraceAt("AppHotStart", timer);
        Activity currentActivity = AppStateManager.INSTANCE.getCurrentActivity();
        if (trace != null && currentActivity != null) {
            trace.addParent(currentActivity.getClass().getSimpleName());
        }
        traceInstance.stopTrace("AppHotStart");
        traceInstance.flushTraces();
    }

    @Override
    public void onWarmStart() {
        Timer timer = warmStartTimer;
        if (timer == null) {
            return;
        }

        PerformanceTrace traceInstance = PerformanceTrace.INSTANCE;
        Trace trace = traceInstance.startTraceAt("AppWarmStart", timer);
        Activity currentActivity = AppStateManager.INSTANCE.getCurrentActivity();
        if (trace != null && currentActivity != null) {
            trace.addParent(currentActivity.getClass().getSimpleName());
        }
        traceInstance.stopTrace("AppWarmStart");
        traceInstance.flushTraces();
    }

    @Override
    public void onColdStart() {
        Timer timer = getStartTimer();

        PerformanceTrace traceInstance = PerformanceTrace.INSTANCE;
        Trace trace = traceInstance.startTraceAt("AppColdStart", timer);
        Activity currentActivity = AppStateManager.INSTANCE.getCurrentActivity();
        if (trace != null && currentActivity != null) {
            trace.addParent(currentActivity.getClass().getSimpleName());
        }
        traceInstance.stopTrace("AppColdStart");
        // Without a platform start time, getStartTimer already returned fallbackTimer, so this
        // second trace would repeat the first; it is made only when the platform time exists.
        if (startTimer != null) {
            Trace trace2 = traceInstance.startTraceAt("AppColdStartFromAttach", getFallbackTimer());
            if (trace2 != null && currentActivity != null) {
                trace2.addParent(currentActivity.getClass().getSimpleName());
            }
            traceInstance.stopTrace("AppColdStartFromAttach");
        }
        traceInstance.flushTraces();
    }

    public Timer getFallbackTimer() {
        return fallbackTimer;
    }

    public Timer getWarmStartTimer() {
        return warmStartTimer;
    }

    public Timer getStartTimer() {
        Timer timer = startTimer;
        if (timer != null) {
            return timer;
        }
        return getFallbackTimer();
    }

    /**
     * Has no body; calling it only forces class initialization, which constructs fallbackTimer.
     */
    public static void preload() {
    }

    /**
     * A null app still records the applicationCreate trace but leaves registered false, so a later
     * call with an application hooks the callbacks and records that trace again.
     */
    public synchronized void register(Application app) {
        if (registered) {
            return;
        }


        if (app != null) {
            app.registerActivityLifecycleCallbacks(this);
            registered = true;
        }
        this.context = app;
        traceApplicationCreate();
    }

    /**
     * Spans from the process start, or the fallback timer, to the moment register runs.
     */
    private void traceApplicationCreate() {
        Timer timer = getStartTimer();
        PerformanceTrace traceInstance = PerformanceTrace.INSTANCE;
        traceInstance.startTraceAt("applicationCreate", timer);
        traceInstance.stopTrace("applicationCreate");
    }

    public void onHomeActivityDraw() {
        Timer timer = getStartTimer();
        PerformanceTrace traceInstance = PerformanceTrace.INSTANCE;
        Trace trace = traceInstance.startTraceAt("HomeActivityOnDraw", timer);
        Activity currentActivity = AppStateManager.INSTANCE.getCurrentActivity();
        if (trace != null && currentActivity != null) {
            trace.addParent(currentActivity.getClass().getSimpleName());
        }
        traceInstance.stopTrace("HomeActivityOnDraw");
        if (startTimer != null) {
            Trace trace2 = traceInstance.startTraceAt("HomeActivityOnDrawFromAttach", getFallbackTimer());
            if (trace2 != null && currentActivity != null) {
                trace2.addParent(currentActivity.getClass().getSimpleName());
            }
            traceInstance.stopTrace("HomeActivityOnDrawFromAttach");
        }
        traceInstance.flushTraces();
    }
}
