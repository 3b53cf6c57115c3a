/*
 * Contract each report back end implements, so ReportSdkManager can send init, activity lifecycle,
 * event and uid calls to all of them in the same way.
 */
package com.dallevex.nimogameassist.core.util.report.sdk;

import android.app.Activity;
import android.content.Context;

import com.dallevex.nimogameassist.core.util.report.ReportEvent;

/**
 * 数据统计
 */
public interface IReportSdk {

    /**
     * 统计sdk初始化
     */
    void init(Context context, Long uid);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void reportEvent(ReportEvent.EventReport eventReport);

    void reportEventCompat(ReportEvent.EventReport eventReport);


    void setUid(long uid);

}
