/*
 * Base for the monitor reporters: a subclass names its metric, builds a MetricDetail with
 * createMetricDetail, fills in its own dimensions and fields, then calls report. report appends
 * the shared app, account and device dimensions and hands the detail to the VideoSdkMonitorCenter
 * singleton.
 */
package com.duowan.live.anchor.uploadvideo.monitor;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.component.login.api.LoginApi;

import java.util.List;

public abstract class AbsReporter
{
    /**
     * Supplies the name that createMetricDetail stamps onto each detail; an empty or null value is
     * logged there but still used.
     */
    public abstract String getMetricName();

    /**
     * Appends seven name/value pairs after whatever the caller already added and never clears the
     * list, so calling it twice on one list duplicates them; a null list adds nothing.
     */
    public void addCommonDimensions(List<Dimension> vDimension)
    {
        if (vDimension == null)
        {
            return;
        }
        Dimension app_version = new Dimension();
        app_version.sName = "app_version";
        app_version.sValue = String.valueOf(ArkValue.versionCode());
        vDimension.add(app_version);

        String appName = ArkValue.sPackageName;
        Dimension product = new Dimension();
        product.sName = "platform";
        product.sValue = appName;
        vDimension.add(product);

        Dimension svkit_version = new Dimension();
        svkit_version.sName = "svkit_version";
        svkit_version.sValue = VideoSdkMonitorCenter.getInstance().getSid();
        vDimension.add(svkit_version);

        Dimension videoSdk_version = new Dimension();
        videoSdk_version.sName = "videosdk_version";
        videoSdk_version.sValue = VideoSdkMonitorCenter.getInstance().getUid();
        vDimension.add(videoSdk_version);

        Dimension uid = new Dimension();
        uid.sName = "uid";
        uid.sValue = String.valueOf(LoginApi.getUid());
        vDimension.add(uid);

        Dimension phoneType = new Dimension();
        phoneType.sName = "device";
        phoneType.sValue = Build.DEVICE;
        vDimension.add(phoneType);

        Dimension system_version = new Dimension();
        system_version.sName = "system_version";
        system_version.sValue = Build.VERSION.RELEASE;
        vDimension.add(system_version);

    }
    /**
     * Common dimensions go into the existing list, so a subclass must assign a non-null vDimension
     * before this call or the sent detail lacks them.
     */
    public void report(MetricDetail metricDetail){
        addCommonDimensions(metricDetail.vDimension);
        VideoSdkMonitorCenter.getInstance().report(metricDetail);
    }

    public MetricDetail createMetricDetail()
    {
        MetricDetail metricDetail = new MetricDetail();
        String metricName = getMetricName();

        try
        {
            // An empty name only prints a stack trace; the detail is still built and returned with
            // that name.
            if (TextUtils.isEmpty(metricName))
            {
                throw new Exception("getIndexName in null!");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Wall-clock milliseconds at creation, not at report time.
        metricDetail.iTS = System.currentTimeMillis();
        metricDetail.sMetricName = metricName;

        return metricDetail;
    }
}
