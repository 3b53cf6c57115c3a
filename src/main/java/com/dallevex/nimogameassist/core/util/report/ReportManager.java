/*
 * Forwards reporting calls from the app to ReportSdkManager through one shared instance. Regular
 * and immediate event reports first get a direction property from the current display rotation,
 * then go to reportEvent or reportEventCompat respectively. Nimo events are rewrapped as an
 * EventReport under the nimo_report name, and page start and stop map to activity resume and
 * pause.
 */
package com.dallevex.nimogameassist.core.util.report;

import android.app.Activity;
import android.app.Application;

import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.util.report.sdk.ReportSdkManager;

import java.util.HashMap;

public class ReportManager {

    private ReportManager() {

    }

    private static ReportManager instance;

    /**
     * Builds the instance lazily; the second null check under the lock keeps racing threads from
     * each creating one.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化上报服务
     *
     * @param uid
     * @param activity
     */
    public void init(Application activity, Long uid) {
        ReportSdkManager.getInstance().init(activity, uid);
    }

    /**
     * 上报事件
     *
     * @param report
     */
    public void reportEvent(ReportEvent.EventReport report) {
        addDirection(report);
        ReportSdkManager.getInstance().reportEvent(report);
    }

    /**
     * 上报事件
     *
     * @param report
     */
    public void reportEventImmediately(ReportEvent.EventReport report) {
        addDirection(report);
        ReportSdkManager.getInstance().reportEventCompat(report);
    }

    private void addDirection(ReportEvent.EventReport report) {
        // With no activity stack or top activity, no direction is added and the report goes on
        // unchanged.
        if(BaseAppManager.getInstance().getActivityStack() == null
                || BaseAppManager.getInstance().getTopActivity() == null){
            return;
        }
        try {
            int degree = BaseAppManager.getDisplayRotationDegrees();
            // The props map is created on demand so that direction can always be stored.
            if(report.props == null) {
                report.props = new HashMap<>();
            }
            // 0 or 180 degrees gives vertical; any other value, such as 90 or 270, gives
            // horizontal.
            if(degree == 180 || degree == 0) {
                report.props.put("direction", "vertical");
            }else {
                report.props.put("direction", "horizontal");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报事件
     *
     * @param report
     */
    public void reportNimoEvent(ReportEvent.NimoHuyaReport report) {
        // Only eventId and label are carried over into the new EventReport.
        ReportSdkManager.getInstance().reportEventSdk("nimo_report", new ReportEvent.EventReport(0L, report.eventId, report.label));
    }

    /**
     * 页面上报
     *
     * @param activity
     */
    public void onPageStart(Activity activity) {
        ReportSdkManager.getInstance().onActivityResume(activity);
    }

    /**
     * 页面结束上报
     *
     * @param activity
     */
    public void onPageStop(Activity activity) {
        ReportSdkManager.getInstance().onActivityPause(activity);
    }
}
