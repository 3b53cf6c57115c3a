/*
 * Static helpers that send analytics events through the ReportApi returned by
 * BaseApi.getReportApi. Each method fetches that API again on every call and does nothing when it
 * is null, so events reported while it is unavailable are dropped without any log or error.
 */
package com.duowan.live.one.module.report;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.report.ReportApi;
import com.dallevex.statistics.core.StatisticsContent;

public abstract class Report {


    /**
     * 只有事件打点，而无参数
     *
     * @param module    大分类：模块
     * @param eventName 大分类细化：事件名称
     */
    public static void reportEvent(String module, String eventName) {
        ReportApi api = BaseApi.getReportApi();
        if (api != null) {
            api.event(module, eventName);
        }
    }

    /**
     * 事件打点，无细分内容
     *
     * @param module    大分类：模块
     * @param eventName 大分类细化：事件名称
     */
    public static void reportEventParams(String module, String eventName, String type, String key) {
        // Passes null content, which reportEventContent forwards to api.event as a null map.
        reportEventContent(module, eventName, type, key, null);
    }

    /**
     * 事件打点，附带细分内容
     *
     * @param module    大分类：模块
     * @param eventName 大分类细化：事件名称
     */
    public static void reportEventContent(String module, String eventName, String type, String key, StatisticsContent statisticContent) {
        ReportApi api = BaseApi.getReportApi();
        if (api != null) {
            // Only the map from getContent is sent; a null StatisticsContent becomes null rather
            // than an empty map.
            api.event(module, eventName, type, key, (statisticContent == null ? null : statisticContent.getContent()));
        }
    }

    public static void reportLogin(String presenterUid) {
        ReportApi api = BaseApi.getReportApi();
        if (api != null) {
            api.reportGuid(presenterUid);
            // Logged only when the API exists, so a missing API leaves no trace here.
            L.info("Report", "login.");
        }
    }
}
