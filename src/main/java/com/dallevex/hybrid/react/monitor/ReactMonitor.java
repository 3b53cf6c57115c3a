/*
 * Turns RN bundle-download and page-load reports into monitoring metrics and hands them to
 * MonitorSDK. Callers use the IReactStatisticsReport methods, which delegate to private builders.
 * Each builder fills a list of text dimensions (device, OS level, module, version and outcome
 * labels) and a list of measured fields. It then asks MonitorSDK for an empty metric under this
 * instance's collector name, attaches both lists and reports it. Device and app-version values
 * come from static build and environment data shared by every instance, while the collector name
 * belongs to each instance; the status-listener callbacks do nothing.
 */
package com.dallevex.hybrid.react.monitor;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReactMonitor implements OnStatusChangeListener, IReactStatisticsReport {

    private static final String DEVICE_TYPE_KEY = "device_type";                // 手机型号
    private static final String OS_VERSION_KEY = "os_version";                  // 系统版本号
    private static final String BUNDLE_DOWNLOAD = "bundle_download";            // bundle 下载统计
    private static final String RN_LOAD_TIME = "rn_load_time";                  // RN 加载性能打点

    /**
     * Collector name passed to createMetricDetail for both metric kinds; it is fixed at
     * construction.
     */
    private final String collectorName;

    public static ReactMonitor create(String collectorName) {
        return new ReactMonitor(collectorName);
    }
    
    private ReactMonitor(String collectorName) {
        this.collectorName = collectorName;
        // Registration happens in the constructor, so each instance made through create is
        // registered once, at creation, under a fixed collector key.
        MonitorSDK.registerCollector("reactCollector", this);
    }
    
    @Override
    public void reportReact(ReactReportEntry entry) {
        reportReactLoad(entry);
    }
    
    @Override
    public void reportDownload(DownloadReportEntry entry) {
        reportDownload2(entry);
    }
    
    private void reportDownload2(DownloadReportEntry entry) {
        if (!isEnabled()) {
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();
        // The device label joins brand and model with an underscore before sanitizing; brand X and
        // model Y give "X_Y" as the input to StringUtil.sanitize.
        vDimension.add(new Dimension(DEVICE_TYPE_KEY, StringUtil.sanitize(Build.BRAND + "_" + Build.MODEL)));
        vDimension.add(new Dimension(OS_VERSION_KEY, formatInt(Build.VERSION.SDK_INT)));
        vDimension.add(new Dimension("url", entry.url));
        vDimension.add(new Dimension("module_name", entry.moduleName));
        // Numeric outcome values become text because dimensions carry strings; formatInt(0) yields
        // "0".
        vDimension.add(new Dimension("success", formatInt(entry.success)));
        vDimension.add(new Dimension("error_code", formatInt(entry.errorCode)));
        // Download reports take the app version from the static APP_VERSION, whereas load reports
        // use the version carried in the entry.
        vDimension.add(new Dimension("app_version", APP_VERSION));
        vDimension.add(new Dimension("retry_count", formatInt(1)));

        ArrayList<Field> vFiled = new ArrayList<>();
        // Cost is the only measured field for a download; every other value is sent as a
        // dimension.
        vFiled.add(new Field("cost", entry.cost));

        MetricDetail metricDetail = MonitorSDK.createMetricDetail(collectorName, BUNDLE_DOWNLOAD);
        // A null metric means the SDK gave nothing to fill, so the report is dropped silently and
        // the lists built above are discarded.
        if (metricDetail == null) {
            return;
        }
        
        metricDetail.vDimension = vDimension;
        metricDetail.vFiled = vFiled;
        
        MonitorSDK.reportMetric(metricDetail);
    }
    
    private void reportReactLoad(ReactReportEntry entry) {
        if (!isEnabled()) {
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();
        vDimension.add(new Dimension(DEVICE_TYPE_KEY, StringUtil.sanitize(Build.BRAND + "_" + Build.MODEL)));      
        vDimension.add(new Dimension(OS_VERSION_KEY, formatInt(Build.VERSION.SDK_INT)));
        vDimension.add(new Dimension("module_name", entry.moduleName));
        vDimension.add(new Dimension("bundlesource_type", formatInt(entry.bundleLoadType)));
        vDimension.add(new Dimension("base_version", entry.baseBundleVersion));
        vDimension.add(new Dimension("busi_version", entry.busiBundleVersion));
        vDimension.add(new Dimension("app_version", entry.appVersion));
        vDimension.add(new Dimension("url", entry.url));
        vDimension.add(new Dimension("base_preload", formatInt(entry.baseBundlePreload)));
        vDimension.add(new Dimension("busi_preload", formatInt(entry.busiBundlePreload)));
        vDimension.add(new Dimension("isext", formatInt(entry.isExt)));
        vDimension.add(new Dimension("success", formatInt(entry.success)));
        vDimension.add(new Dimension("error_code", formatInt(entry.errorCode)));

        ArrayList<Field> vFiled = new ArrayList<>();
        // Eight load-stage values from the entry are reported as fields, in order: bridge, base
        // bundle begin and end, business bundle begin and end, view controller, root view and view
        // appearance.
        vFiled.add(new Field("bridge_create", entry.bridgeCreate));
        vFiled.add(new Field("basebundle_load_begin", entry.baseBundleLoad));
        vFiled.add(new Field("basebundle_load_end", entry.baseBundleLoadEnd));
        vFiled.add(new Field("busibundle_load_begin", entry.busiBundleLoad));
        vFiled.add(new Field("busibundle_load_end", entry.busiBundleLoadEnd));
        vFiled.add(new Field("vc_create", entry.vcCreate));
        vFiled.add(new Field("root_view_create", entry.rootViewCreate));
        vFiled.add(new Field("view_appear", entry.viewAppear));

        // Same flow as the download report, but under the RN load-time metric name.
        MetricDetail metricDetail = MonitorSDK.createMetricDetail(collectorName, RN_LOAD_TIME);
        if (metricDetail == null) {
            return;
        }
        
        metricDetail.vDimension = vDimension;
        metricDetail.vFiled = vFiled;
        MonitorSDK.reportMetric(metricDetail);
    }

    /**
     * Computed once when the class loads: the version name up to its first '-', then a dot, then
     * the version code.
     */
    private static final String APP_VERSION;
    static {
        String appVersion = MTPApi.ENVVAR.getVersionName();
        if (!TextUtils.isEmpty(appVersion)) {
            int index = appVersion.indexOf('-');
            if (index != -1) {
                appVersion = appVersion.substring(0, index);
            }
        } else {
            appVersion = "0.0.0";
        }
        APP_VERSION = String.format("%s.%s", appVersion, MTPApi.ENVVAR.getVersionCode());
    }

    private static String formatInt(int v) {
        return Integer.toString(v);
    }

    private static boolean isEnabled() {
        return true;
    }
    
    /**
     * Monitor config and lifecycle callbacks are ignored; reporting does not depend on them.
     */
    @Override
    public void onConfig(JSONObject json) {
    }
    
    @Override
    public void onStart() {
    }
    
    @Override
    public void onStop() {
    }
}
