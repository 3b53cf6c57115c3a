/*
 * Turns one API call's outcome and duration into a string map and hands it to the monitor's API
 * statistics collector. The call is logged twice through LogUtil before the map is built. Status
 * codes from 600 to 699 are treated as local codes: they are cleared from the reported return code
 * and carried in the local code field instead.
 */
package com.dallevex.nimo.tracker;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libmonitor.NiMoApiStaticsCollector;
import huya.com.libmonitor.NiMoMonitorManager;
import huya.com.network.api.ApiTrackerCode;

import java.util.HashMap;
import java.util.Map;

public abstract class ApiCostTimeTracker {

    public static void reportApiCostTime(int responseCode, String apiCode, boolean isBusinessCodeSuc, String businessCode, String url, String configPath, long consumeTime, String des) {
        LogUtil.debugFormat("ApiCostTimeTracker", "Current Tag:%s ConsumerTime:%s", url, consumeTime);

        // api_success is 0 on business success; otherwise it is the tracker code that
        // ApiTrackerCode maps from responseCode.
        int success = isBusinessCodeSuc ? 0 : ApiTrackerCode.INSTANCE.getReportCode(responseCode);

        // Example: responseCode 604 with a failed business code gives api_retcode 0 and
        // api_localcode 604. Example: responseCode 500 gives api_retcode 500 and api_localcode
        // getReportCode(500). On business success api_localcode is 0, but api_retcode still
        // carries any code outside 600–699.
        int responseCode_Tmp = (responseCode >= 600 && responseCode < 700) ? 0 : responseCode;
        int apiLocalCode = isBusinessCodeSuc ? 0 : (responseCode >= 600 && responseCode < 700) ? responseCode : ApiTrackerCode.INSTANCE.getReportCode(responseCode);


        LogUtil.debugFormat("ApiCostTimeTracker", "success:%d responseCode:%d apiCode:%s businessCode:%s configPath:%s deltaTime:%d reason:%s",
                success, responseCode, apiCode, businessCode, configPath, consumeTime, des);

        Map<String, String> param = new HashMap<>();
        param.put("device_id", CommonUtil.getAndroidId(AppProvider.getContext()));
        param.put("api_success", "" + success);
        param.put("useTag", url);
        param.put("api_retcode", "" + responseCode_Tmp);
        param.put("api_localcode", "" + apiLocalCode);
        param.put("value", "" + consumeTime);
        param.put("api_busscode", apiCode);
        param.put("domain", businessCode);
        param.put("path", configPath);
        param.put("reason", des);
        param.put("api_metric", "responseinfo");
        param.put("api_protocol_type", "2");

        // The collector is looked up by name. If none is registered, the metric is only logged
        // above and nothing is reported.
        NiMoApiStaticsCollector collector = (NiMoApiStaticsCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NiMoApiStaticsCollector");
        if (collector != null) {
            collector.reportMetric(param);
        }
    }
}
