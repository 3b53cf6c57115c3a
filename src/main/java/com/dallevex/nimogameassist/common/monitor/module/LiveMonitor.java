/*
 * Acts as the process-wide hub for live-broadcast monitoring. It holds the common parameters of
 * the current broadcast, a registry of running trackers keyed by class name, and a count of
 * started activities that tells whether the app is in the background. A broadcast begins with
 * startLive or startLiveSession. Both destroy every tracker and open a fresh parameter set, which
 * the setLive* calls then fill in. Trackers are started by class. Report calls look the tracker up
 * and pass it the current parameters, and calls that name an unregistered tracker do nothing.
 */
package com.dallevex.nimogameassist.common.monitor.module;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.base.AbsMonitorTracker;
import com.dallevex.nimogameassist.common.monitor.base.CommonLiveParam;
import com.dallevex.nimogameassist.common.monitor.base.IParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveMonitor {
    /**
     * Extra key-value data read through MonitorCallback.getExtra; setParams stores the map
     * reference it is given.
     */
    private Map<String, String> params;

    public interface MonitorCallback {
        CommonLiveParam getParam();

        String getExtra(String key);

        void removeTracker(String trackerName);
    }

    public interface OnAppBackgroundCallback {
        void onBackgroundChanged(boolean isBackground);
    }

    /**
     * Keyed by the tracker's fully qualified class name, so at most one tracker per class can be
     * registered.
     */
    private ConcurrentHashMap<String, AbsMonitorTracker> trackers = new ConcurrentHashMap<>();
    /**
     * Null between stopAllTrackers and the next start call; the setLive* methods change nothing
     * while it is null.
     */
    private CommonLiveParam currentParam;

    /**
     * Stored even when no parameter set exists, unlike the other live settings.
     */
    private int liveState = 0;
    /**
     * 是否在后台
     */
    private boolean background = false;
    private boolean linking = false;
    /**
     * Number of activities that are started and not yet stopped, changed only by the callbacks
     * installed in registerLifecycle.
     */
    private int foregroundCount;
    private ArrayList<OnAppBackgroundCallback> backgroundCallbacks = new ArrayList<>();

    public int getLiveState() {
        return liveState;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public boolean isBackground() {
        return background;
    }

    public void setLinking(boolean linking) {
        this.linking = linking;
    }

    /**
     * Whether the anchor is in a link (co-host) session, as the live room last set it.
     */
    public boolean isLinking() {
        return linking;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    private static class LiveMonitorHolder {
        /**
         * Created on the first getInstance call through the holder class, which the JVM
         * initializes only once.
         */
        static LiveMonitor INSTANCE = new LiveMonitor();
    }

    public static LiveMonitor getInstance() {
        return LiveMonitorHolder.INSTANCE;
    }

    //开始直播
    public void startLive(long uid, long gid, int bizType) {
        //开始一次直播时，关闭所有tracker
        stopAllTrackers();
        synchronized (this) {
            currentParam = new CommonLiveParam();
            currentParam.setUid(uid);
            currentParam.setGameId(gid);
            currentParam.setBizType(bizType);
        }
    }

    public void startLiveSession(long uid) {
        stopAllTrackers();
        synchronized (this) {
            currentParam = new CommonLiveParam();
            currentParam.setUid(uid);
        }
    }

    public void stopAllTrackers() {
        synchronized (this) {
            currentParam = null;
            // Every tracker is destroyed and the registry emptied, so later startTracker calls
            // create new instances.
            if (!trackers.isEmpty()) {
                for (AbsMonitorTracker tracker : trackers.values()) {
                    if (tracker != null) {
                        tracker.destroy();
                    }
                }
            }
            trackers.clear();
        }
    }

    public <T extends AbsMonitorTracker> void stopTracker(Class<T> trackerClz) {
        synchronized (this) {
            AbsMonitorTracker trk = trackers.get(trackerClz.getName());
            if (trk != null) {
                trk.destroy();
                trackers.remove(trackerClz.getName());
            }
        }
    }

    public void setLiveId(long roomId) {
        synchronized (this) {
            if (currentParam != null) {
                currentParam.setRoomId(roomId);
            }
        }
    }

    public void setLiveState(int vendorId) {
        synchronized (this) {
            // The vendor id is kept both as the live state and as the push type of the current
            // parameters.
            liveState = vendorId;
            if (currentParam != null) {
                currentParam.setPushType(vendorId);
            }
        }
    }

    public void setLiveType(int cdnType) {
        synchronized (this) {
            if (currentParam != null) {
                currentParam.setCdnFlag(cdnType);
            }
        }
    }

    public void setLiveTag(String ip) {
        synchronized (this) {
            if (currentParam != null) {
                currentParam.setPushIp(ip);
            }
        }
    }

    public <T extends AbsMonitorTracker, R extends IParam> void startTracker(Class<T> trackerClz, R param) {
        // Returns early if the class already has a tracker, so the param of a repeat call is
        // ignored.
        AbsMonitorTracker trk = trackers.get(trackerClz.getName());
        if (trk != null) {//已经初始化过了
            KLog.info("LiveMonitor", "startMonitorTracker tracker started " + trackerClz.getName());
            return;
        }
        try {
            // The class needs a public no-argument constructor; any failure here is logged and
            // leaves trk null, so nothing is started.
            Class<?> cls = Class.forName(trackerClz.getName());
            trk = (AbsMonitorTracker) cls.newInstance();
            // putIfAbsent settles a race between callers: only the instance that got into the map
            // is started, and a losing caller returns without starting its instance.
            if (trackers.putIfAbsent(trackerClz.getName(), trk) != null) {
                KLog.info("LiveMonitor", "startMonitorTracker tracker started " + trackerClz.getName());
                return;
            }
        } catch (Exception e) {
            LogManager.info(5, "LiveMonitor", "startMonitorTracker exception:" + e.toString());
        }
        if (trk != null) {
            // The tracker receives the shared callback, through which it reads parameters and
            // extras and can remove itself from the registry.
            trk.start(monitorCallback, param);
        }
    }

    public void stopTrackerRaw(Class trackerClz) {
        // Works like stopTracker but takes a raw Class and does not hold the monitor lock.
        AbsMonitorTracker trk = trackers.get(trackerClz.getName());
        if (trk != null) {
            trk.destroy();
            trackers.remove(trackerClz.getName());
        }
    }

    public void setTrackerValue(Class trackerClz, int type) {
        AbsMonitorTracker trk = trackers.get(trackerClz.getName());
        if (trk != null) {
            trk.setState(type);
        }
    }

    public <T> T getTracker(Class<T> trackerClz) {
        AbsMonitorTracker trk = trackers.get(trackerClz.getName());
        // Returns null when no tracker of that class is registered.
        return (T) trk;
    }

    public void reportWithParam(Class trackerClz, IResultCode resultCode, int type) {
        AbsMonitorTracker trk = trackers.get(trackerClz.getName());
        if (trk != null) {
            CommonLiveParam commonLiveParam = copyCurrentParam();
            // type is set as the second code on the parameters handed to this report.
            commonLiveParam.setSecondCode(type);
            trk.doReport(commonLiveParam, resultCode);
        }
    }

    private CommonLiveParam copyCurrentParam() {
        // Reading the field once keeps the null check and the copy on the same object even if
        // stopAllTrackers clears it meanwhile; without a session the tracker gets a new empty
        // CommonLiveParam.
        CommonLiveParam param = currentParam;
        return param == null ? new CommonLiveParam() : param.copy();
    }

    public void reportResult(Class trackerClz, IResultCode resultCode) {
        AbsMonitorTracker trk = trackers.get(trackerClz.getName());
        if (trk != null) {
            trk.doReport(copyCurrentParam(), resultCode);
        }
    }

    public void reportParamOnly(Class trackerClz, int type) {
        AbsMonitorTracker trk = trackers.get(trackerClz.getName());
        if (trk != null) {
            CommonLiveParam commonLiveParam = copyCurrentParam();
            commonLiveParam.setSecondCode(type);
            // Passes the parameters to the tracker without a result code, unlike reportWithParam.
            trk.onLiveParam(commonLiveParam);
        }
    }

    public void reportBreakReason(Class trackerClz, int type, String reason) {
        AbsMonitorTracker trk = trackers.get(trackerClz.getName());
        if (trk != null) {
            // Only stores the second code and message on the tracker; this method reports nothing.
            trk.setSecondCode(type);
            trk.setBizMsg(reason);
        }
    }

    public void reportCode(Class trackerClz, IResultCode resultCode) {
        AbsMonitorTracker trk = trackers.get(trackerClz.getName());
        if (trk != null) {
            // Works like reportBreakReason but takes the code and message from resultCode, which
            // must not be null.
            trk.setSecondCode(resultCode.getCode());
            trk.setBizMsg(resultCode.getMsg());
        }
    }


    public boolean isTrackerRunning(Class trackerClz) {
        AbsMonitorTracker trk = trackers.get(trackerClz.getName());
        return trk != null;
    }

    private MonitorCallback monitorCallback = new MonitorCallback() {
        @Override
        public CommonLiveParam getParam() {
            return copyCurrentParam();
        }

        @Override
        public String getExtra(String key) {
            // A null key returns null without reading the map.
            if (key == null) {
                return null;
            }
            synchronized (this) {
                if (params != null) {
                    return params.get(key);
                }
            }
            return null;
        }

        @Override
        public void removeTracker(String trackerName) {
            // Removes the registry entry only; destroy is not called here.
            trackers.remove(trackerName);
        }
    };

    public void addBackgroundCallback(OnAppBackgroundCallback callback) {
        synchronized (this) {
            if (backgroundCallbacks != null && callback != null) {
                backgroundCallbacks.add(callback);
            }
        }
    }

    public void removeBackgroundCallback(OnAppBackgroundCallback callback) {
        synchronized (this) {
            if (backgroundCallbacks != null && callback != null) {
                backgroundCallbacks.remove(callback);
            }
        }
    }

    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        // Going from 0 to 1 marks the first started activity, and every registered
                        // callback then hears false; for example, A starts (1, notified), B starts
                        // (2), A stops (1), B stops (0, notified true).
                        foregroundCount++;
                        if (foregroundCount == 1) {
                            synchronized (LiveMonitor.this) {
                                if (backgroundCallbacks != null) {
                                    for (OnAppBackgroundCallback callback : backgroundCallbacks) {
                                        callback.onBackgroundChanged(false);//切换到前台
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        foregroundCount--;
                        // Reaching zero or below reports background, true, to each registered
                        // callback.
                        if (foregroundCount <= 0) {
                            synchronized (LiveMonitor.this) {
                                if (backgroundCallbacks != null) {
                                    for (OnAppBackgroundCallback callback : backgroundCallbacks) {
                                        callback.onBackgroundChanged(true);//切换到后台
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {

                    }
                });
    }

    /**
     * 没有处于started状态的Activity时视为在后台
     */
    public boolean isAppBackground() {
        // Before registerLifecycle has run, or while every activity is stopped, the count is 0 and
        // this returns true.
        return foregroundCount <= 0;
    }
}
