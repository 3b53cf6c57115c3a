/*
 * Holds the process-wide monitoring SDK handle plus the uid and sid strings, and counts started
 * activities to track whether the app is in the background. init must run first: it registers the
 * lifecycle callbacks on the Application, builds the SDK config, fetches the SDK instance by app
 * name and stores uid and sid. report then forwards metric details to that instance.
 */
package com.duowan.live.anchor.uploadvideo.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.MonitorSDKCompat;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.ciku.apm.util.DeviceInfo;

public class VideoSdkMonitorCenter implements Application.ActivityLifecycleCallbacks {

    /**
     * The constructor is private, so this eagerly created object is the only instance.
     */
    private static VideoSdkMonitorCenter sInstance = new VideoSdkMonitorCenter();

    public static VideoSdkMonitorCenter getInstance() {
        return sInstance;
    }

    private VideoSdkMonitorCenter() {

    }

    private UserInfoProvider userInfoProvider;
    private int activityCount = 0;
    private boolean inBackground = false;
    private Context appContext;
    private final String moduleName = "show";
    private MonitorSDKCompat monitorSdk;
    /**
     * Empty until init sets them, so getUid and getSid return "" before init.
     */
    private String uid = "";
    private String sid = "";

    public String getUid() {
        return uid;
    }

    public String getSid() {
        return sid;
    }

    public void init(String appName, Application app, UserInfoProvider userInfoProvider, String uid, String sid) {
        // Counting starts only once this is registered; activities started before init are never
        // counted.
        app.registerActivityLifecycleCallbacks(this);
        this.userInfoProvider = userInfoProvider;
        appContext = app;
        // sdk 初始化
        MonitorSDK.MonitorConfig config = new MonitorSDK.MonitorConfig(app, moduleName,
                "https://configapi.monitor.example",
                "https://stat.monitor.example",
                userInfoProvider);
        monitorSdk = MonitorSDKCompat.getByName(appName);
        monitorSdk.init(config);
        DeviceInfo.init(app);
        this.uid = uid;
        this.sid = sid;
    }

    /**
     * Requires init to have run, otherwise monitorSdk is still null and this throws
     * NullPointerException.
     */
    public void report(MetricDetail metricDetail) {
        monitorSdk.reportMetricDetail(metricDetail);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // With two activities started the count is 2; stopping one leaves 1, and the app stays in
        // the foreground.
        activityCount++;
        inBackground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        // Uses <= rather than == so a count that has dropped below zero still marks the app as in
        // the background.
        if (activityCount <= 0) {
            inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
