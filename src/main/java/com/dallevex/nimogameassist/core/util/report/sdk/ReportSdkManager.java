/*
 * Fans report calls out to the registered back ends: a lazily created singleton holds a map from
 * key to IReportSdk, each broadcast method loops over all entries, and each keyed variant targets
 * one key. Only the NimoNewReport and FirebaseReport entries exist, both created in the
 * constructor.
 */
package com.dallevex.nimogameassist.core.util.report.sdk;

import android.app.Activity;
import android.content.Context;

import com.dallevex.nimogameassist.core.util.report.ReportEvent;

import java.util.HashMap;
import java.util.Map;

public class ReportSdkManager {

    /**
     * Only NIMO_REPORT_KEY and FIREBASE_REPORT_KEY are registered; the other three keys find no
     * entry, so the keyed methods do nothing and getSdk returns null for them.
     */
    public static final String FLURRY_REPORT_KEY = "flurry_report";
    public static final String HIIDO_REPORT_KEY = "hiido_report";
    public static final String UMENG_REPORT_KEY = "umeng_report";
    public static final String NIMO_REPORT_KEY = "nimo_report";

    public static final String FIREBASE_REPORT_KEY = "firebase_report";

    /**
     * volatile together with the double check in getInstance, so threads see a fully built manager
     * and only one is created.
     */
    private static volatile ReportSdkManager instance;

    /**
     * Written only in the constructor; HashMap iteration order, not insertion order, decides which
     * back end is called first.
     */
    private Map<String, IReportSdk> sdks = new HashMap<>();

    private ReportSdkManager() {
        sdks.put(NIMO_REPORT_KEY, new NimoNewReport());
        sdks.put(FIREBASE_REPORT_KEY, new FirebaseReport());
    }


    public static ReportSdkManager getInstance() {
        if (instance == null) {
            synchronized (ReportSdkManager.class) {
                if (instance == null) {
                    instance = new ReportSdkManager();
                }
            }
        }
        return instance;
    }


    /**
     * A null uid throws NullPointerException in the first back end's init, since both unbox it,
     * and the loop stops there.
     */
    public void init(Context context, Long uid) {
        for (IReportSdk sdk : sdks.values()) {
            if (sdk != null) {
                sdk.init(context, uid);
            }
        }

    }

    /**
     * An unknown key or a null entry is ignored silently.
     */
    public void initSdk(String sdkKey,Context context, Long uid) {
        if (sdks.containsKey(sdkKey)) {
            IReportSdk sdk = sdks.get(sdkKey);
            if (sdk != null) {
                sdk.init(context, uid);
            }
        }
    }

    public void onActivityResume(Activity activity) {
        for (IReportSdk sdk : sdks.values()) {
            if (sdk != null) {
                sdk.onActivityResume(activity);
            }
        }
    }

    public void onActivityResumeSdk(String sdkKey, Activity activity) {
        if (sdks.containsKey(sdkKey)) {
            IReportSdk sdk = sdks.get(sdkKey);
            if (sdk != null) {
                sdk.onActivityResume(activity);
            }
        }
    }

    public void onActivityPause(Activity activity) {
        for (IReportSdk sdk : sdks.values()) {
            if (sdk != null) {
                sdk.onActivityPause(activity);
            }
        }
    }

    public void onActivityPauseSdk(String sdkKey, Activity activity) {
        if (sdks.containsKey(sdkKey)) {
            IReportSdk sdk = sdks.get(sdkKey);
            if (sdk != null) {
                sdk.onActivityPause(activity);
            }
        }
    }

    /**
     * No exception is caught, so one back end throwing stops the rest from receiving the event.
     */
    public void reportEvent(ReportEvent.EventReport eventReport) {
        for (IReportSdk sdk : sdks.values()) {
            if (sdk != null) {
                sdk.reportEvent(eventReport);
            }
        }
    }

    public void reportEventSdk(String sdkKey,ReportEvent.EventReport eventReport) {
        if (sdks.containsKey(sdkKey)) {
            IReportSdk sdk = sdks.get(sdkKey);
            if (sdk != null) {
                sdk.reportEvent(eventReport);
            }
        }
    }


    public void reportEventCompat(ReportEvent.EventReport eventReport) {
        for (IReportSdk sdk : sdks.values()) {
            if (sdk != null) {
                sdk.reportEventCompat(eventReport);
            }
        }
    }

    public void reportEventCompatSdk(String sdkKey,ReportEvent.EventReport eventReport) {
        if (sdks.containsKey(sdkKey)) {
            IReportSdk sdk = sdks.get(sdkKey);
            if (sdk != null) {
                sdk.reportEventCompat(eventReport);
            }
        }
    }

    /**
     * Returns null for an unregistered key.
     */
    public IReportSdk getSdk(String sdkKey){
       return sdks.get(sdkKey);
    }

    public void setUid(long uid) {
        for (IReportSdk sdk : sdks.values()) {
            if (sdk != null) {
                sdk.setUid(uid);
            }
        }
    }

}
