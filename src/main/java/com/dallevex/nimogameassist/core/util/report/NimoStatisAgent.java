/*
 * Tracks page lifecycle for the statistics api. The first page start triggers an install check on
 * version change and a once-a-day installed-apps report, each guarded by a value in a private
 * SharedPreferences file. Each page stop reports a page view with the time since the latest page
 * start and the previous page's class name.
 */
package com.dallevex.nimogameassist.core.util.report;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.nimogameassist.core.util.SystemUtil;

public class NimoStatisAgent {
    private static final String PREF_NAME = "nimostatispref";

    private boolean hasStarted = false;

    private String lastActivityName = null;

    private Long pageStartTime = null;

    private NimoStatisAgent() {

    }

    private NimoStatisApi api = new NimoStatisApi();

    public NimoStatisApi getApi() {
        return api;
    }

    private static NimoStatisAgent instance;

    public static NimoStatisAgent getInstance() {
        if (instance == null) {
            synchronized (NimoStatisAgent.class) {
                if (instance == null) {
                    instance = new NimoStatisAgent();
                }
            }
        }
        return instance;
    }

    /**
     * @param context     ApplicationContext
     * @param appkey      应用的标识
     * @param packageName 包名
     * @param uid         用户id
     * @param cha         渠道
     * @param ive         版本
     */
    public void init(Context context, String appkey, String packageName, Long uid, String cha, String ive) {

        // uid is unboxed here, so a null uid throws before the api is initialised.
        api.init(context, appkey, packageName, uid.longValue(), cha, ive);
    }

    public void onPageStart(Activity activity) {
        try {
            // Only the first start in the process runs these checks; nothing here resets
            // hasStarted.
            if (hasStarted == false) {
                hasStarted = true;

                reportVersionIfChanged();
                reportInstalledAppsDaily();
            }

            pageStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPageStop(Activity activity) {
        try {
            // Duration in ms since the latest onPageStart; null when no page has started yet.
            Long pageDur = pageStartTime != null ? Long.valueOf(System.currentTimeMillis() - pageStartTime.longValue()) : null;
            // The previously stopped page becomes the "from" page. For example, stopping A and
            // then B reports B with furl A.
            String furl = this.lastActivityName;
            String currUrl = activity.getClass().getName();
            api.reportPageView(currUrl, furl, pageDur);

            this.lastActivityName = currUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetTimer() {
        // Restarts the countdown counter, whose callback is reportEndup.
        api.countdownCounter.start(0L);
    }

    private void reportVersionIfChanged() {
        SharedPreferences sp = api.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int ver = sp.getInt("reportVer", -1);
        int currVer = SystemUtil.getPackageVersionCode(api.getContext());

        // A stored 5 with a current code of 6 reports an install and saves 6. The -1 default
        // covers a first run with nothing stored.
        if (ver == -1 || ver != currVer) {
            api.reportInstall();
            // commit writes synchronously, so the new value is saved when this returns.
            sp.edit().putInt("reportVer", currVer).commit();
        }
    }

    private void reportInstalledAppsDaily() {
        SharedPreferences sp = api.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        String date = sp.getString("reportAppsDate", null);
        String currDate = SystemUtil.formatTimestamp(System.currentTimeMillis(), "yyyyMMdd");

        // Dates are compared as yyyyMMdd strings, so the report goes out at most once per calendar
        // day by the device clock.
        if (date == null || !date.equals(currDate)) {
            api.reportInstalledApps();
            sp.edit().putString("reportAppsDate", currDate).commit();
        }
    }
}
