/*
 * Adapts the base reporting SDK to the NimoStatisAgent singleton, so every call here goes through
 * NimoStatisAgent.a(). Setup passes the context, the two BaseConstant values, the package name,
 * the user id and SystemUtil.i() to the agent. The two Activity methods are forwarded unchanged to
 * the agent. Both event methods add a "br_" prefix to the id when NimoAppUtil.a().b() is true,
 * then send the event through the agent's b() object.
 */
package com.dallevex.nimogameassist.core.util.report.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.report.NimoStatisAgent;
import com.dallevex.nimogameassist.core.util.report.ReportEvent;

import java.util.HashMap;

public class NimoReport extends BaseReportSdk {

    private final long reportIntervalMs = 60*1000;

    public NimoReport() {
        super();
    }

    /**
     * Runs the base setup first. If either BaseConstant value is null or empty, it only writes a
     * log line, and the agent is still initialized with those values.
     */
    @Override
    public void a(Context context, Long lUId) {
        super.a(context, lUId);
        String appId = BaseConstant.u;
        String channel = BaseConstant.v;
        if(TextUtils.isEmpty(appId)  || TextUtils.isEmpty(channel) ){
            LogUtils.b("huehn nimoReportManager empty appKey : "+appId+"     channelName : "+channel);
        }
        NimoStatisAgent.a().a(App.getContext(), appId, App.getAppPackageName(), lUId,
                channel, SystemUtil.i());

        LogUtils.b("huehn nimoReportManager appKey : "+appId+"     channelName : "+channel+"    packageName : "+App.getAppPackageName()+"    version : "+ SystemUtil.i());
    }

    @Override
    public void a(Activity activity) {
        NimoStatisAgent.a().a(activity);
    }

    @Override
    public void b(Activity activity) {
        NimoStatisAgent.a().b(activity);
    }
    /**
     * Sends the id, type and map through the agent's three-argument call. The extra argument is
     * accepted here but not passed on.
     */
    private void reportEvent(String eEventId, String mEventType, String extra, HashMap<String, String> map) {
        NimoStatisAgent.a().b().a(eEventId, mEventType, map);
    }
    /**
     * Prefixes the id when NimoAppUtil.a().b() is true; for example, id "x" becomes "br_x". The
     * map is forwarded as given, whether it is null, empty or filled.
     */
    @Override
    public void b(ReportEvent.EventReport event) {

        String eventID = event.b;
        if(NimoAppUtil.a().b()){
            eventID = "br_"+ event.b;
        }
        reportEvent(eventID,event.d,"",event.e);
    }

    /**
     * Uses the same prefix rule, but a null or empty map selects the two-argument call, so this
     * path never hands the agent an empty map.
     */
    @Override
    public void a(ReportEvent.EventReport event) {
        String eventID = event.b;
        if(NimoAppUtil.a().b()){
            eventID = "br_"+ event.b;
        }
        if (event.e == null || event.e.size() == 0) {
            NimoStatisAgent.a().b().a(eventID, event.d);
        } else {
            NimoStatisAgent.a().b().a(eventID, event.d, event.e);
        }
    }
}
