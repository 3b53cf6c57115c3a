/*
 * Stand-in for com.dallevex.statistics.LiveStaticsicsSdk (the maker's analytics SDK, which no
 * registry serves; its server can't be had). Plain stand-in under the member names the code calls:
 * it keeps the settings and common fields it is given and writes each event, with those fields,
 * to the log; nothing is sent.
 */
package com.dallevex.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;

import java.util.Map;
import java.util.UUID;

public class LiveStaticsicsSdk {
    private static final String TAG = "LiveStatistics";
    private static StatisticsOption sOption;
    private static StatisticsUidProvider sUidProvider;
    private static LiveCommonFieldProvider sCommonFields;
    private static String sGuid = "";
    private static String sUserId = "";
    private static String sCountry = "";
    private static String sLanguage = "";
    private static boolean sStarted;
    private static boolean sPaused;
    private static boolean sLogEnabled;
    private static boolean sBackgroundProcess;

    /** Sets the SDK up; events are kept from then on. */
    public static synchronized void a(Context context, StatisticsOption option, StatisticsUidProvider uidProvider) {
        sOption = option;
        sUidProvider = uidProvider;
        sLogEnabled |= option != null && option.logEnabled;
    }

    public static void d(Context context, StatisticsOption option, StatisticsUidProvider uidProvider) {
        a(context, option, uidProvider);
    }

    public static synchronized void a(LiveCommonFieldProvider provider) {
        sCommonFields = provider;
    }

    public static void k(LiveCommonFieldProvider provider) {
        a(provider);
    }

    /** Starts the session once setup is done. */
    public static synchronized void d() {
        sStarted = true;
    }

    public static void g() {
        d();
    }

    public static synchronized void d(String guid) {
        sGuid = guid == null ? "" : guid;
    }

    public static synchronized void m(String userId) {
        sUserId = userId == null ? "" : userId;
    }

    public static synchronized void b(String country) {
        sCountry = country == null ? "" : country;
    }

    public static synchronized void i(String language) {
        sLanguage = language == null ? "" : language;
    }

    public static synchronized void l(boolean logEnabled) {
        sLogEnabled = logEnabled;
    }

    /** Marks a process that shows no screens, such as the push process. */
    public static synchronized void f(boolean backgroundProcess) {
        sBackgroundProcess = backgroundProcess;
    }

    public static synchronized void a() {
        sPaused = false;
    }

    public static synchronized void b() {
        sPaused = true;
    }

    public static synchronized void c() {
        sPaused = false;
    }

    public static void a(String eventId, String desc, long value, StatisticsContent content) {
        record(eventId, desc, String.valueOf(value), content);
    }

    public static void h(String eventId, String desc, long value, StatisticsContent content) {
        a(eventId, desc, value, content);
    }

    public static void a(String eventId, String desc, String eventDesc, String cref, String ref, String crefId,
                         String refId, String props, StatisticsContent content) {
        record(eventId, desc, "cref=" + cref + " ref=" + ref + " crefid=" + crefId + " refid=" + refId
                + " prop=" + props, content);
    }

    public static void e(String eventId, String desc, String eventDesc, String cref, String ref, String crefId,
                         String refId, String props, StatisticsContent content) {
        a(eventId, desc, eventDesc, cref, ref, crefId, refId, props, content);
    }

    private static synchronized void record(String eventId, String desc, String detail, StatisticsContent content) {
        if (!sStarted || !sLogEnabled) {
            return;
        }
        Map common = sCommonFields == null ? null : sCommonFields.a();
        long uid = sUidProvider == null ? 0L : sUidProvider.getUid();
        Log.i(TAG, "event " + eventId + " (" + desc + ") " + detail + " uid=" + uid + " user=" + sUserId
                + " guid=" + sGuid + " country=" + sCountry + " lang=" + sLanguage + " paused=" + sPaused
                + " background=" + sBackgroundProcess + " common=" + common + " content=" + content);
    }

    /** The id of this installation, made once and kept. */
    public static synchronized String getMid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("live_statistics", Context.MODE_PRIVATE);
        String mid = sp.getString("mid", null);
        if (mid == null) {
            mid = UUID.randomUUID().toString();
            sp.edit().putString("mid", mid).apply();
        }
        return mid;
    }

    public static String a(Context context) {
        return getMid(context);
    }
}
