/*
 * Forwards client monitoring requests to MonitorSDK on the monitor thread, and copies API-call
 * metrics into a separate statistics collector. request() turns the wrapper data from
 * MonitorReqData into SDK Dimension and Field lists inside a task queued through executeDelayed.
 * That task reports every metric to MonitorSDK. When the metric name matches the client monitor
 * name, it also passes the same lists to reportApiMetrics. That method builds a flat string map
 * for the NiMoApiStaticsCollector, and only for paths that have an entry in
 * NiMoApiStaticsProperties.
 */
package com.dallevex.nimo.common.utils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.MonitorApi;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libmonitor.NiMoApiStaticsCollector;
import huya.com.libmonitor.NiMoApiStaticsProperties;
import huya.com.libmonitor.NiMoMonitorManager;
import huya.com.libmonitor.NiMoVideoCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NiMoMonitorApi implements MonitorApi {
    public NiMoMonitorApi() {
        // Obtains the NiMoMonitorManager instance at construction, before any request reaches
        // reportApiMetrics, which looks up its collector there.
        NiMoMonitorManager.getInstance();
    }

    private void reportApiMetrics(List<Dimension> list, List<Field> list2, List<Dimension> list3) {
        try {
            // Init runs on every report, so the path lookup below always uses the properties as
            // init loads them.
            NiMoApiStaticsProperties.getInstance().init();

            Map<String, String> map = new HashMap<>();
            for (Dimension dimension: list) {
                if (dimension.sName.equals("path")) {
                    // Keeps only the last path segment, e.g. "/a/b/getUser" gives "getUser"; a
                    // value without '/' is kept whole because lastIndexOf returns -1.
                    String configPath = dimension.sValue.substring(dimension.sValue.lastIndexOf("/") + 1);
                    String configValue = NiMoApiStaticsProperties.getInstance().getValueInfo(configPath);
                    if (configValue == null) {
                        // A path with no configured entry ends the whole report, so only endpoints
                        // listed in the properties reach the collector.
                        return;
                    }

                    map.put("path", configPath);
                    map.put("useTag", configValue);
                } else if (dimension.sName.equals("success")) {
                    map.put("api_retcode", dimension.sValue);
                    // A success dimension value of "0" maps to api_success "1"; any other value
                    // maps to "0".
                    map.put("api_success",  dimension.sValue.equals("0") ? "1" : "0");
                } else if (dimension.sName.equals("retcode")) {
                    map.put("api_busscode", dimension.sValue);
                }

                // Five is the total the three branches can add (path and useTag, retcode and
                // success, busscode), so the scan stops once all of them are present.
                if (map.size() == 5) {
                    break;
                }
            }

            for (Field field: list2) {
                if (field.sName.equals("response_time")) {
                    // The float response time becomes a string, e.g. 12.0f gives "12.0"; if no
                    // response_time field exists, "value" stays absent.
                    map.put("value", field.fValue + "");
                    break;
                }
            }

            // Fixed domain, reason, device id and metric name are added to every report, after the
            // per-call values.
            map.put("domain", "https://api-gateway.example");
            map.put("reason", "Use NS XL");
            map.put("device_id", com.dallevex.nimo.utils.CommonUtil.getDeviceId(CommonApplication.getContext()));
            map.put("api_metric", "responseinfo_xl");
            NiMoVideoCollector collector = (NiMoApiStaticsCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NiMoApiStaticsCollector");

            // If no collector is registered under this name, nothing is reported, but the debug
            // line below still runs.
            if (collector != null) {
                collector.reportMetric(map);
            }
            LogUtil.debugFormat("NiMoMonitorApi", "success:%s responseCode:%s apiCode:%s configDomain:%s configPath:%s useTag:%s deltaTime:%s", map.get("api_success"),
                    map.get("api_retcode"), map.get("api_busscode"), "https://api-gateway.example", map.get("path"),
                    map.get("useTag"), map.get("value"));
        } catch (Exception e) {
            // Any exception, such as a null sName or sValue, is caught and logged here, so it
            // never propagates out of the monitor-thread task.
            LogUtil.debugFormat("NiMoMonitorApi", "monitorNimoUpload fail:%s", e.getMessage());
        }
    }

    @Override
    public void execute(Runnable runnable) {
        MonitorThread.execute(runnable);
    }

    @Override
    public void executeDelayed(Runnable runnable, long l) {
        MonitorThread.executeDelayed(runnable, l);
    }

    @Override
    public void request(final MonitorReqData reqData) {
        // A null request is dropped before anything is queued.
        if(reqData == null) {
            return;
        }

        // Delay 0 still hands the work to MonitorThread, so conversion and reporting run off the
        // caller's thread.
        executeDelayed(new Runnable() {
            public void run() {
                ArrayList<Dimension> dimensions = new ArrayList<>();
                ArrayList<Field> fields = new ArrayList<>();
                ArrayList<Dimension> extraDimensions = new ArrayList<>();

                for (MonitorReqData.DimensionWrapper wrapper : reqData.dimensions) {
                    dimensions.add(new Dimension(wrapper.name, wrapper.value));
                }

                for (MonitorReqData.FieldWrapper wrapper : reqData.fields) {
                    fields.add(new Field(wrapper.name, wrapper.value));
                }

                for (MonitorReqData.DimensionWrapper wrapper : reqData.extraDimensions) {
                    extraDimensions.add(new Dimension(wrapper.name, wrapper.value));
                }

                MonitorSDK.reportMetric(new MetricDetail(reqData.metricName, reqData.timestamp, dimensions, fields, extraDimensions));

                // The name check ignores case; only this metric name feeds the extra API
                // statistics report.
                if ("hymtp.hyns.monitor.client".equalsIgnoreCase(reqData.metricName)) {
                    reportApiMetrics(dimensions, fields, extraDimensions);
                }
            }
        }, 0);
    }
}
