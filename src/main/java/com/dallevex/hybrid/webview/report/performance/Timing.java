/*
 * Holds a page's load timing points as raw numeric strings, one public field per point. toMap
 * copies every field into a new HashMap under its own field name through MapEx.put. toString
 * parses each field with NumberEx.parseLong, falling back to 0, and prints each point as
 * milliseconds after navigationStart.
 */
package com.dallevex.hybrid.webview.report.performance;

import com.dallevex.hybrid.webview.proguard.NoProguard;
import com.raldavex.collections.MapEx;
import com.raldavex.number.NumberEx;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面性能时间点，toString 输出相对 navigationStart 的毫秒差
 */
public class Timing implements NoProguard {

    /**
     * Baseline for every offset that toString prints.
     */
    public String navigationStart;

    public String redirectStart;

    public String redirectEnd;

    public String fetchStart;

    public String domainLookupStart;

    public String domainLookupEnd;

    public String connectStart;

    public String secureConnectionStart;

    public String connectEnd;

    public String requestStart;

    public String responseStart;

    public String responseEnd;

    public String domLoading;

    public String domInteractive;

    public String domContentLoadedEventStart;

    public String domContentLoadedEventEnd;

    public String domComplete;

    public String loadEventStart;

    public String loadEventEnd;


    /**
     * The keys match the field names exactly, so a consumer can read a value back by field name;
     * entry order is not kept because the map is a HashMap.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        MapEx.put(map, "connectStart", connectStart);
        MapEx.put(map, "navigationStart", navigationStart);
        MapEx.put(map, "loadEventEnd", loadEventEnd);
        MapEx.put(map, "domLoading", domLoading);
        MapEx.put(map, "secureConnectionStart", secureConnectionStart);
        MapEx.put(map, "fetchStart", fetchStart);
        MapEx.put(map, "domContentLoadedEventStart", domContentLoadedEventStart);
        MapEx.put(map, "responseStart", responseStart);
        MapEx.put(map, "responseEnd", responseEnd);
        MapEx.put(map, "domInteractive", domInteractive);
        MapEx.put(map, "domainLookupEnd", domainLookupEnd);
        MapEx.put(map, "redirectStart", redirectStart);
        MapEx.put(map, "requestStart", requestStart);
        MapEx.put(map, "domComplete", domComplete);
        MapEx.put(map, "domainLookupStart", domainLookupStart);
        MapEx.put(map, "loadEventStart", loadEventStart);
        MapEx.put(map, "domContentLoadedEventEnd", domContentLoadedEventEnd);
        MapEx.put(map, "redirectEnd", redirectEnd);
        MapEx.put(map, "connectEnd", connectEnd);

        return map;
    }

    @Override
    public String toString() {
        // A missing or unparseable navigationStart becomes 0, and every other point then prints as
        // its raw value rather than as an offset.
        long navigation = NumberEx.parseLong(navigationStart, 0L);
        // Only redirectStart, redirectEnd and secureConnectionStart are guarded: when they parse
        // to 0 or less they print 0, so navigationStart "1000" with redirectStart "0" shows 0
        // rather than -1000. The other points are subtracted unconditionally, so fetchStart "1050"
        // prints 50, but an empty fetchStart prints -1000.
        return "Timing{" +
                "navigationStart=" + navigation +
                ", redirectStart=" + (NumberEx.parseLong(redirectStart, 0L) > 0 ? (NumberEx.parseLong(redirectStart, 0L) - navigation): 0) +
                ", redirectEnd=" + (NumberEx.parseLong(redirectEnd, 0L) > 0 ? NumberEx.parseLong(redirectEnd, 0L) - navigation: 0) +
                ", fetchStart=" + (NumberEx.parseLong(fetchStart, 0L) - navigation) +
                ", domainLookupStart=" + (NumberEx.parseLong(domainLookupStart, 0L) - navigation) +
                ", domainLookupEnd=" + (NumberEx.parseLong(domainLookupEnd, 0L) - navigation) +
                ", connectStart=" + (NumberEx.parseLong(connectStart, 0L) - navigation) +
                ", secureConnectionStart=" + (NumberEx.parseLong(secureConnectionStart, 0L) > 0 ? (NumberEx.parseLong(secureConnectionStart, 0L) - navigation) : 0) +
                ", connectEnd=" + (NumberEx.parseLong(connectEnd, 0L) - navigation) +
                ", requestStart=" + (NumberEx.parseLong(requestStart, 0L) - navigation) +
                ", responseStart=" + (NumberEx.parseLong(responseStart, 0L) - navigation) +
                ", responseEnd=" + (NumberEx.parseLong(responseEnd, 0L) - navigation) +
                ", domLoading=" + (NumberEx.parseLong(domLoading, 0L) - navigation) +
                ", domInteractive=" + (NumberEx.parseLong(domInteractive, 0L) - navigation) +
                ", domContentLoadedEventStart=" + (NumberEx.parseLong(domContentLoadedEventStart, 0L) - navigation) +
                ", domContentLoadedEventEnd=" + (NumberEx.parseLong(domContentLoadedEventEnd, 0L) - navigation) +
                ", domComplete=" + (NumberEx.parseLong(domComplete, 0L) - navigation) +
                ", loadEventStart=" + (NumberEx.parseLong(loadEventStart, 0L) - navigation) +
                ", loadEventEnd=" + (NumberEx.parseLong(loadEventEnd, 0L) - navigation) +
                '}';
    }
}
