/*
 * Abstract base for report back ends: init keeps the context and uid in protected fields, setUid
 * replaces the uid, and all other hooks are empty defaults for subclasses to override.
 */
package com.dallevex.nimogameassist.core.util.report.sdk;

import android.app.Activity;
import android.content.Context;

import com.dallevex.nimogameassist.core.util.report.ReportEvent;

/**
 * 所有数据上报的基类
 */

public abstract class BaseReportSdk implements IReportSdk {

    protected Context context;

    protected long uid;

    /**
     * Event ID prefix, e.g. login becomes br_login.
     */
    public static final String EVENT_PREFIX="br_";

    protected BaseReportSdk() {
    }

    @Override
    public void init(Context context, Long uid){
        this.context = context;
        // A null uid throws NullPointerException when it is unboxed here.
        this.uid = uid;
    }

    @Override
    public void onActivityResume(Activity activity){
    }

    @Override
    public void onActivityPause(Activity activity){
    }

    @Override
    public void reportEvent(ReportEvent.EventReport eventReport) {
    }

    @Override
    public void reportEventCompat(ReportEvent.EventReport eventReport) {

    }

    @Override
    public void setUid(long uid) {
        this.uid = uid;
    }
}
