/*
 * Logs events to Firebase Analytics: the event ID gets the br_ prefix when NimoAppUtil.isNimoApp
 * is true, each prop is copied as a string into a Bundle, and the event is logged through the
 * instance for the application context. reportEventCompat repeats these steps, so both entry
 * points log the same event.
 */
package com.dallevex.nimogameassist.core.util.report.sdk;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.report.ReportEvent;

import java.util.Map;

/**
 * 数据统计实现
 */
public class FirebaseReport extends BaseReportSdk {

    @Override
    public void init(Context context, Long uid){
        super.init(context,uid);
    }

    @Override
    public void reportEvent(ReportEvent.EventReport eventReport){
        String eid = eventReport.eventId;
        if(NimoAppUtil.getInstance().isNimoApp()){
            // For example, eventId login is logged as br_login.
            eid = EVENT_PREFIX + eventReport.eventId;
        }
        Bundle bundle = new Bundle();
        // Null props still log the event, with an empty Bundle.
        if(eventReport.props!=null){
            for(Map.Entry<String, String> entry : eventReport.props.entrySet()) {
                entry.getKey();
                entry.getValue();
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        // Uses App.getAppContext, not the context stored by init.
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent(eid, bundle);
    }

    @Override
    public void reportEventCompat(ReportEvent.EventReport eventReport){
        String eid = eventReport.eventId;
        if(NimoAppUtil.getInstance().isNimoApp()){
            eid = EVENT_PREFIX + eventReport.eventId;
        }
        Bundle bundle = new Bundle();
        if(eventReport.props!=null){
            for(Map.Entry<String, String> entry : eventReport.props.entrySet()) {
                entry.getKey();
                entry.getValue();
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent(eid, bundle);
    }

}
