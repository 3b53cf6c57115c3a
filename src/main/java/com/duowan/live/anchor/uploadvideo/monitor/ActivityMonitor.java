/*
 * Watches the app's activity lifecycle to time editor screens and to track whether any of them is
 * open. An activity counts as an editor screen when its full class name contains packagePrefix.
 * Creation records a start time and adds the simple name to activityNames, start reports the
 * elapsed time once, and destruction removes the name. The list going from empty to one entry and
 * back to empty drives the isEditing notifications and, on exit, the SDK release. Nothing happens
 * until register attaches the instance to an Application.
 */
package com.duowan.live.anchor.uploadvideo.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.Formatter;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.api.IVideoEditService;
import com.duowan.live.anchor.uploadvideo.api.IVideoReleaseService;
import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.ciku.apm.util.DeviceInfo;
import com.dallevex.live.sdk.videoedit.api.IVideoEditSdkApi;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.utils.collections.ListEx;
import com.dallevex.live.utils.collections.MapEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class  ActivityMonitor extends AbsReporter implements Application.ActivityLifecycleCallbacks
{
    /**
     * Eagerly created shared instance; register must run on it before any callbacks arrive.
     */
    private static ActivityMonitor sInstance = new ActivityMonitor();

    public static ActivityMonitor getInstance()
    {
        return sInstance;
    }

    /**
     * Holds one entry per live editor activity instance, by simple name, so two open instances of
     * one class appear twice; its size is the open-editor count.
     */
    private List<String> activityNames = new ArrayList<>();
    /**
     * Creation time per simple name, removed once the start time is reported; a second instance of
     * the same class overwrites the first one's time.
     */
    private Map<String, Long> startTimes = new HashMap<>();
    private String packagePrefix = "com.duowan.live.anchor.uploadvideo";
    private IVideoEditSdkApi editSdkApi = null;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        String className = activity.getClass().getName();
        String activityName = activity.getClass().getSimpleName();
        L.info("ActivityMonitor", "onActivityCreated className=" + className);
        if (isTargetActivity(className, activityName))
        {
            // Only the transition from no editor screens to one sends isEditing(true), so nested
            // editor screens do not repeat it.
            if(activityNames.size() == 0){
                L.info("ActivityMonitor","告诉接入方正在编辑的过程中");
                if(editSdkApi != null){
                    editSdkApi.isEditing(true);
                }
            }
            activityNames.add(activityName);
            startTimes.put(activityName, System.currentTimeMillis());
        }

    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        try
        {
            String className = activity.getClass().getName();
            String activityName = activity.getClass().getSimpleName();
            L.info("ActivityMonitor", "onActivityStarted className=" + className);
            // containsKey guards the unboxing cast below and limits each recorded creation to one
            // report, because the entry is removed after reporting; later starts of the same
            // activity report nothing.
            if (isTargetActivity(className, activityName) && MapEx.containsKey(startTimes, activityName, false))
            {
                // Creation-to-start time; for example, created at 1000 ms and started at 1350 ms
                // gives 350.
                long spendTime = System.currentTimeMillis() - (long) MapEx.get(startTimes, activityName, null);
                L.info("ActivityMonitor", "onActivityStarted spendTime=" + spendTime);
                MetricDetail metricDetail = createMetricDetail();
                ArrayList<Dimension> vDimension = new ArrayList<>();
                Dimension activityNameDimension = new Dimension();
                activityNameDimension.sName = "activity_name";
                activityNameDimension.sValue = activityName;
                ListEx.add(vDimension, activityNameDimension);

                Dimension currentMem = new Dimension();
                currentMem.sName = "current_mem";
                // Memory in use when the screen starts, sent as a formatted size string rather
                // than a number.
                long usedMem = DeviceInfo.getInstance().getUsedMemory();
                currentMem.sValue = Formatter.formatFileSize(ArkValue.gContext,usedMem );
                ListEx.add(vDimension, currentMem);

                metricDetail.vDimension = vDimension;

                ArrayList<Field> vFiled = new ArrayList<>();
                Field activityField = new Field();
                activityField.sName = "activity_start_time";
                activityField.fValue = spendTime;
                ListEx.add(vFiled, activityField);
                metricDetail.vFiled = vFiled;
                report(metricDetail);
                MapEx.remove(startTimes, activityName);
            }
        } catch (Exception e)
        {
            // An exception from building or sending the metric is logged here instead of
            // propagating out of the lifecycle callback.
            L.error(e.getMessage());
        }
    }

    @Override
    public void onActivityResumed(Activity activity)
    {

    }

    @Override
    public void onActivityPaused(Activity activity)
    {

    }

    @Override
    public void onActivityStopped(Activity activity)
    {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {

    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        String className = activity.getClass().getName();
        String activityName = activity.getClass().getSimpleName();
        if (isTargetActivity(className, activityName))
        {
            // Removes one occurrence, so with two instances of a class open the count drops by
            // one.
            activityNames.remove(activityName);
            if(activityNames.size() == 0){
                L.info("ActivityMonitor","告诉接入方退出了视频编辑");
                if(editSdkApi != null){
                    editSdkApi.isEditing(false);
                }
                // The last editor activity is gone: release the video SDKs
                if (VideoProperties.pluginClass == null || VideoProperties.releaseOnExit) {
                    // Both services are looked up afresh and either may be absent; each one that
                    // is present is released independently.
                    IVideoEditService videoEditService = ServiceCenter.getInstance().getService(IVideoEditService.class);
                    if(videoEditService != null){
                        videoEditService.releaseVideoSdk();
                    }
                    IVideoReleaseService videoRelease = ServiceCenter.getInstance().getService(IVideoReleaseService.class);
                    if (videoRelease != null) {
                        videoRelease.releaseVideoSdk();
                    }
                }
            }
        }
    }

    private boolean isTargetActivity(String className, String activityName)
    {
        // This is a substring match on the full name, so any class whose package or name contains
        // the prefix counts, including subpackages.
        if (className != null && className.contains(packagePrefix))
        {
            L.info("ActivityMonitor", "onActivityCreated activityName=" + activityName);
            return true;
        }
        return false;
    }

    @Override
    public String getMetricName()
    {
        return "show.videoeditor.adrapm.activity";
    }

    /**
     * Stores editSdkApi after registering; it may be null, and every use checks for that.
     */
    public void register(Application application, IVideoEditSdkApi editSdkApi)
    {
        application.registerActivityLifecycleCallbacks(this);
        this.editSdkApi =  editSdkApi;
    }
}
