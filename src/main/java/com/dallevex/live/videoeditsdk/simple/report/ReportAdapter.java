/*
 * Sends analytics events to an IDataReportApi. Each event overload calls reportData with the slots
 * eventId, value, subTable, label and extra content in that order, passes null for any slot it
 * lacks, and then writes an info log line. Nothing is sent or logged when the wrapped api is null.
 * A Map argument is first copied into a StatisticsContent. All other ReportApi methods have empty
 * bodies.
 */
package com.dallevex.live.videoeditsdk.simple.report;

import android.app.Activity;

import com.duowan.auk.util.L;
import com.duowan.live.one.module.report.IDataReportApi;
import com.dallevex.live.common.api.report.ReportApi;
import com.dallevex.statistics.core.StatisticsContent;

import java.util.Map;
import java.util.Set;

public class ReportAdapter implements ReportApi {

    /**
     * May be null; each event overload checks it before reporting.
     */
    IDataReportApi dataApi;

    public ReportAdapter(IDataReportApi api) {
        dataApi = api;
    }

    /**
     * This and the other empty overrides mean session changes, values, activity lifecycle, live
     * start and stop, login, guid and init calls send nothing.
     */
    @Override
    public void changeHuyaSessionId() {

    }

    @Override
    public void error(String from, String error, String msg) {

    }

    @Override
    public void eventHuya(String eventId, String value) {

    }

    @Override
    public void event(String eventId) {
        if (null != dataApi) {
            // The single-argument form fills value, subTable, label and content with null, so the
            // event carries only its id.
            dataApi.reportData(eventId, null, null, null, null);
            L.info("ReportAdapter", "report:event %s", eventId);
        }
    }

    @Override
    public void event(String eventId, String value) {
        if (null != dataApi) {
            dataApi.reportData(eventId, value, null, null, null);
            L.info("ReportAdapter", "report:event %s %s", eventId, value);
        }
    }

    @Override
    public void event(String eventId, String value, String subTable) {
        if (null != dataApi) {
            dataApi.reportData(eventId, value, subTable, null, null);
            L.info("ReportAdapter", "report:event %s %s %s", eventId, value, subTable);
        }
    }

    @Override
    public void event(String eventId, String value, String subTable, String label) {
        if (null != dataApi) {
            dataApi.reportData(eventId, value, subTable, label, null);
            L.info("ReportAdapter", "report:event %s %s %s %s", eventId, value, subTable, label);
        }
    }

    /**
     * The log line prints the map through its own toString, not the converted content.
     */
    @Override
    public void event(String eventId, String value, String subTable, String label, Map map) {
        if (null != dataApi) {
            dataApi.reportData(eventId, value, subTable, label, toStatisticsContent(map));
            L.info("ReportAdapter", "report:event %s %s %s %s %s", eventId, value, subTable, label, map);
        }
    }

    @Override
    public void event(String eventId, String value, String subTable, Map map) {
        if (null != dataApi) {
            dataApi.reportData(eventId, value, subTable, null, toStatisticsContent(map));
            L.info("ReportAdapter", "report:event %s %s %s %s", eventId, value, subTable, map);
        }
    }

    /**
     * Returns null for a null map, so reportData then gets no extra content. Otherwise each key
     * and value is cast to String, and a non-String key or value throws ClassCastException. For
     * example, a map of "scene" to "edit" becomes a content with that single pair.
     */
    private StatisticsContent toStatisticsContent(Map map) {
        if (null == map) {
            return null;
        }
        StatisticsContent content = new StatisticsContent();
        Set<Map.Entry<String, Object>> set = map.entrySet();
        // Pairs are put in the map's iteration order; a null value is passed to put as null.
        for (Map.Entry entry : set) {
            content.put((String) entry.getKey(), (String) entry.getValue());
        }
        return content;
    }

    @Override
    public void value(String key, int value) {

    }

    @Override
    public void value(String key, String subKey, int value) {

    }

    @Override
    public void pause(Activity activity) {
    }

    @Override
    public void resume(Activity activity) {

    }

    @Override
    public void startLive(long l, long l1, long l2, String s) {

    }

    @Override
    public void stopLive() {

    }

    @Override
    public void loginSuccess(long uid) {

    }

    @Override
    public void reportGuid(String guid) {

    }

    @Override
    public void init(String s, String s1, String s2, String s3) {

    }

    @Override
    public void init(String s, String s1, String s2, String s3, String s4) {

    }
}
